/*
 * Runs a tour ("_tour") capture screen. It shows a live panoramic preview in a surface view, feeds
 * it frames, and mirrors state from RoamModel and the RoamCaptureController singleton onto a top
 * panel and a bottom panel. onCreate must create the model before adding observers, because every
 * model observer attaches through the nullable roamModel. Each panel is a MotionLayout: opening
 * puts a fragment in its container and animates to the end state, and closeFragmentsAndRun
 * animates both panels back and removes their fragments when the end-transition callback fires.
 * exitPending holds a back press across the stop dialog until capture reports it has stopped.
 */
package com.pi.pilot.go.ui.control2.roam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import com.pi.pano.SimpleUnStitchSurfaceViewEditorListener
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityRoamBinding
import com.pi.pilot.go.dialog.CommonDialogFragment
import com.pi.pilot.go.dialog.DialogModel
import com.pi.pilot.go.dialog.EditDialogFragment
import com.pi.pilot.go.dialog.TagDialogListener
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel
import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel
import com.pi.pilot.go.utils.DensityUtils
import com.pi.pilot.go.utils.KeyboardUtils
import com.pi.pilot.go.utils.ToastUtils
import com.pi.pilot.go.utils.loadUrl
import com.pi.pilot.open.annotation.CameraCaptureMode
import com.pi.pilot.open.entity.PiFileEntity
import com.pi.pilot.core.media.util.LogHelper as Log
import app.camera.control.MotionTransitionListener
import app.camera.control.isAtStart
import dialogs.DialogHelper
import com.pi.pilot.core.media.util.LogHelper as Logger
import java.io.InputStream

class RoamActivity : BaseLoadingActivity(), RoamView {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so views must
     * not be touched before that.
     */
    private val binding: ActivityRoamBinding by lazy {
        ActivityRoamBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until createRoamModel runs in onCreate; until then every roamModel?. call is a
     * no-op and observers would not be attached.
     */
    private var roamModel: RoamModel? = null
    /**
     * Set by the stop dialog's confirm button to the dialog's shouldExit flag, and consumed by the
     * takingState observer once capture turns false, which then repeats the back press.
     */
    private var exitPending = false

    companion object {
        private val tag = RoamActivity::class.java.simpleName

        fun start(context: Context) {
            val intent = Intent(context, RoamActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The extras are read back in onCreate; if the mode or the id is empty there, the screen
         * only switches to tour mode and the command is not forwarded.
         */
        fun startWithCommand(
            context: Context,
            mode: String,
            id: String,
            callbackType: Int
        ) {
            val intent = Intent(context, RoamActivity::class.java)
            intent.putExtra("CAPTURE_MODE", mode)
            intent.putExtra("CUR_COMMAND_ID", id)
            intent.putExtra("CALLBACK_TYPE", callbackType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyTopPadding(binding.layoutTopSetting.clTopStatus)
        // Order matters: addObservers reads roamModel, so the model must exist first or its
        // LiveData observers are silently skipped.
        createRoamModel()
        addObservers()
        var captureMode = ""
        var commandId = ""
        var callbackType = 0
        if (intent != null) {
            captureMode = intent.getStringExtra("CAPTURE_MODE") ?: ""
            commandId = intent.getStringExtra("CUR_COMMAND_ID") ?: ""
            callbackType = intent.getIntExtra("CALLBACK_TYPE", 0)
        }
        // Both strings are already non-null here. For example, a mode of "_tour" with an id of ""
        // takes the switchCaptureMode branch, and onTourCaptureStatus is not called.
        if (captureMode.isNullOrEmpty() || commandId.isNullOrEmpty()
        ) {
            CaptureDataModel.getInstance().switchCaptureMode(this, "_tour")
        } else {
            roamModel?.onTourCaptureStatus(captureMode, commandId, callbackType)
        }
        setupListeners()
    }

    private fun setupListeners() {
        binding.surfaceView.setUnStitchedSurfaceViewEditorListener(object :
            SimpleUnStitchSurfaceViewEditorListener() {
            // Tapping the preview only closes the open panels and runs no follow-up action.
            override fun onSingleTapUp() {
                super.onSingleTapUp()
                closeFragmentsAndRun(null)
            }
        })
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            // The preview is restarted each time the surface is created again and paused when it
            // is destroyed, so it follows the surface's lifetime rather than the activity's.
            override fun surfaceCreated(holder: SurfaceHolder) {
                roamModel?.resume()
                onCalibrationReset()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                roamModel?.pause()
            }
        })

        with(binding.layoutBottomSetting) {
            mProSettingIcon.setOnClickListener {
                // Here `it` is the clicked icon, because the Runnable lambda has no parameter; the
                // panel expands only when the icon is visible.
                closeFragmentsAndRun { if (it.visibility == View.VISIBLE) closeAndExpandBottom() }
            }
            mClock.setOnClickListener {
                closeFragmentsAndRun {
                    roamModel?.onCaptureModeChanged("_tour")
                    resetBottomPanel()
                    resetTopPanel()
                }
            }
            mThumbnail.setOnClickListener {
                // While a tour is being captured, the takingState observer shows a stop icon on
                // the thumbnail, so the thumbnail works as a stop button instead of opening the
                // player.
                if (RoamCaptureController.getInstance().takingState.value == true) {
                    showStopTourDialog(false)
                } else {
                    RoamPlayerActivity.launch(this@RoamActivity)
                }
            }
        }
    }

    // region Observers
    private fun addObservers() {
        // Saved tour options are loaded before any observer can react to a mode change.
        with(RoamTourOption.instance) { loadOption(this@RoamActivity) }
        // Only the "_tour" value rebuilds the top fragment and closes both panels; any other mode
        // value is ignored.
        CaptureDataModel.getInstance().captureModeLiveData.observe(this) {
            if (it == "_tour") {
                Log.e(tag, "MODE = $it")
                replaceWithTopFragment()
                resetTopPanel()
                resetBottomPanel()
            }
        }
        loadingModel.loading.observe(this) { setLayoutBottomEnable(it) }
        loadingModel.refreshing.observe(this) { isConnected ->
            binding.tvTourTip.visibility =
                if (!isConnected && roamModel!!.tourTipShown.value!!) View.VISIBLE else View.GONE
        }
        // The retry callback re-reads the current LiveData value instead of the captured
        // previewUrl, so it retries with whatever URL is newest at that moment.
        roamModel?.previewUrlLiveData?.observe(this) { previewUrl ->
            if (previewUrl.isNullOrEmpty() || !hasRoamModel) {
                return@observe
            }
            binding.surfaceView.loadVideo(
                previewUrl, false,
                false, true,
            ) {
                roamModel?.previewUrlLiveData?.value?.let {
                    roamModel?.openUrlWithRetry(it)
                }
            }
        }
        roamModel?.lastFile?.observe(this) { entity: PiFileEntity.Entity? ->
            Logger.log(tag, "fileUriLiveData observe entity = $entity")
            // During capture the stop icon takes precedence over the file's thumbnail, so a new
            // file does not hide the stop control.
            if (entity != null) {
                if (RoamCaptureController.getInstance().takingState.value == true) {
                    binding.layoutBottomSetting.mThumbnail.setImageResource(R.drawable.stop_pitour)
                } else {
                    loadUrl(binding.layoutBottomSetting.mThumbnail, R.drawable.last_picture, entity.thumbnailUrl)
                }
            }
        }
        // Capture state drives the bottom bar: the pro settings entry is off while touring, the
        // icons switch, and the thumbnail is restored from lastFile once capture stops.
        RoamCaptureController.getInstance().takingState.observe(this) { flag ->
            setControlsEnabled(!flag)
            if (flag) {
                binding.layoutBottomSetting.mClock.setImageResource(R.drawable.start_shoot)
                binding.layoutBottomSetting.mThumbnail.setImageResource(R.drawable.stop_pitour)
            } else {
                val entity = roamModel?.lastFile?.value
                if (entity != null) {
                    loadUrl(binding.layoutBottomSetting.mThumbnail, R.drawable.last_picture, entity.thumbnailUrl)
                } else {
                    binding.layoutBottomSetting.mThumbnail.setImageResource(R.drawable.last_picture)
                }
                binding.layoutBottomSetting.mClock.setImageResource(R.drawable.start_pitour)
                binding.tvTourTip.visibility = View.GONE
            }
            val isLoading = loadingModel?.loading?.value == true
            // The exit runs only after capture has stopped; by then takingState is false, so
            // onBackPressed goes straight to super instead of showing the dialog again.
            if (!flag && exitPending) {
                onBackPressed()
                exitPending = false
            }
        }
        // The tip shows only when no picture is being taken. The shutter's enabled state is also
        // written by the losingFlag and loading observers, so whichever fires last decides it.
        roamModel?.tourTipShown?.observe(this) { t ->
            val visible = t && roamModel?.takingPicture?.value == false
            binding.tvTourTip.visibility = if (visible) View.VISIBLE else View.GONE
            binding.layoutBottomSetting.mClock.isEnabled = !t
            binding.layoutBottomSetting.mClock.alpha = if (t) 0.5f else 1f
        }
        roamModel?.tourMapShown?.observe(this) { tourMapShown ->
            val visible = tourMapShown && roamModel?.takingPicture?.value == false
            binding.tourTrackMap.rootLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
        roamModel?.photoToursCount?.observe(this) {
            // Uses the model's current value rather than the lambda argument; both are the same
            // value when this observer fires.
            binding.tourTrackMap.textLabel3.text = getString(
                R.string.capture_tour_photo_count,
                roamModel?.photoToursCount?.value.toString()
            )
        }
        // During a picture the bottom bar turns INVISIBLE, not GONE, so it keeps its space. The
        // map stays hidden unless tourMapShown is true and no picture is being taken.
        roamModel?.takingPicture?.observe(this) { t ->
            val visible = !t && roamModel?.tourMapShown?.value == true
            binding.tourTrackMap.root.visibility = if (visible) View.VISIBLE else View.GONE
            binding.layoutBottomSetting.root.visibility = if (t) View.INVISIBLE else View.VISIBLE
        }
        // While losingFlag is true, the group takes the SLAM map's place and the shutter is dimmed
        // and disabled.
        roamModel?.losingFlag?.observe(this) { t ->
            binding.tourTrackMap.group.visibility = if (t) View.VISIBLE else View.INVISIBLE
            binding.tourTrackMap.slamMapView.visibility = if (t) View.INVISIBLE else View.VISIBLE
            binding.layoutBottomSetting.mClock.isEnabled = !t
            binding.layoutBottomSetting.mClock.alpha = if (t) 0.5f else 1f
        }
    }
    // endregion

    /**
     * A capture ended with a new file: the newest tour file is fetched again for the thumbnail.
     */
    override fun onLastFile() {
        roamModel?.queryTourSpace(1)
    }

    /**
     * While touring, the pro settings entry is off; shutter and thumbnail stay usable (photo, stop).
     */
    private fun setControlsEnabled(enabled: Boolean) {
        binding.layoutBottomSetting.mProSettingIcon.isEnabled = enabled
        binding.layoutBottomSetting.mProSettingIcon.alpha = if (enabled) 1f else 0.5f
    }

    override fun onCalibrationReset() {
        roamModel?.startPreviewAsync()
    }

    override fun onVideoFrame(frameData: Long, width: Int, height: Int, timestamp: Long, variableTimestamp: Long) {
        // The timestamp is multiplied by 1000 before it is handed on, so 33 becomes 33000; the
        // variable timestamp is not used.
        binding.surfaceView.updateTexturePointer(frameData, width, height, timestamp * 1000, null)
    }

    override fun onAudioUpdate(buffer: ByteArray?, length: Long, pts: Long, variableTimestamp: Long) {}

    /**
     * The activity is both the model's context and its view, and binding.setModel exposes the
     * model to the layout's data bindings.
     */
    private fun createRoamModel() {
        val model = RoamModel(this)
        roamModel = model
        model.bindView(this)
        binding.setModel(model)
    }

    /**
     * When the end transition completes, the panel's fragment, in the container that the layout
     * opens, is removed, so it goes only after the animation.
     */
    private fun resetMotionLayout(layout: MotionLayout) {
        Logger.log(tag, "checkAndCloseFragment")
        // setTransitionListener keeps a single listener, so this replaces any open-animation
        // listener set earlier by expandBottomPanel or showTopFragment.
        layout.setTransitionListener(object : MotionTransitionListener() {
            override fun onEndTransitionCompleted(layout: MotionLayout, state: Int) {
                super.onEndTransitionCompleted(layout, state)
                // The container is chosen by the layout that finished: the top MotionLayout clears
                // tflTopSetting, and any other layout clears mProLayout.
                removeFragment(
                    if (layout == binding.layoutTopSetting.mlTopSetting) binding.layoutTopSetting.tflTopSetting.id
                    else binding.layoutBottomSetting.mProLayout.id
                )
            }
        })
        layout.transitionToStart()
    }

    override fun showSizeLimits(tourHeight: String, minHeight: String, maxHeight: String) {
        binding.ivBackground.visibility = View.VISIBLE
        val builder =
            EditDialogFragment.EditDialogBuilder(47)
                .title(getString(R.string.capture_tour_scene_name))
                .content(tourHeight)
                .cancelable(true)
                .listener(object : EditDialogFragment.EditDialogListener {
                    override fun onConfirm(vm: DialogModel) {
                        // The first confirm press only hides a visible keyboard; the dialog is
                        // dismissed on a press made while no keyboard is showing.
                        if (KeyboardUtils.isKeyboardShowing(this@RoamActivity)) {
                            KeyboardUtils.hideKeyboard(this@RoamActivity)
                        } else {
                            vm.dismissDialog()
                            binding.ivBackground.visibility = View.GONE
                        }
                    }

                    override fun onSubmit(vm: DialogModel, name: String, height: String) {
                        binding.ivBackground.visibility = View.GONE
                        var finalHeight = height
                        // An empty entry falls back to tourHeight, and a trailing dot is cut: "2."
                        // becomes "2", while "2.5" is kept because its dot is not the last
                        // character.
                        if (TextUtils.isEmpty(height)) {
                            finalHeight = tourHeight
                        } else {
                            val index = height.indexOf(".")
                            if (index == height.length - 1) {
                                finalHeight = height.substring(0, index)
                            }
                        }
                        try {
                            // Values are compared as doubles. With min "1" and max "3", an entry
                            // of "5" shows the range toast and returns without selecting a space.
                            if (finalHeight.toDouble() > maxHeight.toDouble() || finalHeight.toDouble() < minHeight.toDouble()) {
                                ToastUtils.showBlueStrokeToastAtOffset(
                                    this@RoamActivity,
                                    getString(
                                        R.string.capture_tour_height_range_tip_new,
                                        minHeight,
                                        maxHeight
                                    ), DensityUtils.dp2px(this@RoamActivity, 135f)
                                )
                                return
                            }
                        } catch (e: NumberFormatException) {
                            ToastUtils.showBlueStrokeToastAtOffset(
                                this@RoamActivity,
                                getString(R.string.capture_tour_height_range_tip_new, minHeight, maxHeight),
                                DensityUtils.dp2px(this@RoamActivity, 135f)
                            )
                            return
                        }
                        // Only reached with a height that parsed and lies within the range,
                        // inclusive at both ends.
                        roamModel?.selectTourSpace(finalHeight, name)
                    }
                })
                .build()
        builder.showDialog(supportFragmentManager)
    }

    private val hasRoamModel: Boolean
        get() = roamModel != null

    private fun closeAndExpandBottom() {
        closeFragmentsAndRun { expandBottomPanel() }
    }

    private fun expandBottomPanel() {
        val layout = binding.layoutBottomSetting
        // The panel opens only from its start state, so a second click while it is open or still
        // animating does nothing.
        if (isAtStart(layout.mProMotionLayout)) {
            replaceFragment(RoamOptionFragment(), layout.mProLayout.id)
            binding.layoutBottomSetting.mProMotionLayout.setTransitionListener(object : MotionTransitionListener() {
                override fun onTransitionChange(
                    motionLayout: MotionLayout,
                    start: Int,
                    end: Int,
                    progress: Float
                ) {
                    super.onTransitionChange(motionLayout, start, end, progress)
                    // The container is disabled during the animation and enabled again only when
                    // the transition completes.
                    binding.layoutBottomSetting.mProLayout.isEnabled = false
                }

                override fun onTransitionCompleted(layout: MotionLayout, state: Int) {
                    super.onTransitionCompleted(layout, state)
                    binding.layoutBottomSetting.mProLayout.isEnabled = true
                }
            })
            binding.layoutBottomSetting.mProMotionLayout.transitionToEnd()
        }
    }

    private fun closeFragmentsAndRun(listener: Runnable?) {
        // transitionToStart only starts the close animations, so the listener runs while the
        // panels are still moving, and their fragments are removed later from the transition
        // callback.
        synchronized(this) {
            Logger.log(tag, "checkAndClosePreFragment")
            resetMotionLayout(binding.layoutTopSetting.mlTopSetting)
            resetMotionLayout(binding.layoutBottomSetting.mProMotionLayout)
            if (null != listener) {
                // runOnUiThread runs the listener at once when called from the UI thread, which is
                // the case for the click handlers here.
                runOnUiThread(listener)
            }
        }
    }

    private fun removeFragment(resId: Int) {
        val fragment = supportFragmentManager.findFragmentById(resId)
        Logger.log(tag, "removeFragment resId = ${resId}fragment = $fragment")
        if (null != fragment) supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    override fun showPreview(inputStream: InputStream?) {
        binding.tourTrackMap.slamMapView.loadData(inputStream)
    }

    private fun replaceFragment(newFragment: Fragment, resId: Int) {
        Logger.log(tag, "replaceFragment resId = $resId fragment=$newFragment")
        // Fragments are tagged with their class name, so if one of the same class is already
        // present nothing is replaced and the new instance is dropped.
        if (supportFragmentManager.findFragmentByTag(newFragment.javaClass.simpleName) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(resId, newFragment, newFragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
    }

    override fun showStopTourDialog(shouldExit: Boolean) {
        // Confirming records whether to leave afterwards and requests a remote stop; the screen
        // closes only when takingState later turns false.
        val dialog = CommonDialogFragment.CommonDialogBuilder(47)
            .confirmText(getString(R.string.file_tip_title))
            .cancelText(getString(R.string.capture_tour_stop_tips))
            .subtitle(getString(R.string.capture_tour_stop_btn))
            .content(getString(R.string.main_cancel))
            .listener(object : TagDialogListener() {
                override fun onPositive(vm: DialogModel) {
                    super.onPositive(vm)
                    exitPending = shouldExit
                    roamModel!!.stopTourRemote()
                }
            })
            .build()
        DialogHelper.show(this, dialog, "TAG_LOCAL")
    }

    private fun replaceWithTopFragment() {
        replaceFragment(RoamTopFragment(), binding.layoutTopSetting.flTop.id)
    }

    /**
     * Opens only in "_tour" mode and only when the top panel is at its start state; otherwise the
     * call only closes the panels.
     */
    fun showTopFragment(
        fragment: Fragment,
        @CameraCaptureMode mode: String?
    ) {
        closeFragmentsAndRun {
            val layout = binding.layoutTopSetting.mlTopSetting
            if (isAtStart(layout) && TextUtils.equals(mode, "_tour")) {
                applyTopPadding(binding.layoutTopSetting.tflTopSetting)
                replaceFragment(fragment, binding.layoutTopSetting.tflTopSetting.id)
                binding.layoutTopSetting.mlTopSetting.setTransitionListener(object : MotionTransitionListener() {
                    override fun onTransitionChange(
                        motionLayout: MotionLayout,
                        start: Int,
                        end: Int,
                        progress: Float
                    ) {
                        super.onTransitionChange(motionLayout, start, end, progress)
                        binding.layoutTopSetting.tflTopSetting.isEnabled = false
                    }

                    override fun onTransitionCompleted(layout: MotionLayout, state: Int) {
                        super.onTransitionCompleted(layout, state)
                        binding.layoutTopSetting.tflTopSetting.isEnabled = true
                    }
                })
                binding.layoutTopSetting.mlTopSetting.transitionToEnd()
            }
        }
    }

    /**
     * Unlike closeFragmentsAndRun, this removes the fragment immediately and then animates back to
     * start.
     */
    private fun resetBottomPanel() {
        removeFragment(binding.layoutBottomSetting.mProLayout.id)
        binding.layoutBottomSetting.mProMotionLayout.transitionToStart()
    }

    private fun resetTopPanel() {
        removeFragment(binding.layoutTopSetting.tflTopSetting.id)
        binding.layoutTopSetting.mlTopSetting.transitionToStart()
    }

    /**
     * Leaving during a capture asks to stop first; the stop dialog passes true so the exit follows
     * once capture ends.
     */
    override fun onBackPressed() {
        if (roamModel != null) {
            if (RoamCaptureController.getInstance().takingState.value == true) {
                showStopTourDialog(true)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The model is released only if it was created.
        if (hasRoamModel) roamModel!!.release()
    }

    /**
     * Loading disables and dims all three bottom controls together, and the observers above may
     * change the shutter again afterwards.
     */
    private fun setLayoutBottomEnable(loading: Boolean) {
        Logger.log(tag, "setLayoutBottomEnable flag = $loading")
        with(binding.layoutBottomSetting) {
            with(mClock) {
                isEnabled = !loading
                alpha = if (loading) 0.5f else 1f
            }
            with(mProSettingIcon) {
                isEnabled = !loading
                alpha = if (loading) 0.5f else 1f
            }
            with(mThumbnail) {
                isEnabled = !loading
                alpha = if (!loading) 1f else 0.5f
            }
        }
    }
}
