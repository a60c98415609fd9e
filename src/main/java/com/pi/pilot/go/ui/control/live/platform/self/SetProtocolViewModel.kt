/*
 * Keeps the current self protocol and the supported protocol list, both read from a
 * PiLiveOptions.Option, and supplies the selection list's judge and select functions. select sends
 * a newly picked protocol to the device through linker.setLiveOptions on AsyncWork. SelectObserver
 * then stores it in protocol and raises property changes once the work completes.
 */
package com.pi.pilot.go.ui.control.live.platform.self

import android.content.Context
import com.pi.pilot.go.ui.control.ControlBaseViewModel
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.open.core.entity.PiLiveOptions
import app.ui.base.DialogCallback

class SetProtocolViewModel(
    context: Context,
    liveOption: PiLiveOptions.Option) // 传入 直播配置 对象
    : ControlBaseViewModel<DialogCallback>(context) {


    private val judge: (String) -> Boolean // 判断是否为当前协议
    fun getJudge() = judge

    fun getProtocolSupport() = protocolSupport

    private val select: (String) -> Boolean // 选择协议，返回 true 时刷新列表
    fun getSelect() = select

    var protocol: String? // 当前协议

    private var protocolSupport: Array<String>? // 支持的协议列表

    init {
        protocol = liveOption.selfProtocol
        protocolSupport = liveOption.selfProtocolSupport
        // notifyPropertyChanged 必须等 变量赋值后 再通知才有用
        notifyPropertyChanged(92)
        notifyPropertyChanged(91)
        notifyPropertyChanged(48)

        // The comparison reads protocol when called, so after SelectObserver updates it the next
        // rebind marks the new row.
        this.judge = { t -> t == this.protocol }
        this.select = fun(t: String): Boolean {
            // Tapping the current protocol sends nothing, but select still returns true.
            if (t != this.protocol) {
                // 仅在可提交时，才设置新的协议
                if (!this.isLinkerReady) return true
                AsyncWork.execute({
                    linker.setLiveOptions("_live\$self\$protocol", t)
                    null
                }, SelectObserver(this, t))
            }
            return true
        }
    }

    class SelectObserver(private val model: SetProtocolViewModel, private val protocol: String) :
        AsyncWork.ToastWorkCallback<Void>() {

        override fun onStart() {
            super.onStart()
            this.model.showLoading()
        }

        override fun onEnd() {
            super.onEnd()
            this.model.hideLoading()
        }

        override fun onComplete(t: Void?) {
            super.onComplete(t)
            // protocol changes only here, after the request has run, so while it is pending the
            // list keeps showing the old selection.
            this.model.protocol = protocol
            this.model.notifyPropertyChanged(108)
            this.model.notifyPropertyChanged(48)
        }
    }
}
