/*
 * Holds the RTMP login state for the authorization screen and sends changes to the device as live
 * options. disableAuth and enableAuth each build an option map and pass it to submitOptions, which
 * runs linker.setLiveOptions through AsyncWork. The callbacks show loading when the work starts
 * and hide it when it ends. The binding reads the three observable fields through their getters.
 */
package com.pi.pilot.go.ui.control.live.platform.rtmp

import android.content.Context
import androidx.databinding.ObservableField
import com.pi.pilot.go.ui.control.ControlBaseViewModel
import com.pi.pilot.go.utils.AsyncWork
import app.ui.base.DialogCallback

/**
 * In isOpen, 0 means off and any other value means on, matching the check in disableAuth.
 */
class SetAuthorizedViewModel(context: Context, isOpen: Int, name: String?, psd: String?)
    : ControlBaseViewModel<DialogCallback>(context) {

    /**
     * 认证用户名
     */
    private val userName = ObservableField("")
    /**
     * 认证密码
     */
    private val password = ObservableField("")
    /**
     * 认证是否打开
     */
    private val openState = ObservableField(0)

    init {
        this.userName.set(name)
        this.password.set(psd)
        openState.set(isOpen) // 将 认证是否打开 设为传入值
    }

    fun disableAuth() { // 关闭认证；未打开时仅将开关置为打开
        val state = openState.get()
        // A null state counts as open. For example, state 1 sends login 0, while state 0 sends
        // nothing and only sets the field to 1.
        if (null == state || state != 0) { // 该变量为空 或者 认证已打开
            // 更新选项
            val options: MutableMap<String, String> = HashMap()
            options["_live\$rtmp\$login"] = "0" // 将要关闭的选项
            submitOptions(options, object : AsyncWork.ToastWorkCallback<Void>() {

                override fun onStart() {
                    this@SetAuthorizedViewModel.showLoading() // this@SetAuthorizedViewModel 代表调用者
                }

                override fun onComplete(t: Void?) {
                    // The field is set in onComplete rather than before the request is sent.
                    this@SetAuthorizedViewModel.openState.set(0) // 将 认证是否打开 设为 0
                }

                override fun onEnd() {
                    this@SetAuthorizedViewModel.hideLoading()
                }
            })
        } else { // 认证未打开
            openState.set(1)
        }

    }

    fun enableAuth() { // 打开认证
        // 更新用户名密码和认证选项
        val token = userName.get() + ";" + password.get() // 拼装 登录Token
        // 更新选项
        val options: MutableMap<String, String> = HashMap()
        options["_live\$rtmp\$login"] = "1" // 将要打开的选项，进行登录
        options["_live\$rtmp\$token"] = token // 用户名;密码
        // Unlike disableAuth, this callback leaves openState unchanged.
        submitOptions(options, object : AsyncWork.ToastWorkCallback<Void>() {

            override fun onStart() {
                this@SetAuthorizedViewModel.showLoading() // this@SetAuthorizedViewModel 代表调用者
            }

            override fun onEnd() {
                this@SetAuthorizedViewModel.hideLoading()
            }
        })
    }

    fun submitOptions(options: Map<String, String>, observer: AsyncWork.ToastWorkCallback<Void>) { // SetAuthorizedViewModel 自己的方法
        // Without a ready linker the call returns at once: nothing is sent and the observer's
        // callbacks never run, so no loading is shown.
        if (!isLinkerReady) return
        AsyncWork.execute({
            linker.setLiveOptions(options)
            // The lambda returns null because the work's result type is Void.
            null
        }, observer)
    }

    fun getOpenState(): ObservableField<Int> = openState
    fun getPassword(): ObservableField<String> = password
    fun getUserName(): ObservableField<String> = userName

}
