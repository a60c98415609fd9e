/*
 * Loads camera file lists page by page and keeps one list LiveData and one count LiveData per file
 * type code, with "all" as the combined type. loadData calls fetchFiles, which expands "all" into
 * every type and lists the files asynchronously. On completion, applyEntity merges the returned
 * page into the list for that type and posts the total count. Every update uses postValue, so
 * getEntriesFor reads a .value that does not yet include any post still waiting for the main
 * thread.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.pi.pilot.go.ui.control2.DistinctLiveData
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.open.entity.PiFileEntity
import com.pi.pilot.open.entity.PiFileEntity.Entity
import app.event.LogEvents
import app.event.VisibilityEvents
import com.pi.pilot.core.media.util.LogHelper as Logger
abstract class DownloadHelper : MediaDataModel() {
    companion object {
        val TAG: String = DownloadHelper::class.java.simpleName
        /**
         * Keeps the old entries in their order and adds new entries not already present by equals.
         * They go in front when order is "asc" and at the end otherwise. For example, old [B, C]
         * and new [A, B] give [A, B, C] for "asc" and [B, C, A] otherwise. Duplicates inside
         * newList itself are all kept, because only the old entries are checked.
         */
        fun mergeEntries(oldList: List<Entity>?, newList: List<Entity>?, order: String): MutableList<Entity> {
            val mergeList = ArrayList<Entity>()
            if (oldList != null) {
                mergeList.addAll(oldList)
            }
            if (newList != null) {
                val mList = ArrayList<Entity>()
                for (entry in newList) {
                    if (!mergeList.contains(entry)) {
                        mList.add(entry)
                    }
                }
                if ("asc" == order) {
                    mergeList.addAll(0, mList)
                } else {
                    mergeList.addAll(mList)
                }
            }
            return mergeList
        }

        /**
         * Uses the same deduplication as mergeEntries and then sorts by Entity's natural ordering.
         * It sorts only when newList is non-null, and if both lists are null it returns an empty
         * list.
         */
        fun mergeSorted(oldList: List<Entity>?, newList: List<Entity>?): MutableList<Entity> {
            val mergeList = ArrayList<Entity>()
            if (oldList != null) {
                mergeList.addAll(oldList)
            }
            if (newList != null) {
                val mList = ArrayList<Entity>()
                for (entry in newList) {
                    if (!mergeList.contains(entry)) {
                        mList.add(entry)
                    }
                }
                mergeList.addAll(mList)
                mergeList.sort()
            }
            return mergeList
        }

        fun fetchFiles(
            context: Context, lastFileUrl: String?,
            count: Int,
            order: String,
            fileType: String, observer: AsyncWork.ToastWorkCallback<PiFileEntity>
        ) {

            // "all" becomes the array of every type code, and any other value is passed on as a
            // one-element array.
            MediaDataModel.listFilesAsync(context, lastFileUrl, count, order, MediaTypeFilter.expandTypes(fileType), observer)
        }
    }


    /**
     * Only this list starts with an empty value; the per-type mediators start unset, so
     * getEntriesFor returns null for them until their first post.
     */
    val allEntries = MutableLiveData<MutableList<Entity>>(ArrayList())
    val allCount = DistinctLiveData(0)
    val npEntries = MediatorLiveData<MutableList<Entity>>()
    val npCount = DistinctLiveData(0)
    val itpEntries = MediatorLiveData<MutableList<Entity>>()
    val itpCount = DistinctLiveData(0)
    val btpEntries = MediatorLiveData<MutableList<Entity>>()
    val btpCount = DistinctLiveData(0)
    val nvEntries = MediatorLiveData<MutableList<Entity>>()
    val nvCount = DistinctLiveData(0)
    val tlvEntries = MediatorLiveData<MutableList<Entity>>()
    val tlvCount = DistinctLiveData(0)
    val smvEntries = MediatorLiveData<MutableList<Entity>>()
    val smvCount = DistinctLiveData(0)
    val plvEntries = MediatorLiveData<MutableList<Entity>>()
    val plvCount = DistinctLiveData(0)

    private fun setCount(fileType: String, count: Int) {
        // Unknown type codes fall back to the "all" count.
        when (fileType) {
            "all" -> allCount.postValue(count)
            "np" -> npCount.postValue(count)
            "itp" -> itpCount.postValue(count)
            "btp" -> btpCount.postValue(count)
            "nv" -> nvCount.postValue(count)
            "tlv" -> tlvCount.postValue(count)
            "plv" -> plvCount.postValue(count)
            "smv" -> smvCount.postValue(count)
            else -> allCount.postValue(count)
        }
    }

    /**
     * With clear set, the merge starts from an empty list, so the page replaces the current list
     * instead of extending it.
     */
    private fun applyEntity(fileType: String, entity: PiFileEntity, clear: Boolean, order: String) {
        if (!clear) {
            setEntries(fileType, mergeEntries(getEntriesFor(fileType), entity.entries, order))
        } else {
            setEntries(fileType, mergeEntries(ArrayList(), entity.entries, order))
        }
        setCount(fileType, entity.totalEntries)
    }

    fun setEntries(fileType: String, list: MutableList<Entity>) {
        when (fileType) {
            "all" -> allEntries.postValue(list)
            "np" -> npEntries.postValue(list)
            "itp" -> itpEntries.postValue(list)
            "btp" -> btpEntries.postValue(list)
            "nv" -> nvEntries.postValue(list)
            "tlv" -> tlvEntries.postValue(list)
            "plv" -> plvEntries.postValue(list)
            "smv" -> smvEntries.postValue(list)
            else -> allEntries.postValue(list)
        }
    }

    fun getCountFor(fileType: String): DistinctLiveData<Int> {
        // For an unknown type this returns a new instance on every call, and nothing here ever
        // posts to it.
        return when (fileType) {
            "all" -> allCount
            "np" -> npCount
            "itp" -> itpCount
            "btp" -> btpCount
            "nv" -> nvCount
            "tlv" -> tlvCount
            "plv" -> plvCount
            "smv" -> smvCount
            else -> DistinctLiveData(0)
        }
    }

    fun getEntriesFor(fileType: String): List<Entity>? {
        return when (fileType) {
            "all" -> allEntries.value
            "np" -> npEntries.value
            "itp" -> itpEntries.value
            "btp" -> btpEntries.value
            "nv" -> nvEntries.value
            "tlv" -> tlvEntries.value
            "plv" -> plvEntries.value
            "smv" -> smvEntries.value
            else -> ArrayList()
        }
    }

    /**
     * The fileType string chooses both what is fetched and which list and count are updated.
     * endCallback receives true only if onComplete ran and no later onError reset the flag.
     */
    fun loadData(
        context: Context,
        lastFileUrl: String? = null,
        count: Int = 20,
        order: String = "desc",
        fileType: String,
        clear: Boolean = false,
        hasLoading: Boolean = false,
        endCallback: ((Boolean) -> Unit)? = null
    ) {
        var success = false
        fetchFiles(context, lastFileUrl, count, order, fileType, object : AsyncWork.ToastWorkCallback<PiFileEntity>() {
                override fun onComplete(entity: PiFileEntity?) {
                    super.onComplete(entity)
                    success = true
                    if (entity != null) {
                        Logger.log(
                            TAG,
                            "fileType = $fileType entity = $entity "
                        )
                    }

                    // A null entity leaves the state unchanged. An empty page is applied only when
                    // clear is true, so a clearing load that returns nothing empties the list.
                    if (entity != null && (entity.entries != null && entity.entries!!.isNotEmpty() || clear)) {
                        applyEntity(fileType, entity, clear, order)
                    }
                }

                override fun onStart() {
                    super.onStart()
                    success = false
                    if (hasLoading) {
                        VisibilityEvents.postVisibility(true)
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    if (hasLoading) {
                        VisibilityEvents.postVisibility(false)
                    }
                    endCallback?.invoke(success)
                }

                override fun onError(module: String?, errorCode: String?, errorInfo: String?) {
                    success = false
                    // The parent's error handling and the error log run only when hasLoading is
                    // set; otherwise a failure only leaves success false.
                    if (hasLoading) {
                        super.onError(module, errorCode, errorInfo)
                        if (errorInfo != null) {
                            LogEvents.postErrorLog(errorInfo, "TAG_OSC")
                        }
                    }
                }
            })
    }
}
