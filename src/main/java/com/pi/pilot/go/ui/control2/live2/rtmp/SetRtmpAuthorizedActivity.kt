/*
 * Lets the user turn RTMP authentication on and enter its credentials. The shared
 * RtmpOptionManager live data drives the screen: its observer selects the switch, shows the
 * credential fields only while authentication is on, and refills both inputs. The switch icon only
 * flips the flag in that live data, while the submit button saves the flag as true together with
 * both inputs through saveOptions. While loadingModel reports work, the switch and inputs are
 * dimmed to half alpha and disabled.
 */
package com.pi.pilot.go.ui.control2.live2.rtmp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetAuthorized3Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.ui.base.TitleBarHelper

// Handles RTMP authentication setup and synchronizes username/password related state with options.
class SetRtmpAuthorizedActivity : BaseLoadingActivity() {
    /**
     * Built together with the activity, before onCreate runs; attachView in onCreate and release
     * in onDestroy bracket its use.
     */
    private val viewModel: SetRtmpAuthorizedViewModel =
        SetRtmpAuthorizedViewModel(this)

    override fun onCreate(savedinstanceState: Bundle?) {
        super.onCreate(savedinstanceState)
        val binding = ActivitySetAuthorized3Binding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        applyTopMargin(binding.topLayout)
        TitleBarHelper().initWithTitleRes(this, R.string.live_rtmp_auth)
        binding.authIcon.setOnClickListener(View.OnClickListener { v: View? ->
            Logger.log(
                TAG,
                "value=" + RtmpOptionManager.Companion.getInstance().liveData.value
            )
            val option =
                RtmpOptionManager.Companion.getInstance().liveData.value
            // The option object is changed in place and posted again, and nothing is saved here;
            // when the live data has no value yet, the tap does nothing.
            if (option != null) {
                option.`_rtmp$authAble` = !option.`_rtmp$authAble`
                RtmpOptionManager.Companion.getInstance().liveData.postValue(option)
            }
        })
        binding.submitButton.setOnClickListener(View.OnClickListener { v: View? ->
            val map = HashMap<String, Any>()
            // Submitting always stores the flag as true, whatever the switch currently shows.
            map["_rtmp\$authAble"] = true
            map["_rtmp\$username"] = binding.passwordInput.text.toString()
            map["_rtmp\$password"] = binding.nameInput.text.toString()
            RtmpOptionManager.Companion.getInstance().saveOptions(this,map)
        })
        // Each emission overwrites both inputs, so typed text that has not been submitted is lost
        // when the options change.
        RtmpOptionManager.Companion.getInstance().liveData.observe(this,
            { option ->
                val authAble = option.`_rtmp$authAble`
                binding.authLayout.setSelected(authAble)
                binding.userInfoLayout.setVisibility(if (authAble) View.VISIBLE else View.GONE)
                binding.passwordInput.setText(option.`_rtmp$username`)
                binding.nameInput.setText(option.`_rtmp$password`)
            })
        loadingModel.loading.observe(this,
            Observer { isWorking ->
                binding.authLayout.setAlpha(if (isWorking) 0.5f else 1.0f)
                binding.authLayout.setEnabled(!isWorking)
                binding.passwordInput.setAlpha(if (isWorking) 0.5f else 1.0f)
                binding.passwordInput.setEnabled(!isWorking)
                binding.nameInput.setAlpha(if (!isWorking) 1.0f else 0.5f)
                binding.nameInput.setEnabled(!isWorking)
            })
        binding.setViewModel(viewModel)
        viewModel.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    companion object {
        private val TAG: String = SetRtmpAuthorizedActivity::class.java.getSimpleName()
    }
}
