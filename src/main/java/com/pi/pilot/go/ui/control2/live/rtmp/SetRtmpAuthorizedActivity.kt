/*
 * Edits RTMP authorization on its own screen, using the shared RtmpOptionStore. An observer on the
 * store's live data drives the page. It selects the auth row, shows the credential inputs only
 * while authorization is on, and refills both inputs. Tapping the icon flips the flag in memory
 * only, while the submit button saves authorization as on together with the typed credentials.
 * While loading is true, the auth row and the inputs are dimmed and disabled.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetAuthorized2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.osc2.options.PiRtmpOption
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.ui.base.TitleBarHelper

class SetRtmpAuthorizedActivity : BaseLoadingActivity() {
    public override fun onCreate(savedinstanceState: Bundle?) {
        super.onCreate(savedinstanceState)
        val binding: ActivitySetAuthorized2Binding =
            ActivitySetAuthorized2Binding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())
        applyTopMargin(binding.topLayout)
        TitleBarHelper().initWithTitleRes(this, R.string.live_rtmp_auth)
        binding.authIcon.setOnClickListener { view: View ->
            Logger.d(TAG, "value=${
            RtmpOptionStore.getInstance().liveData.value
            }")
            val option: PiRtmpOption? = RtmpOptionStore.getInstance().liveData.value
            if (option != null) {
                // Flips the flag on the current option object itself and posts it back so the
                // observer redraws; nothing is saved until submit.
                option.`_rtmp$authAble` = !option.`_rtmp$authAble`
                RtmpOptionStore.getInstance().liveData.postValue(option)
            }
        }
        binding.submitButton.setOnClickListener { view: View? ->
            val values: MutableMap<String, Any> = HashMap<String, Any>()
            // Submit saves authorization as enabled, whatever the toggle currently shows.
            values["_rtmp\$authAble"] = true
            // passwordInput carries the username and nameInput the password, both here and when
            // the observer fills them, so each value goes back through the field it came from.
            values["_rtmp\$username"] = binding.passwordInput.getText()
                .toString()
            values["_rtmp\$password"] = binding.nameInput.getText().toString()

            RtmpOptionStore.getInstance().saveOptions(this, values)
        }
        RtmpOptionStore.getInstance().liveData.observe(
            this
        ) {
            binding.authLayout.setSelected(
                it.`_rtmp$authAble`
            )
            binding.userInfoLayout.setVisibility(
                if (it.`_rtmp$authAble`) View.VISIBLE else View.GONE
            )
            binding.passwordInput.setText(
                it.`_rtmp$username`
            )
            binding.nameInput.setText(
                it.`_rtmp$password`
            )
        }

        loadingModel.loading.observe(
            this
        ) { isShot ->
            binding.authLayout.setAlpha(if (isShot) 0.5f else 1f)
            binding.authLayout.setEnabled(!isShot)
            binding.passwordInput.setAlpha(if (isShot) 0.5f else 1f)
            binding.passwordInput.setEnabled(!isShot)
            binding.nameInput.setAlpha(if (isShot) 0.5f else 1f)
            binding.nameInput.setEnabled(!isShot)
        }
        binding.setViewModel(this.viewModel)
        this.viewModel.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    val viewModel: SetRtmpAuthorizedViewModel = SetRtmpAuthorizedViewModel(this)

    companion object {
        private val TAG: String = SetRtmpAuthorizedActivity::class.java.simpleName
    }
}
