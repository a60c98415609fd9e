/*
 * Lists gallery files for the new camera type, taken from GalleryRemoteDataModel when the online
 * extra is set and from GalleryLocalDataModel otherwise. setFileType swaps the one LiveData that
 * listObserver watches, and each list it delivers goes through showList into the view model and
 * the adapter. Online, scrolling to the bottom loads more files. In select mode the view model
 * keeps the selection and calls back through GalleryActionListener to download or delete it.
 * EventBus download events update single rows.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityListGalleryBinding
import com.pi.pilot.go.dialog.CommonDialogFragment
import com.pi.pilot.go.dialog.DialogModel
import com.pi.pilot.go.dialog.TagDialogListener
import com.pi.pilot.go.ui.control.gallery.GalleryActivity
import com.pi.pilot.open.entity.PiFileEntity
import image.DownloadProgressEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import com.pi.pilot.core.media.util.LogHelper as Logger

/**
 * The gallery list of the new camera type: the camera's files when online, the phone's gallery
 * (PiMediaProvider) when not. Files are shown by capture type and grouped by month; in select
 * mode the selection can be downloaded or deleted.
 */
class GalleryListActivity : BaseControlActivity(), GalleryActionListener {
    companion object {
        private val TAG = GalleryListActivity::class.java.simpleName
        /**
         * This Intent extra is read once in onCreate. When it is missing, the screen is offline.
         */
        private const val EXTRA_ONLINE = "is_online"

        fun newIntent(context: Context, online: Boolean): Intent {
            return Intent(context, GalleryListActivity::class.java).putExtra(EXTRA_ONLINE, online)
        }
    }

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    val binding: ActivityListGalleryBinding by lazy { ActivityListGalleryBinding.inflate(layoutInflater) }
    lateinit var viewModel: GalleryListViewModel
    lateinit var adapter: GalleryAdapter
    private var online = false
    /**
     * The capture type shown and passed to the models. It starts as "all".
     */
    var fileType = "all"
    private var selectMode = false
    /**
     * The LiveData that listObserver is attached to. It stays null until the first setFileType,
     * which also keeps that first call from loading.
     */
    private var shown: LiveData<MutableList<PiFileEntity.Entity>>? = null
    /**
     * A single instance, so setFileType can detach it from the old list. A null list shows as
     * empty, which brings up the empty layout.
     */
    private val listObserver = Observer<MutableList<PiFileEntity.Entity>?> { showList(it ?: mutableListOf()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        online = intent.getBooleanExtra(EXTRA_ONLINE, false)
        // Disconnect dialogs matter only while the camera's files are shown.
        isActive = online
        setContentView(binding.root)
        viewModel = GalleryListViewModel(this, online)
        viewModel.attach(this)
        adapter = GalleryAdapter(this, mutableListOf())
        adapter.setItemListener(object : GalleryAdapter.OnGalleryItemListener<PiFileEntity.Entity> {
            override fun onItemSelected(view: View, position: Int, entity: PiFileEntity.Entity, selectedList: List<PiFileEntity.Entity>) {
                // The view model keeps the selection, and its selectedItems drive the count in
                // numText.
                viewModel.toggleSelection(entity)
            }

            override fun onItemClick(view: View, entity: PiFileEntity.Entity) {
                startActivity(GalleryPlayerActivity.createIntent(this@GalleryListActivity, online, entity))
            }
        })
        // Three columns, with GridSpacingItemDecoration adding the gaps.
        binding.listView.layoutManager = GridLayoutManager(this, 3)
        binding.listView.addItemDecoration(GridSpacingItemDecoration(this))
        binding.listView.adapter = adapter
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The camera lists its files a page at a time; the next page loads at the bottom.
                if (online && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    // Loads only while fewer files are shown than the camera's count for the type.
                    // For example, 60 shown of 75 calls loadData with the last shown fileUrl. 75
                    // of 75, or no known count, loads nothing.
                    val shownCount = shown?.value?.size ?: 0
                    if (shownCount < remoteModel().getCountFor(fileType).value ?: 0) {
                        remoteModel().loadData(this@GalleryListActivity, adapter.getLastEntity()?.fileUrl, fileType = fileType)
                    }
                }
            }
        })
        binding.topLayoutBinding.ivBack.setOnClickListener { finish() }
        binding.topLayoutBinding.tvSelect.setOnClickListener { setSelectMode(!selectMode) }
        binding.topLayoutBinding.ivModel.setOnClickListener { toggleTypeFilter() }
        binding.deleteText.setOnClickListener { viewModel.onDeleteClicked() }
        binding.downloadText.setOnClickListener { viewModel.onDownloadClicked() }
        binding.downloadText.visibility = if (online) View.VISIBLE else View.GONE
        viewModel.selectedItems.observe(this) { binding.numText.text = it.size.toString() }
        // shown is still null here, so setFileType only attaches the observer, and load() below
        // does the first fetch.
        setFileType(CaptureEntity("all"))
        // The phone's type lists count their files only while observed; the filter shows every count.
        if (!online) captureTypesAll.forEach { entriesOf(it.type).observe(this) {} }
        load()
    }

    private fun remoteModel() = GalleryRemoteDataModel.getInstance()

    private fun localModel() = GalleryLocalDataModel.getInstance()

    private fun load() {
        if (online) {
            remoteModel().loadData(this, fileType = fileType, clear = true, hasLoading = true)
        } else {
            localModel().loadAllAsync(this, null)
        }
    }

    /**
     * Any type outside the seven named ones, "all" included, reads allEntries from the chosen
     * source.
     */
    private fun entriesOf(type: String): LiveData<MutableList<PiFileEntity.Entity>> {
        val remote = remoteModel()
        val local = localModel()
        return when (type) {
            "np" -> if (online) remote.npEntries else local.npEntries
            "itp" -> if (online) remote.itpEntries else local.itpEntries
            "btp" -> if (online) remote.btpEntries else local.btpEntries
            "nv" -> if (online) remote.nvEntries else local.nvEntries
            "tlv" -> if (online) remote.tlvEntries else local.tlvEntries
            "smv" -> if (online) remote.smvEntries else local.smvEntries
            "plv" -> if (online) remote.plvEntries else local.plvEntries
            else -> if (online) remote.allEntries else local.allEntries
        }
    }

    /**
     * Shows the files of the entity's capture type; CaptureFilterFragment calls it when one is
     * picked.
     */
    fun setFileType(entity: CaptureEntity) {
        fileType = entity.type
        if (online) {
            // postValue delivers later on the main thread, so these values are not yet set when
            // the lines below run.
            remoteModel().currentType.postValue(fileType)
            remoteModel().selectedCapture.postValue(entity)
            // Reloads only on a later switch whose type's entries are null or empty in the model.
            // The first call, and a type already loaded, reuse what the model holds.
            if (shown != null && remoteModel().getEntriesFor(fileType).isNullOrEmpty()) {
                remoteModel().loadData(this, fileType = fileType, clear = true, hasLoading = true)
            }
        } else {
            localModel().currentFileType.postValue(fileType)
        }
        binding.topLayoutBinding.tvTitle.text = getCaptureTypeLabel(this, fileType)
        // Detached first so that only the chosen type's list feeds showList. A LiveData that
        // already holds a value delivers it once the activity is started.
        shown?.removeObserver(listObserver)
        shown = entriesOf(fileType).also { it.observe(this, listObserver) }
    }

    private fun showList(list: MutableList<PiFileEntity.Entity>) {
        Logger.log(TAG, "showList fileType=$fileType size=${list.size}")
        if (online) {
            // Only the camera's list is synced into the view model.
            viewModel.syncRemoteList(list)
        }
        viewModel.items.setValue(list)
        adapter.updateData(list)
        // The empty layout follows each delivered list, including the empty one made from a null
        // value.
        binding.emptyLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setSelectMode(mode: Boolean) {
        selectMode = mode
        binding.topLayoutBinding.tvSelect.setText(if (mode) R.string.file_cancel else R.string.file_select)
        if (!mode) {
            // The set is cleared in place and then set again, so its observers run and numText
            // falls to 0.
            viewModel.selectedItems.value.clear()
            viewModel.selectedItems.setValue(viewModel.selectedItems.value)
            adapter.selectedEntities.clear()
        }
        adapter.setSelectMode(mode)
        binding.deleteGroup.visibility = if (mode) View.VISIBLE else View.GONE
    }

    private fun toggleTypeFilter() {
        val shownFilter = supportFragmentManager.findFragmentById(R.id.ml_types)
        if (shownFilter != null) {
            // A filter already shown is closed instead. commitAllowingStateLoss lets this run even
            // after the state has been saved.
            supportFragmentManager.beginTransaction().remove(shownFilter).commitAllowingStateLoss()
            binding.typesLayout.transitionToStart()
            return
        }
        val captureList = if (online) remoteModel().captureList else localModel().captureList
        @Suppress("UNCHECKED_CAST")
        val fragment = CaptureFilterFragment(captureList as androidx.lifecycle.MediatorLiveData<List<CaptureEntity>>)
        // The filter gets a CaptureEntity of the current type as its argument.
        fragment.arguments = CaptureFilterFragment.newArguments(CaptureEntity(fileType))
        supportFragmentManager.beginTransaction().replace(R.id.ml_types, fragment).commitAllowingStateLoss()
        binding.typesLayout.transitionToEnd()
    }

    override fun onEntitiesChanged(vararg deleteEntities: PiFileEntity.Entity?) {
        for (entity in deleteEntities) {
            if (entity != null) {
                // Refreshes only each changed row, and null entries are skipped.
                adapter.notifyItemChanged(adapter.findPosition(entity))
            }
        }
    }

    /**
     * From onDownloadClicked: the selected files not yet on the phone are downloaded.
     */
    override fun onDownloadUpdate(unDownloadSize: Int, downloadedSize: Int) {
        if (unDownloadSize > 0) {
            // Only files not yet on the phone are fetched. Select mode ends either way.
            viewModel.downloadMissing()
        }
        setSelectMode(false)
    }

    override fun onDownloadFinished() {
        setSelectMode(false)
    }

    /**
     * From onDeleteClicked, as the older gallery asks: on OK the selection is deleted, online on the
     * camera and then its copies on the phone, offline from the phone; Cancel keeps it.
     */
    override fun onDownloadProgress(unDownloadSize: Int, downloadedSize: Int) {
        CommonDialogFragment.CommonDialogBuilder(47)
            .confirmText(getString(R.string.file_tip_title))
            .cancelText(GalleryActivity.deleteQuestion(this, unDownloadSize, downloadedSize))
            .subtitle(getString(R.string.file_delete))
            .content(getString(R.string.file_cancel))
            .listener(object : TagDialogListener() {
                override fun onPositive(dialogModel: DialogModel) {
                    super.onPositive(dialogModel)
                    deleteSelection()
                }
            })
            .build()
            .showDialog(supportFragmentManager)
    }

    private fun deleteSelection() {
        // Copied because setSelectMode(false) below clears the selection in place before the
        // camera's delete answers.
        val list = viewModel.selectedItems.value.toMutableList()
        if (online) {
            remoteModel().deleteFiles(this, list, fileType) { deleted ->
                deleted.forEach { adapter.removeItem(it) }
                // Of the phone's files, only those equal to a deleted camera file are deleted too.
                // With no phone list, nothing is deleted.
                viewModel.deleteLocalFiles(localModel().allEntries.value?.filter { deleted.contains(it) } ?: listOf())
            }
        } else {
            viewModel.deleteLocalFiles(list)
            list.forEach { adapter.removeItem(it) }
        }
        // Runs right away, so select mode ends before an online delete has finished.
        setSelectMode(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEvent(event: DownloadProgressEvent) {
        // Events for files not in the shown list are ignored. Matching is by fileUrl, and the
        // first hit wins.
        val entity = shown?.value?.firstOrNull { it.fileUrl == event.fileUrl } ?: return
        entity.downloadProgress = event.progress
        entity.downloadState = event.state
        adapter.notifyItemChanged(adapter.findPosition(entity))
    }

    /**
     * Offline the phone's list shows the new file; online the camera's list marks a finished
     * download as on the phone.
     */
    override fun onFileAdded(file: File, fileType: String) {
        // Online, the current list is shown again after the phone's reload, so syncRemoteList sees
        // the new file.
        localModel().loadAllAsync(this) { if (online) showList(shown?.value ?: mutableListOf()) }
    }

    override fun onFilesDeleted(urls: List<String>?) {
        // Online, the camera's list is left as it is.
        if (!online) {
            localModel().loadAllAsync(this, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }
}
