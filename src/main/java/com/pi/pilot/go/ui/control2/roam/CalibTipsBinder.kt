/*
 * Sets the calibration tips image on an ImageView: the mini drawable when isOneDevice accepts the
 * model, the standard one otherwise. A null model throws at the !! call.
 */
package com.pi.pilot.go.ui.control2.roam

import android.widget.ImageView
import com.pi.pi8895.R
import com.pi.pilot.go.utils.isOneDevice

class CalibTipsBinder {
    companion object {
        @JvmStatic
        fun bindTips(imageView: ImageView, deviceModel: String?) {
            if (isOneDevice(deviceModel!!))
                imageView.setImageResource(R.drawable.tour_calib_tips_mini)
            else
                imageView.setImageResource(R.drawable.tour_calib_tips)
        }
    }
}
