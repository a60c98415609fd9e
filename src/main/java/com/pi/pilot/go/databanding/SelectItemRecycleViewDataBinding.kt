/*
 * Binds item lists to RecyclerViews by reusing the adapter already installed where possible. Each
 * function checks whether the view already holds its expected adapter type. On the first call it
 * builds that adapter and a vertical LinearLayoutManager, and the three select variants also add a
 * divider. On later calls it only passes the new items to the existing adapter, so the callbacks
 * given on the first call stay in use.
 */
package com.pi.pilot.go.databanding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pi.pilot.go.ui.control.camera.setting.StoragePartAdapter
import com.pi.pilot.go.ui.control.live.platform.self.SelectAdapter
import com.pi.pilot.go.ui.lookLive.LiveAddress
import com.pi.pilot.go.ui.lookLive.LiveAddressAdapter
import com.pi.pilot.go.widget.DividerDecoration
import com.pi.pilot.open.core.entity.PiStoragePartBean

fun liveSelectData(
    view: RecyclerView,
    bean: MutableList<LiveAddress>,
    select: ((LiveAddress) -> Unit)
) {
    // Stops touches from being split across children, so two list rows cannot receive touches at
    // the same time.
    view.isMotionEventSplittingEnabled = false
    val adapter = view.adapter
    if (adapter !is LiveAddressAdapter) {
        view.adapter = LiveAddressAdapter(bean, select)
        view.layoutManager = LinearLayoutManager(view.context)
    } else {
        adapter.setAddresses(bean)
    }
}

fun protocolSelectData(
    view: RecyclerView,
    list: Array<String>,
    judge: ((String) -> Boolean),
    select: ((String) -> Boolean),
    docKey: String?
) {
    val adapter = view.adapter
    // The divider is added only when the adapter is created, so repeated calls do not stack extra
    // decorations.
    if (adapter !is SelectAdapter) {
        view.adapter = SelectAdapter(list, judge, select, docKey)
        view.layoutManager = LinearLayoutManager(view.context)
        view.addItemDecoration(DividerDecoration(view.context))
    } else {
        adapter.setItems(list)
    }
}

fun storageSelectData(
    view: RecyclerView,
    list: List<PiStoragePartBean>,
    judge: ((String) -> Boolean),
    select: ((String) -> Boolean)
) {
    val adapter = view.adapter
    if (adapter !is StoragePartAdapter) {
        view.adapter = StoragePartAdapter(list, judge, select)
        view.layoutManager = LinearLayoutManager(view.context)
        view.addItemDecoration(DividerDecoration(view.context))
    } else {
        adapter.setItems(list)
    }
}


/**
 * Same as the five-argument overload, but always passes a null docKey to SelectAdapter.
 */
fun protocolSelectData(
    view: RecyclerView,
    list: Array<String>,
    judge: ((String) -> Boolean),
    select: ((String) -> Boolean)
) {
    val adapter = view.adapter
    if (adapter !is SelectAdapter) {
        view.adapter = SelectAdapter(list, judge, select, null)
        view.layoutManager = LinearLayoutManager(view.context)
        view.addItemDecoration(DividerDecoration(view.context))
    } else {
        adapter.setItems(list)
    }
}
