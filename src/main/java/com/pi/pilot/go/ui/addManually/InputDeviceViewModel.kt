/*
 * Connects to a device by IP. It checks the network and the IP format, saves the IP under
 * SELECTED_DEVICE_IP and starts a one-time search. A search result either connects the first
 * device found or hides loading and shows a failure tip. Connection-state callbacks hide loading
 * and open HomeActivity on state 3. Every loading change also toggles the screen's back navigation
 * in the opposite direction.
 */
package com.pi.pilot.go.ui.addManually

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import app.callback.HomeView
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.network.NetworkMonitor
import prefs.FeatureSwitch
import com.pi.basic.utils.SingleClick
import com.pi.pi8895.R
import com.pi.pilot.go.service.ControlServiceMgr
import com.pi.pilot.go.service.PiSearchServiceMgr
import com.pi.pilot.go.utils.EventPoster
import com.pi.pilot.go.ui.home.BaseConnectViewModel
import com.pi.pilot.go.ui.home.HomeActivity
import com.pi.pilot.open.client.event.PiSearchEvent
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import java.util.regex.Pattern

class InputDeviceViewModel(context: Context) : BaseConnectViewModel<HomeView>(context) {

    val ipAddress = ObservableField<String>()

    /**
     * Prefills the field with the last saved IP, or an empty string if none is saved.
     */
    init {
        val lastIp = FeatureSwitch.getString("SELECTED_DEVICE_IP", "")
        ipAddress.set(lastIp)
    }

    @SingleClick
    @Suppress("unused")
    fun doConnect() {
        Logger.d("javaClass", "doConnect() deviceIp=${ipAddress.get()}")
        if (!NetworkMonitor.getInstance().isConnected()) {
            view ?.showTip(context.getString(R.string.view_share_tips_failed_1))
            return
        }
        val ip = ipAddress.get()
        // A null or empty value is rejected first, so the !! cannot throw.
        if (TextUtils.isEmpty(ip) || !isValidIp(ip!!)) {
            view ?.showTip(context.getString(R.string.connect_failed_ip_format))
            return
        }
        showLoading()

        //保存ip，下次进来做显示
        FeatureSwitch.putString("SELECTED_DEVICE_IP", ip)
        // If a search is already running, no new one starts, but loading stays shown.
        if (!PiSearchServiceMgr.getInstance(context).isSearching()) {
            PiSearchServiceMgr.getInstance(context).startSearchOneTime(ip)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: PiSearchEvent) {
        Logger.d(TAG, "onSearchEvent event=${event.type}")
        when (event.type) {
            // Only event type 2 is handled; any other type is ignored.
            2 -> {
                // A non-empty list stops the search and connects the first device; loading stays
                // up until setConnectState reports a state other than 1.
                if (event.list != null && event.list!!.size > 0) {
                    PiSearchServiceMgr.getInstance(context).stopSearch()
                    val device = event.list!![0]
                    ControlServiceMgr.getInstance(context).selectConnectDevice(device)
                } else {
                    hideLoading()
                    // Reads back the IP saved by the last doConnect to include it in the failure
                    // tip.
                    val ip = FeatureSwitch.getString("SELECTED_DEVICE_IP", "")
                    view ?.let {
                        val tips = context.getString(R.string.connect_target_tips_connect_failed, ip)
                        it.showTip(tips)
                    }
                }
            }
        }
    }

    /**
     * Registration is guarded, so attaching twice does not subscribe twice.
     */
    override fun attachView(view: HomeView) {
        super.attachView(view)
        EventPoster.registerIfNotRegistered(this)
    }

    override fun detachView() {
        super.detachView()
        EventPoster.unregisterIfRegistered(this)
    }

    override fun setLoading(isLoading: Boolean) {
        updateLoading(isLoading)
    }

    /**
     * For example, state 1 keeps the spinner, state 3 hides it and opens HomeActivity, and any
     * other state only hides it.
     */
    override fun setConnectState(state: Int) {
        if (state != 1) {
            hideLoading()
        }
        if (state == 3) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }
    }

    fun isValidIp(ip: String): Boolean {
        val str = "((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}"
        val pattern = Pattern.compile(str)
        val matcher = pattern.matcher(ip)
        return matcher.matches()
    }

    /**
     * Passing !isLoading means loading true disables back navigation in the view, and loading
     * false enables it again.
     */
    private fun updateLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        view ?.setProgressVisible(!isLoading)
    }

    companion object {
    }
}
