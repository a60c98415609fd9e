/*
 * Keeps a history of stream addresses in FeatureSwitch as JSON and opens a stream, manual input or
 * a QR scan on request. While the view is attached, LiveAddress events on the bus reach
 * refreshList. It moves the address to the front, caps the list, saves it and notifies the
 * binding. A tap on a history row starts LivePreviewActivity with the trimmed url.
 */
package com.pi.pilot.go.ui.lookLive

import android.annotation.SuppressLint
import android.content.Context
import annotation.Throttle
import com.pi.pilot.core.media.util.LogHelper as Logger
import permission.PermissionConfig
import permission.PermissionHelper
import prefs.FeatureSwitch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pi.pi8895.R
import com.pi.pilot.go.base.BaseViewModel
import com.pi.pilot.go.ui.lookLive.zxing.activity.CaptureActivity
import com.pi.pilot.go.utils.EventPoster
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveOptionsViewModel(@SuppressLint("StaticFieldLeak") private val context: Context) :
    BaseViewModel<LiveOptionsView>() {

    /**
     * FeatureSwitch key that holds the JSON array of saved addresses.
     */
    private val addressListKey = "live_address_list"

    /**
     * 点击列表某项回调监听
     */
    val selectListener = { it: LiveAddress ->
        context.startActivity(
            LivePreviewActivity.createIntent(context, it.url.trim())
        )
    }

    private val maxAddresses = 20

    override fun detachView() {
        super.detachView()
        EventPoster.unregisterIfRegistered(this)
    }

    /**
     * Keeps the generic ArrayList<LiveAddress> type so Gson builds LiveAddress items and not maps.
     */
    class AddressListType : TypeToken<ArrayList<LiveAddress>>()

    override fun attachView(view: LiveOptionsView?) {
        super.setView(view)
        EventPoster.registerIfNotRegistered(this)
    }


    fun openRtmpInput() {
        InputRtmpActivity.start(context)
    }

    /**
     * Runs on the main thread for every LiveAddress posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(live: LiveAddress) {
        Logger.log(
            LiveOptionsViewModel::class.java.simpleName,
            "refreshList live=${live}"
        )
        //保存至缓存
        FeatureSwitch.put("LIVE_URL", live.url)

        val addresses = loadAddresses()
        // Data-class equality compares url exactly, so a repeat moves to the front and is not
        // duplicated; urls that differ only in spaces or case count as new.
        if (addresses.contains(live)) {
            addresses.remove(live)
        }
        addresses.add(0, live)
        // At most one entry is over the limit after a single add: a full list of 20 plus a new url
        // gives 21, and index 20, the oldest, is dropped.
        if (addresses.size > maxAddresses) {
            addresses.removeAt(maxAddresses)
        }
        saveAddresses(addresses)
        // refresh the bound address list
        notifyPropertyChanged(1)
    }

    fun loadAddresses(): ArrayList<LiveAddress> {
        // When no value is saved, an empty list is returned.
        val value = FeatureSwitch.get(addressListKey, null)
        return if (value == null) {
            arrayListOf()
        } else {
            Gson().fromJson(value, AddressListType().type)
        }
    }

    fun saveAddresses(value: ArrayList<LiveAddress>) {
        return FeatureSwitch.put(addressListKey, Gson().toJson(value))
    }

    @Throttle(1001)
    fun scanQRCode() {
        val permissions = PermissionConfig.scanPermissions()
        // Without the scan permissions it asks for them and returns; the scanner opens only on a
        // later call after they are granted.
        if (!PermissionHelper.hasPermissions(
                context, permissions
            )
        ) {
            PermissionHelper.requestPermissions(
                view,
                context.getString(R.string.tip_permission), 1001,
                permissions
            )
            return
        }
        context.startActivity(CaptureActivity.createIntent(context, true));
    }

}
