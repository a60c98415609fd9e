/*
 * View model that exposes one playing flag, starting at false, as DistinctLiveData for observers.
 */
package com.pi.pilot.go.ui.control2.roam.viewmodel

import androidx.fragment.app.FragmentActivity
import app.ui.base.DialogCallback
import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import com.pi.pilot.go.ui.control2.DistinctLiveData

class RoamPlayerModel(context: FragmentActivity) : BaseControlViewModel2<DialogCallback>(context) {
    var playing = DistinctLiveData(false)

}
