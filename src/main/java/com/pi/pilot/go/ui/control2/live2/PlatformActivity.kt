/*
 * Screen that hosts the settings fragment for one live streaming platform, chosen by the MODE
 * extra that start puts on the intent. onCreate sets the title and then places the fragment from
 * createSetPlatformFragment in the container. The fragment is tagged with the current capture mode
 * from CaptureDataModel, and activity results go to the fragment found under that same tag. A
 * touch-down that reaches the activity while the keyboard is showing only hides the keyboard.
 */
package com.pi.pilot.go.ui.control2.live2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityPlatformBinding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel
import com.pi.pilot.go.ui.control2.live2.common.createSetPlatformFragment
import com.pi.pilot.go.ui.control2.live2.common.getPlatformName
import com.pi.pilot.go.utils.KeyboardUtils
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.ui.base.TitleBarHelper

class PlatformActivity : BaseLoadingActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityPlatformBinding by lazy {
        ActivityPlatformBinding.inflate(
            layoutInflater
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log(TAG, "onActivityResult requestCode=$requestCode ,resultCode=$resultCode")
        // The tag is read again here, so the fragment is found only while the capture mode still
        // equals the value used in showFragment.
        val fragment = supportFragmentManager.findFragmentByTag(this.captureId)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSwipeBackCompatEnable(false)
        setContentView(binding.root)
        applyTopMargin(binding.topLayout)

        intent?.run {
            // Without a MODE extra neither the title nor the fragment is set, and the container
            // stays empty.
            getStringExtra("MODE")?.let {
                TitleBarHelper().initWithTitleText(this@PlatformActivity, resolveTitle(it))

                showFragment(createSetPlatformFragment(it))
            }
        }
    }

    /**
     * Only ACTION_DOWN with a visible keyboard is consumed; every other event gets the default
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && KeyboardUtils.isKeyboardShowing(this)) {
            // 点击外部时隐藏键盘
            KeyboardUtils.hideKeyboard(this)
            return true // 拦截事件
        }
        return super.onTouchEvent(event)
    }

    private fun resolveTitle(mode: String): String {
        // _rtmp maps to the custom server title; any other mode is put into the platform settings
        // title through getPlatformName.
        return if ("_rtmp" == mode) {
            getString(R.string.live_platform_custom_server)
        } else {
            getString(
                R.string.live_platform_settings_title,
                getPlatformName(this, mode)
            )
        }
    }

    /**
     * Reads the LiveData's current value on each access; it can be null if no mode has been set.
     */
    private val captureId: String?
        get() {
            val captureMode =
                CaptureDataModel.getInstance().captureModeLiveData.value
            return captureMode
        }

    private fun showFragment(fragment: Fragment) {
        // replace removes any fragment already in the container, so only one platform fragment is
        // shown.
        supportFragmentManager
            .beginTransaction().replace(binding.container.id, fragment, this.captureId)
            .commit()
    }

    companion object {
        private var TAG = PlatformActivity::class.java.simpleName

        @JvmStatic
        fun start(context: Context, mode: String) {
            val intent = Intent(context, PlatformActivity::class.java)
            // This key must match the one onCreate reads.
            intent.putExtra("MODE", mode)
            context.startActivity(intent)
        }
    }
}
