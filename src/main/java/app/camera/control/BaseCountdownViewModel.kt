/*
 * Holds at most one countdown dialog and one loading dialog at a time, and creates each only when
 * none is held and the context, if it is a BaseActivity, reports itself active. Countdown
 * visibility is mirrored into countDownShowing through a dismiss listener, while the loading
 * dialog posts panel visibility events instead. The dismiss methods drop the held reference so
 * that a later show call can build a new dialog.
 */
package app.camera.control

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import app.dialog.BaseDialog
import app.event.VisibilityEvents
import app.image.base.BaseActivity
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.sensor.orientation.OrientationCallbackBase
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.DistinctLiveData
import com.pi.pilot.go.widget.LoadingDialog

abstract class BaseCountdownViewModel : ViewModel() {
    /**
     * 定时器倒计时弹框
     */
    var countDownDialog: BaseDialog? = null

    @SuppressLint("StaticFieldLeak")
    private var progressDialog: LoadingDialog? = null

    val countDownShowing = DistinctLiveData<Boolean>(false)
    val progressShowing = DistinctLiveData<Boolean>(false)

    /**
     * @param context context
     * @param delayTime 定时器
     * @param piCountdownListener callback
     */
    fun showCountDownDialog(
        context: Context, delayTime: Int, piCountdownListener: OrientationCallbackBase
    ) {
        // Only BaseActivity contexts are checked; any other Context goes on to create the dialog.
        if (context is BaseActivity) {
            if (!context.isInActiveState()) {
                return
            }
        }
        Logger.debug(TAG, "showCountDownDialog")
        // While a dialog is held, further calls do nothing, even with a different delayTime or
        // listener.
        if (countDownDialog == null) {
            countDownDialog = BaseDialog(context,
                delayTime,
                piCountdownListener).apply {
                show()
                countDownShowing.value = true
                // Resets the flag however the dialog gets dismissed, not only through
                // dismissCountDownDialog.
                setOnDismissListener { countDownShowing.value = false }
            }
        }
    }

    /**
     * 隐藏定时器界面
     */
    fun dismissCountDownDialog() {
        Logger.debug(TAG, "dismissCountDownDialog")
        countDownDialog?.dismissCountdown()
        // Dropping the reference lets the next showCountDownDialog build a fresh dialog.
        countDownDialog = null
    }


    fun showProgressDialog(context: Context) {
        if (context is BaseActivity) {
            if (!context.isInActiveState()) {
                return
            }
        }
        if (progressDialog == null) {
            progressDialog = LoadingDialog(context)
            progressDialog!!.setMessage(context.getString(R.string.capture_photo_postprocessing))
            progressDialog!!.show()
            // Visibility true is posted only when a new dialog is created.
            VisibilityEvents.postPanelVisibility(true)
        }
    }

    fun dismissProgressDialog() {
        // The reference is cleared only when the dialog is showing, so a held but hidden dialog
        // stays and blocks showProgressDialog from creating another.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        // Visibility false is posted on every call, even when no dialog was dismissed.
        VisibilityEvents.postPanelVisibility(false)
    }

    companion object{
        @JvmField
        val TAG: String = BaseCountdownViewModel::class.java.simpleName
    }

}
