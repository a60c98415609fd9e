/*
 * Keeps the gallery's remote file state for the whole app: one shared model instance, an
 * unfiltered entry list plus one list and one count per type code, and the type chips shown with
 * their counts. Each change to allEntries is filtered on a background task into each of the seven
 * per-type lists. Count changes flow through updateCounts into captureList, selectedCapture and
 * currentCount. Deletes go through MediaDataModel, and their callbacks then remove entries or
 * adjust group totals in the local lists, so the lists follow the device only after a call
 * completes. loadAllTypes and refreshType fetch data through loadData.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.DistinctLiveData
import com.pi.pilot.go.ui.control2.LoadingCallback
import com.pi.pilot.open.entity.PiFileEntity
import java.util.concurrent.Executors
import com.pi.pilot.core.media.util.LogHelper as Logger
class GalleryRemoteDataModel : DownloadHelper() {



    companion object{
        /**
         * Asks ViewModelHelper for the model scoped to PilotGoApplication.instance, so callers
         * share the same lists and counts.
         */
        fun getInstance(): GalleryRemoteDataModel {
            return ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance,
                GalleryRemoteDataModel::class.java
            )
        }
    }

    /**
     * The chip the user has picked; it starts as the "all" type, and updateCounts keeps its count
     * in step.
     */
    val selectedCapture = DistinctLiveData<CaptureEntity>(CaptureEntity("all"))
    val currentCount = DistinctLiveData<Int>(0)
    /**
     * Type code whose count updateCounts mirrors into currentCount; starts at "all".
     */
    val currentType = DistinctLiveData<String>("all")
    /**
     * Starts from captureTypes and rewrites a chip's count whenever one of the eight count sources
     * changes. The initial list is posted, so until the main thread applies it the value is null
     * and updateCounts leaves the list alone.
     */
    val captureList = MediatorLiveData<MutableList<CaptureEntity>>().apply {
        postValue(captureTypes)
        addSource(allCount) { value ->
            Logger.log(DownloadHelper.TAG, "allTypesCountLiveData value=$value")
            updateCounts("all", value)
        }
        addSource(npCount) { value ->
            Logger.log(DownloadHelper.TAG, "photoCountLiveData value=$value")
            updateCounts("np", value)
        }
        addSource(itpCount) { value -> updateCounts("itp", value) }
        addSource(btpCount) { value -> updateCounts("btp", value) }

        addSource(nvCount) { value -> updateCounts("nv", value) }
        addSource(tlvCount) { value -> updateCounts("tlv", value) }
        addSource(smvCount) { value -> updateCounts("smv", value) }
        addSource(plvCount) { value -> updateCounts("plv", value) }

    }


    init {
        // Every per-type list recomputes from allEntries, so a new full list refills all seven
        // type lists, each in its own submitted task.
        npEntries.addSource(allEntries) { list -> submitFilterTask(list, "np", npEntries) }
        itpEntries.addSource(allEntries) { list ->
            submitFilterTask(list, "itp", itpEntries)
        }
        nvEntries.addSource(allEntries) { list -> submitFilterTask(list, "nv", nvEntries) }
        tlvEntries.addSource(allEntries) { list ->
            submitFilterTask(list, "tlv", tlvEntries)
        }
        btpEntries.addSource(allEntries) { list ->
            submitFilterTask(list, "btp", btpEntries)
        }
        smvEntries.addSource(allEntries) { list ->
            submitFilterTask(list, "smv", smvEntries)
        }
        plvEntries.addSource(allEntries) { list ->
            submitFilterTask(list, "plv", plvEntries)
        }
    }

    /**
     * Keeps only entries whose fileType equals the code. For example, a list of five with two "np"
     * entries gives two. It then merges them with what the target list already holds through
     * mergeSorted and posts the result, so the list changes on the main thread after the task
     * ends.
     */
    fun submitFilterTask(
        list: List<PiFileEntity.Entity>,
        fileType: String,
        liveData: MediatorLiveData<MutableList<PiFileEntity.Entity>>
    ) {
        // Filter off the main thread and merge the matching entries into the type's list
        Executors.newCachedThreadPool().submit {
            val resultList = list.filter {
                it.fileType == fileType
            }.toMutableList()

            liveData.postValue(mergeSorted(liveData.value, resultList))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the all, np and itp counts and the selected chip are reset here; the other type
        // counts keep their values.
        allCount.postValue(0)
        npCount.postValue(0)
        itpCount.postValue(0)
        selectedCapture.postValue(CaptureEntity("all"))
    }

    /**
     * 删除文件
     */
    class GalleryDeleteCallback(private val list:List<PiFileEntity.Entity>,
                                private val callback: ((List<PiFileEntity.Entity>) -> Unit)?,
                                private val model :GalleryRemoteDataModel,
                                private val fileType :String) : LoadingCallback<Any?>(){
        /**
         * If a deleted entity is in the unfiltered list, it is removed there, allCount drops by
         * one, and it is removed from the list of its own fileType. Otherwise it is removed only
         * from the list of the type the delete was started from. The !! expects allEntries to hold
         * a list. The caller's callback then gets the whole requested list.
         */
        override fun onComplete(t: Any?) {
            super.onComplete(t)
                list.forEach {
                    if (model.allEntries.value!!.contains(it)) {
                        model.allEntries.value?.remove(it)
                        model.allCount.value?.let { count -> model.allCount.value = count - 1 }
                        model.removeEntityFromType(it.fileType,it)
                    } else {
                        model.removeEntityFromType(fileType,it)
                    }
                }
            callback?.invoke(list)
        }
    }



    /**
     * Only the branches below change anything. Any other type, such as "all", leaves
     * lists and counts as they are. A count goes down only when the entity was really in the list,
     * so counts and list sizes change together.
     */
    fun removeEntityFromType(fileType :String,entity: PiFileEntity.Entity) {
        when(fileType){
            "nv"->{
                // Each branch's !! expects that type's list to have a value before a delete
                // reaches it.
                if (nvEntries.value!!.contains(entity)){
                    nvEntries.value?.remove(entity)
                    nvCount.value?.let { nvCount.value = it - 1 }
                }
            }

            "itp"->{
                if (itpEntries.value!!.contains(entity)){
                    itpEntries.value?.remove(entity)
                    itpCount.value?.let { itpCount.value = it - 1 }
                }
            }

            "np"->{
                if (npEntries.value!!.contains(entity)){
                    npEntries.value?.remove(entity)
                    npCount.value?.let { npCount.value = it - 1 }
                }
            }

            "plv"->{
                if (plvEntries.value!!.contains(entity)){
                    plvEntries.value?.remove(entity)
                    plvCount.value?.let { plvCount.value = it - 1 }
                }
            }

            "smv" ->{
                if (smvEntries.value!!.contains(entity)){
                    smvEntries.value?.remove(entity)
                    smvCount.value?.let { smvCount.value = it - 1 }
                }
            }

            "btp" ->{
                if (btpEntries.value!!.contains(entity)){
                    btpEntries.value?.remove(entity)
                    btpCount.value?.let { btpCount.value = it - 1 }
                }
            }

            "tlv" ->{
                if (tlvEntries.value!!.contains(entity)){
                    tlvEntries.value?.remove(entity)
                    tlvCount.value?.let { tlvCount.value = it - 1 }
                }
            }
        }
    }
    /**
     * 删除文件
     */
    fun deleteFiles(context: Context, list: List<PiFileEntity.Entity>, fileType:String, callback: ((List<PiFileEntity.Entity>) -> Unit)?) {
        val array = ArrayList<String>()
        list.forEach {
            // Entries without a URL are left out of the request but are still handed to
            // GalleryDeleteCallback. For example, with three entries of which one has an empty
            // URL, two paths are sent and all three are removed locally on completion.
            if (TextUtils.isEmpty(it.fileUrl)){
                return@forEach
            }
            array.add(it.fileUrl)
        }
        val deleteList = array.toTypedArray()
        MediaDataModel.deleteFilesAsync(context, deleteList, GalleryDeleteCallback(list,callback, this,fileType))
    }

    /**
     * 删除组内的文件
     */
    class GroupDeleteCallback(private val entity: PiFileEntity.Entity,
                              private val item: PiFileEntity.Entity,
                              private val model :GalleryRemoteDataModel,
                              private val callback: ((List<PiFileEntity.Entity>) -> Unit)?
    ) : LoadingCallback<Any>(){
        override fun onComplete(t: Any?) {
            super.onComplete(t)
            Logger.log(DownloadHelper.TAG,"deleteInGroup called")
            // Group totals shrink by the removed item: a group of size 300 with count 3, losing an
            // item of size 100, becomes 200 with count 2.
            entity.size =  entity.size - item.size
            entity.groupCount =  entity.groupCount- 1
            // remove item from names
            entity.childFilesNames = entity.childFilesNames?.toMutableList()?.filter { it != item.name }?.toTypedArray()
            val fileType = entity.fileType
            // The lists find the group by equality, and the stored element may be a different
            // object from entity. So the new size, count and names are copied onto the stored
            // element, first in the type list and then in the all list.
            val list = model.getEntriesFor(fileType)
            if (list != null) {
                if (list.contains(entity)){
                    val indexOf = list.indexOf(entity)
                    if (indexOf >= 0 && indexOf < list.size) {
                        list[indexOf].size =  entity.size
                        list[indexOf].groupCount =  entity.groupCount
                        list[indexOf].childFilesNames =  entity.childFilesNames
                    }
                }
            }
            val allList = model.getEntriesFor("all")
            if (allList != null) {
                if (allList.contains(entity)){
                    val indexOf = allList.indexOf(entity)
                    if (indexOf >= 0 && indexOf < allList.size) {
                        allList[indexOf].size =  entity.size
                        allList[indexOf].groupCount =  entity.groupCount
                        allList[indexOf].childFilesNames =  entity.childFilesNames
                    }
                }
            }
        }

        /**
         * The callback runs from onEnd with an empty list, so the caller is told the request ended
         * rather than given the removed files.
         */
        override fun onEnd() {
            super.onEnd()
            callback?.invoke(emptyList())
        }
    }
    fun deleteInGroup(context: Context, groupId: String, fileUrl: String, entity: PiFileEntity.Entity, item: PiFileEntity.Entity, callback: ((List<PiFileEntity.Entity>) -> Unit)?) {
        val files = arrayOf(fileUrl)
        MediaDataModel.deleteGroupFilesAsync(context, groupId, files,GroupDeleteCallback(entity,item,this,callback))
    }

    /**
     * Issues eight clearing loads without a loading indicator, "all" first and then each type
     * code, so every list and count is fetched afresh.
     */
    fun loadAllTypes(context: Context) {
        loadData(context, fileType = "all", clear = true, hasLoading = false, endCallback = null)
        loadData(context, fileType = "np", clear = true, hasLoading = false, endCallback = null)
        loadData(context, fileType = "itp", clear = true, hasLoading = false, endCallback = null)
        loadData(context, fileType = "btp", clear = true, hasLoading = false, endCallback = null)
        loadData(context, fileType = "nv", clear = true, hasLoading = false, endCallback = null)
        loadData(context, fileType = "plv", clear = true, hasLoading = false, endCallback = null)
        loadData(context, fileType = "smv", clear = true, hasLoading = false, endCallback = null)
        loadData(context, fileType = "tlv", clear = true, hasLoading = false, endCallback = null)
    }

    fun refreshType(context: Context,type:String){
        var beforeName:String?
        getEntriesFor(type).also {
            // The first stored entry's fileUrl is passed as beforeName, with Int.MAX_VALUE as the
            // size and "asc" as the order; an empty or missing list passes null instead.
            beforeName = if (it != null && it.size >0) {
                it[0].fileUrl
            }else{
                null
            }
            loadData(context, beforeName, Int.MAX_VALUE, "asc", type)
        }
        // The unfiltered list is refreshed the same way, so both the chosen type and "all" pick up
        // new files.
        getEntriesFor("all").also {
            beforeName = if (it != null && it.size >0) {
                it[0].fileUrl
            }else{
                null
            }
            loadData(context, beforeName, Int.MAX_VALUE, "asc", "all")
        }
    }

    fun updateCounts(fileType: String, count: Int) {
        // Sets the count on chips whose type matches and reposts the list so observers redraw.
        // Because forEach returns Unit, also runs whenever the list is non-null, even when no chip
        // matches.
        captureList.value?.forEach { capture ->
            if (capture.type == fileType) {
                capture.count = count
            }
        }?.also { captureList.postValue(captureList.value) }

        // The selected chip can be a separate object from the one in captureList, since it starts
        // as a new CaptureEntity, so its count is set and posted on its own.
        val captureEntity = selectedCapture.value
        if (captureEntity != null && captureEntity.type == fileType) {
            captureEntity.count = count
            selectedCapture.postValue(captureEntity)
        }

        // For example, updateCounts("np", 5) while currentType is "np" posts 5 to currentCount;
        // any other type leaves it unchanged.
        if (currentType.value == fileType) {
            currentCount.postValue(count)
        }
    }
}
