/*
 * Navigation for the settings screen. Each method starts a separate activity for sound, storage,
 * bottom logo or lamp settings from the host activity, and passes no extras.
 */
package com.pi.pilot.go.ui.control2.setting

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.ui.base.DialogCallback
import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import com.pi.pilot.go.ui.control2.setting.lamp.SetLampActivity
import com.pi.pilot.go.ui.control2.setting.logo.SetBottomLogoActivity
import com.pi.pilot.go.ui.control2.setting.sound.SetSoundActivity
import com.pi.pilot.go.ui.control2.setting.storage.SetStorageActivity

class SettingViewModel(context: FragmentActivity) : BaseControlViewModel2<DialogCallback>(context) {
    /**
     * activity is not declared here, so it comes from BaseControlViewModel2, which is built from
     * the FragmentActivity given to the constructor.
     */
    fun openSoundSettings() {
        activity.startActivity(Intent(activity, SetSoundActivity::class.java))
    }

    fun openStorageSettings() {
        activity.startActivity(Intent(activity, SetStorageActivity::class.java))
    }

    fun openBottomLogoSettings() {
        activity.startActivity(Intent(activity, SetBottomLogoActivity::class.java))
    }

    fun openLampSettings() {
        activity.startActivity(Intent(activity, SetLampActivity::class.java))
    }

}
