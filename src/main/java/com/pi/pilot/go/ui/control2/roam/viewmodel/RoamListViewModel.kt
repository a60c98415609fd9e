/*
 * Holds the state of a file list: the loaded entries, the selected subset, and menu, edit and busy
 * flags. loadFiles pads the list with blank Entity placeholders up to a total and carries each
 * entry's selection over from the previous list. filterSelected rebuilds the selected subset, and
 * requestDelete hands the selected URLs to a caller's callback. Every update uses postValue, so
 * reading .value right afterwards may still return the old list.
 */
package com.pi.pilot.go.ui.control2.roam.viewmodel

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.ui.base.DialogCallback
import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import com.pi.pilot.go.ui.control2.gallery.CaptureEntity
import com.pi.pilot.open.entity.PiFileEntity.Entity
import com.pi.pilot.core.media.util.LogHelper as Logger
class RoamListViewModel(context: FragmentActivity) : BaseControlViewModel2<DialogCallback>(context) {
    val files = MutableLiveData<List<Entity>>(ArrayList())
    val capture = MutableLiveData(CaptureEntity("trp", 0))
    val selectedFiles = MutableLiveData<List<Entity>>(ArrayList())

    /**
     * 菜单是否打开
     */
    val menuOpen = MutableLiveData(false)

    val editable = MutableLiveData(false)

    val busy = MutableLiveData(false)

    /**
     * A default Entity() inside the selection is taken to mean that everything is checked, so the
     * result depends on Entity's equals.
     */
    fun isAllChecked(): Boolean {
        val list = selectedFiles.value
        return list?.contains(Entity()) ?: false
    }

    fun openMenuSelect() {
        Logger.log(TAG, "openMenuSelect cur:" + menuOpen.value)
        if (menuOpen.value == true) return
        menuOpen.postValue(true)
    }

    fun loadFiles(list: List<Entity>?, total: Int) {
        var tmp: MutableList<Entity>
        tmp = list?.toMutableList() ?: ArrayList()
        // For example, 3 real entries with a total of 5 get two blank Entity entries. When total
        // is not above the size, nothing is added.
        for (i in tmp.size until total) {
            tmp.add(Entity())
        }
        // An entry that equals one in the previous list keeps that entry's isSelected. Any other
        // entry takes the isAllChecked() result.
        for (file in tmp) {
            val selected = files.value
            if (selected != null && selected.contains(file)) {
                val index = selected.indexOf(file)
                file.isSelected = selected[index].isSelected
            } else {
                file.isSelected = isAllChecked()
            }
        }
        files.postValue(tmp)
    }

    fun filterSelected(list: List<Entity>) {
        val newList = ArrayList<Entity>()
        for (item in list) {
            if (item.isSelected) {
                newList.add(item)
            }
        }
        selectedFiles.postValue(newList)
    }

    fun closeMenuSelect() {
        Logger.log(TAG, "closeMenuSelect cur:" + menuOpen.value)
        if (menuOpen.value == false) return
        menuOpen.postValue(false)
    }

    fun requestDelete(deleteCallback: Function3<in List<String>, in CaptureEntity, in Boolean, Unit>) {
        val files = selectedFiles.value
        val fileList = ArrayList<String>()
        files?.forEach{
            // Entries with an empty or null fileUrl are left out of the list passed to the
            // callback.
            if (!TextUtils.isEmpty(it.fileUrl)) {
                fileList.add(it.fileUrl)
            }
        }
        // capture starts with a CaptureEntity, so the !! only throws if it was set to null
        // somewhere else.
        deleteCallback.invoke(fileList, capture.value!!, isAllChecked())
    }

    companion object{
        private val TAG = RoamListViewModel::class.java.simpleName
    }
}
