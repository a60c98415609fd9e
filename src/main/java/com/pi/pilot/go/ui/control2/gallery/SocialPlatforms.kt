/*
 * Maps social platform type ids to package names, display names and icons, and finds which
 * platforms are installed. Installed lists are built by walking a priority order and keeping the
 * types whose package is found by PackageManager. Which order is used depends on the type argument
 * and the language. Package names are looked up through getPackageName, not the packageNames map,
 * so the two must be kept in step.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.pi.pi8895.R
import com.pi.pilot.open.core.annotation.PiLanguage

object SocialPlatforms {
    // 平台类型
    const val WECHAT: Int = 4

    /**
     * The type ids are not consecutive, and they are matched by value in every when block below.
     */
    const val DOUYIN: Int = 9

    const val KWAI: Int = 7

    const val BILIBILI: Int = 10

    const val INSTAGRAM: Int = 11

    const val TIKTOK: Int = 13

    const val FACEBOOK: Int = 1

    const val YOUTUBE: Int = 3

    const val WHATSAPP: Int = 12

    // 平台包名
    val packageNames: Map<Int, String> = mapOf(
        WECHAT to "com.tencent.mm",
        DOUYIN to "com.ss.android.ugc.aweme",
        KWAI to "com.smile.gifmaker",
        BILIBILI to "tv.danmaku.bili",
        INSTAGRAM to "com.instagram.android",
        TIKTOK to "com.zhiliaoapp.musically",
        FACEBOOK to "com.facebook.katana",
        YOUTUBE to "com.google.android.youtube",
        WHATSAPP to "com.whatsapp"
    )

    // 国内版优先级
    val zhOrder: List<Int> = listOf(
        WECHAT,
        DOUYIN,
        KWAI,
        BILIBILI,
        INSTAGRAM,
        TIKTOK,
        FACEBOOK,
        YOUTUBE,
        WHATSAPP
    )

    // 海外版优先级
    val globalOrder: List<Int> = listOf(
        INSTAGRAM,
        TIKTOK,
        FACEBOOK,
        YOUTUBE,
        WHATSAPP,
        WECHAT,
        DOUYIN,
        KWAI,
        BILIBILI
    )

    // type 为 0 时的优先级：facebook=1 youtube=3 快手=7 微信=4
    val defaultOrder: List<Int> = listOf(FACEBOOK, YOUTUBE, KWAI, WECHAT)

    /**
     * Flags 0 asks only for basic package info. A missing package is caught and reported as false.
     * Other exceptions are not caught here.
     */
    fun isInstalled(context: Context, packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /**
     * The language must equal "Zh_cn" exactly, case included, to use zhOrder. Every other value
     * uses globalOrder. The result keeps the chosen priority order with uninstalled platforms
     * removed, so it can be empty.
     */
    fun getInstalledPlatforms(
        context: Context,
        @PiLanguage language: String
    ): MutableList<Int> {
        val platforms: MutableList<Int> = ArrayList<Int>()
        if ("Zh_cn" == language) {
            for (type in zhOrder) {
                if (isInstalled(context, getPackageName(context, type))) {
                    platforms.add(type)
                }
            }
        } else {
            for (type in globalOrder) {
                if (isInstalled(context, getPackageName(context, type))) {
                    platforms.add(type)
                }
            }
        }
        return platforms
    }

    /**
     * Unknown types return an empty string instead of throwing.
     */
    fun getPlatformName(context: Context, type: Int): String {
        val typeName: String
        when (type) {
            WECHAT -> typeName = context.getString(R.string.wechat)
            DOUYIN -> typeName = context.getString(R.string.douyin)
            KWAI -> typeName = context.getString(R.string.kuaishou)
            BILIBILI -> typeName = context.getString(R.string.bilibili)
            INSTAGRAM -> typeName = context.getString(R.string.instagram)
            TIKTOK -> typeName = context.getString(R.string.tiktok)
            FACEBOOK -> typeName = context.getString(R.string.facebook)
            YOUTUBE -> typeName = context.getString(R.string.youtube)
            WHATSAPP -> typeName = context.getString(R.string.whatsapp)
            else -> typeName = ""
        }
        return typeName
    }

    @JvmStatic
    fun getAvailablePlatforms(
        context: Context,
        type: Int,
        @PiLanguage language: String
    ): MutableList<Int> {
        // Type 0 checks only the four platforms in defaultOrder and ignores language. For example,
        // if only WeChat and YouTube are installed, it returns [YOUTUBE, WECHAT]. Any other type
        // checks all nine in language order.
        var platforms: MutableList<Int>
        if (type == 0) {
            platforms = mutableListOf<Int>()
            for (pt: Int in SocialPlatforms.defaultOrder) {
                if (isInstalled(context, SocialPlatforms.getPackageName(context, pt))) {
                    platforms.add(pt)
                }
            }
        } else {
            platforms = getInstalledPlatforms(context, language)
        }
        return platforms
    }

    @JvmStatic
    fun launchApp(context: Context, packageName: String) {
        // If no launchable activity exists, this does nothing. Exceptions from starting the
        // activity are printed, not passed on.
        try {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                context.startActivity(launchIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unknown types return an empty string, and isInstalled then looks up that empty package name.
     */
    fun getPackageName(context: Context, type: Int): String {
        val packageName: String
        when (type) {
            WECHAT -> packageName = "com.tencent.mm"
            DOUYIN -> packageName = "com.ss.android.ugc.aweme"
            KWAI -> packageName = "com.smile.gifmaker"
            BILIBILI -> packageName = "tv.danmaku.bili"
            INSTAGRAM -> packageName = "com.instagram.android"
            TIKTOK -> packageName = "com.zhiliaoapp.musically"
            FACEBOOK -> packageName = "com.facebook.katana"
            YOUTUBE -> packageName = "com.google.android.youtube"
            WHATSAPP -> packageName = "com.whatsapp"
            else -> packageName = ""
        }
        return packageName
    }

    /**
     * Matches raw numbers instead of the constants. Type 5 has an icon but no constant or package
     * name here, so the installed lists never contain it. Types 9 and 13 share one drawable.
     * Unknown types fall back to the default Android app icon.
     */
    fun getPlatformIcon(type: Int): Int {
        val iconResId: Int
        when (type) {
            4 -> iconResId = R.drawable.platform_wechat
            5 -> iconResId = R.drawable.platform_wechat_moments
            7 -> iconResId = R.drawable.platform_kwai
            9, 13 -> iconResId = R.drawable.platform_douyin
            10 -> iconResId = R.drawable.platform_bilibili
            11 -> iconResId = R.drawable.platform_instagram
            12 -> iconResId = R.drawable.platform_whatsapp
            1 -> iconResId = R.drawable.platform_facebook
            3 -> iconResId = R.drawable.platform_youtube
            else -> iconResId = android.R.drawable.sym_def_app_icon
        }
        return iconResId
    }
}
