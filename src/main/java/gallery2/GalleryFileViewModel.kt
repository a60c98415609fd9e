/*
 * Keeps a camera gallery's file list and total count as LiveData, filling it page by page and
 * trimming it after deletions. Loads go through queryFiles to listFilesAsync and land in
 * LoadDataCallback, which merges the result into entries via ListMerger and takes the count from
 * the response. Deletes go through deleteFilesAsync: on completion the list drops the deleted
 * urls, the count drops by the distinct urls, and an emptied list triggers reloadAll.
 * loadMoreFiles chains the two by listing files from a given url and then deleting them together
 * with extra urls.
 */
package gallery2

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.pi.pilot.go.ui.control2.LoadingCallback
import com.pi.pilot.go.ui.control2.gallery.MediaDataModel
import com.pi.pilot.go.utils.AsyncWork.ToastWorkCallback
import com.pi.pilot.open.entity.PiFileEntity
import com.pi.pilot.core.media.util.LogHelper as Logger
open class GalleryFileViewModel : MediaDataModel() {

    /**
     * Starts as an empty list rather than null, so the first non-reload merge and deleteFiles have
     * a list to work on.
     */
    val entries = MutableLiveData<List<PiFileEntity.Entity>>(ArrayList())
    /**
     * Holds the response's totalEntries, which can exceed entries.size because pages hold 20
     * entries by default; deleteFiles lowers it locally.
     */
    val totalCount = MutableLiveData(0)

    fun loadMoreFiles(context: Context, lastFileUrl: String, order: String, fileUrls: Array<String>, fileType: String) {
        // Int.MAX_VALUE asks for no page limit, so the callback receives as many entries from
        // lastFileUrl on as the query returns, and deletes them all plus fileUrls.
        queryFiles(context, lastFileUrl, Int.MAX_VALUE, order, fileType, UrlCollectingCallback(fileUrls, this, context))
    }

    // Deletes the urls of all queried files together with the given ones
    class UrlCollectingCallback(val deleteFileUrls: Array<String>, val viewModel: GalleryFileViewModel, val context: Context) : LoadingCallback<PiFileEntity>() {
        /**
         * Nothing is deleted when the entity or its entry list is null, not even deleteFileUrls.
         * Urls found both in the query and in deleteFileUrls are passed twice; deleteFiles counts
         * them once.
         */
        override fun onComplete(entity: PiFileEntity?) {
            super.onComplete(entity)
            if (entity != null) {
                val list = entity.entries
                if (list != null) {
                    val trs = ArrayList<String>()
                    for (entry in list) {
                        if (!TextUtils.isEmpty(entry.fileUrl)) {
                            trs.add(entry.fileUrl)
                        }
                    }
                    trs.addAll(deleteFileUrls)
                    viewModel.deleteFiles(context, trs.toTypedArray())
                }
            }
        }
    }

    /**
     * Local state changes only after the delete completes; with fileUrls [a, b] and entries [a,
     * c], entries become [c].
     */
    fun deleteFiles(context: Context, fileUrls: Array<String>) {
        deleteFilesAsync(context, fileUrls, object : LoadingCallback<Any>() {
            override fun onComplete(o: Any?) {
                super.onComplete(o)
                Logger.log(tag, "deleteQueried")
                val list = entries.getValue()
                if (list != null) {
                    // excludeUrls also re-sorts the remaining entries newest first.
                    val newList = ListMerger.excludeUrls(list, fileUrls)
                    Logger.log(tag, "list.size=${newList.size}")
                    // The count drops by the number of distinct urls requested: urls not in the
                    // list (loadMoreFiles) are deleted on the camera too. For example, with 3 urls
                    // where one is not in the list, the count falls by 3 and the list by 2.
                    totalCount.postValue(totalCount.getValue()?.minus(fileUrls.distinct().size))
                    entries.postValue(newList)

                    // An emptied list reloads a first page of type trp, whatever file type was
                    // shown before.
                    if (newList.size == 0) {
                        reloadAll(context)
                    }
                }
            }
        })
    }

    fun reloadAll(context: Context) {
        // A null fileUrl queries from the start and isReload discards current entries; size and
        // order take their defaults 20 and desc.
        loadDataByFileType(context, null, fileType = "trp", isReload = true)
    }

    fun queryFiles(context: Context, fileUrl: String?, size: Int, order: String, fileType: String, callback: ToastWorkCallback<PiFileEntity>) {
        listFilesAsync(context, fileUrl, size, order, arrayOf<String>(fileType), callback)
    }

    fun loadDataByFileType(context: Context, fileUrl: String?, size: Int = 20, order: String = "desc", fileType: String, isReload: Boolean = false) {
        queryFiles(context, fileUrl, size, order, fileType, LoadDataCallback(isReload, this))
    }

    class LoadDataCallback(val isReload: Boolean, val viewModel: GalleryFileViewModel) : LoadingCallback<PiFileEntity>() {
        override fun onComplete(entity: PiFileEntity?) {
            super.onComplete(entity)
            Logger.log(tag, "loadDataByFileType = $entity")
            if (entity != null) {
                // A reload starts from an empty list so old entries are replaced; otherwise the
                // new page is appended to the current ones, with no duplicate removal.
                val trs: List<PiFileEntity.Entity>? = if (isReload) ArrayList()
                    else viewModel.entries.getValue()
                val list = ListMerger.mergeLists(trs, entity.entries)
                // The count comes from the response, not from the merged list size.
                viewModel.totalCount.postValue(entity.totalEntries)
                viewModel.entries.postValue(list)
            }
        }
    }

    companion object ListMerger {
        private val tag = GalleryFileViewModel::class.java.simpleName

        /**
         * Sorts newest first: the swapped arguments put larger dateTimeZone values earlier, and
         * compareValues places null dates last.
         */
        class EntryDateComparator : Comparator<PiFileEntity.Entity> {
            override fun compare(o1: PiFileEntity.Entity, o2: PiFileEntity.Entity): Int {
                return compareValues(o2.dateTimeZone, o1.dateTimeZone)
            }
        }

        /**
         * Same ordering as EntryDateComparator; excludeUrls uses it.
         */
        class EntryDateComparatorB : Comparator<PiFileEntity.Entity> {
            override fun compare(o1: PiFileEntity.Entity, o2: PiFileEntity.Entity): Int {
                return compareValues(o2.dateTimeZone, o1.dateTimeZone)
            }
        }

        /**
         * Only existing entries with an empty fileUrl are dropped; new entries are appended as
         * given. For example, existing [a at 10, empty url at 5] plus new [b at 12] gives [b, a].
         */
        private fun mergeLists(list: List<PiFileEntity.Entity>?, entries: List<PiFileEntity.Entity>): List<PiFileEntity.Entity> {
            val mergedList = list?.filter { !TextUtils.isEmpty(it.fileUrl) }?.toMutableList() ?: ArrayList()

            mergedList.addAll(entries)

            if (mergedList.size > 1) {
                mergedList.sortWith(EntryDateComparator())
            }

            return mergedList
        }

        /**
         * Matches by exact fileUrl equality.
         */
        private fun excludeUrls(list: List<PiFileEntity.Entity>, deletedFileUrl: Array<String>): List<PiFileEntity.Entity> {
            val filteredList = list.filter { !deletedFileUrl.contains(it.fileUrl) }.sortedWith(EntryDateComparatorB())
            return filteredList.toMutableList()
        }
    }
}
