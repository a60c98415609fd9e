/*
 * Holds the selected video storage part and the list of supported parts for one camera mode, and
 * switches the part on the camera through the linker. The constructor copies both values from the
 * PiCameraOptions.Option fields that match cameraMode. selectFunction runs the change on AsyncWork
 * and shows loading around it. It updates selectedPart only once that work completes.
 * judgeFunction and selectFunction are plain lambdas, so a list adapter can test and pick rows
 * without knowing this class.
 */
package com.pi.pilot.go.ui.control.camera.setting

import android.content.Context
import android.text.TextUtils
import app.ui.base.DialogCallback
import com.pi.pilot.go.ui.control.ControlBaseViewModel
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.open.core.annotation.PiCameraMode
import com.pi.pilot.open.core.entity.PiCameraOptions
import com.pi.pilot.open.core.entity.PiStoragePartBean

class SetStoragePartViewModel(context: Context, option: PiCameraOptions.Option, @PiCameraMode private val cameraMode: Int) :
    ControlBaseViewModel<DialogCallback>(context) {

    /**
     * Current part value; null or blank means none is chosen (see hasSelectedPart). selectFunction
     * sets it only in its completion callback, after the async work.
     */
    var selectedPart: String? = null

    var storagePartList: List<PiStoragePartBean>? = null
        private set

    init {
        when (cameraMode) {
            PiCameraMode.video_time_lapse -> {
                selectedPart = option.videoTimeLapseSelectPart
                storagePartList = option.videoTimeLapseStoragePartSupport
            }

            PiCameraMode.video_street -> {
                selectedPart = option.videoStreetViewSelectPart
                storagePartList = option.videoStreetViewStoragePartSupport
            }

            PiCameraMode.video_fish_eye -> {
                selectedPart = option.videoFishEyeSelectPart
                storagePartList = option.videoFishEyeStoragePartSupport
            }

            PiCameraMode.video -> {
                selectedPart = option.videoSelectPart
                storagePartList = option.videoStoragePartSupport
            }

            else -> {
                selectedPart = option.videoSelectPart
                storagePartList = option.videoStoragePartSupport
            }
        }
        //通知界面刷新绑定的属性
        notifyPropertyChanged(108)
        notifyPropertyChanged(110)

        notifyPropertyChanged(48)
        notifyPropertyChanged(109)
    }

    fun hasSelectedPart(): Boolean {
        return !selectedPart.isNullOrBlank()
    }

    /**
     * 如果没有选择过分段模式，那么使用30分钟为默认值
     */
    fun selectDefaultStoragePart() {
        if (hasSelectedPart()) {
            selectFunction.invoke("")
        } else {
            //没有选择过，那么选择30分钟
            for (part in storagePartList!!) {
                if (TextUtils.equals(part.value, "30min")) {
                    selectFunction.invoke(part.value)
                }
            }
        }
    }

    /**
     * Null equals null here, so when nothing is selected a row with a null value reads as
     * selected.
     */
    val judgeFunction: (String?) -> Boolean = { value -> value == selectedPart }

    val selectFunction: (String?) -> Boolean = { value ->
        //如果点了当前用的分段，不处理
        if (value != selectedPart && isLinkerReady()) {
            //切换分段模式，需要反馈结果
            AsyncWork.execute({
                linker.setVideoStoragePart(value, cameraMode)
                null
            }, object : AsyncWork.ToastWorkCallback<Void>() {
                override fun onStart() {
                    super.onStart()
                    this@SetStoragePartViewModel.showLoading()
                }

                override fun onComplete(result: Void?) {
                    super.onComplete(result)
                    this@SetStoragePartViewModel.selectedPart = value
                    //更新相机选择分段模式的画面
                    notifyPropertyChanged(108)
                    notifyPropertyChanged(48)
                    notifyPropertyChanged(109)
                }

                override fun onEnd() {
                    super.onEnd()
                    this@SetStoragePartViewModel.hideLoading()
                }
            })
        }
        true
    }
}
