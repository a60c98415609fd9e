/*
 * Lists the files of one capture and lets the user select and delete them. The shared
 * GalleryFileViewModel supplies the file entries and total count, and updateFileList passes the
 * entries to mViewModel.loadFiles. The LiveData on mViewModel then drive the title bars, the empty
 * view, the adapter and the delete controls. Selection is stored on the entities themselves, so
 * each toggle changes them and then reposts the same files list to make the observers redraw.
 * onCreate must create mViewModel before setupRecyclerView and observeViewModel run, because both
 * read it.
 */
package com.pi.pilot.go.ui.control2.roam

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.DividerItemDecoration
import com.pi.pi8895.R
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.databinding.ActivityRoamListBinding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.go.ui.control2.gallery.GyroSettingsFragment
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamListViewModel
import com.pi.pilot.open.entity.PiFileEntity
import androidx.appcompat.app.AlertDialog
import gallery2.GalleryFileViewModel
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.camera.control.MotionTransitionListener

class RoamListActivity : BaseLoadingActivity() {
    companion object {
        val TAG = RoamListActivity::class.java.simpleName
    }

    /**
     * Inflated on first access, which happens in onCreate when the root is handed to
     * setContentView.
     */
    private val bindingLazy: ActivityRoamListBinding by lazy { ActivityRoamListBinding.inflate(layoutInflater) }
    private val binding: ActivityRoamListBinding get() = bindingLazy
    /**
     * Created when the activity is constructed, before onCreate. Besides feeding totalCount and
     * entries, it handles page loads, reloads and deletions for this screen.
     */
    private val dataModel = ViewModelHelper.createAppViewModel(PilotGoApplication.instance, GalleryFileViewModel::class.java)
    private val adapter = RoamListAdapter()
    /**
     * Assigned in onCreate before any observer or listener can read it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: RoamListViewModel
    /**
     * Kept so that a selection change or either dialog button can dismiss it. It is null while no
     * dialog is showing.
     */
    private var deleteDialog: AlertDialog? = null

    private fun observeViewModel() {
        dataModel.totalCount.observe(this) { count ->
            val entity = mViewModel.capture.value
            entity?.let {
                // This changes the entity in place without setting capture again, so the title is
                // refreshed here directly.
                it.count = count
                binding.layoutTopNormal.mTitle.text = String.format(this@RoamListActivity.getString(R.string.item), count)
            }
        }
        // Entries go through updateFileList, which drops them while capture has no value.
        dataModel.entries.observe(this) { fileEntries ->
            updateFileList(fileEntries)
        }

        mViewModel.capture.observe(this) { capture ->
            val size = capture.count
            binding.layoutTopNormal.run {
                mTitle.text = String.format(this@RoamListActivity.getString(R.string.item), size)
                mIcon3.setImageResource(R.drawable.camera_mode_photo_tours)
            }
        }

        mViewModel.files.observe(this){ files ->
            Logger.d(TAG,"mAlbumLiveData observe data=${files.size}")
            // The empty view follows the entries with a fileUrl, the same ones that reach the
            // adapter.
            binding.grpEmpty.visibility = if (files.none { it.fileUrl?.isNotEmpty() == true }) View.VISIBLE else View.INVISIBLE
            // filterSelected gets the full list, including entries without a fileUrl, while the
            // adapter gets only the filtered entries.
            mViewModel.filterSelected(files)
            val avaliable = mutableListOf<PiFileEntity.Entity>()
            files.forEach {
                if (it.fileUrl?.isNotEmpty() == true){
                    avaliable.add(it)
                }
            }
            adapter.loadData(avaliable)
        }
        mViewModel.selectedFiles.observe(this){ selectedFiles ->
            binding.layoutTopSelecting.tvTitle.text = if (selectedFiles.isNullOrEmpty()) {
                this@RoamListActivity.getString(R.string.please_select_photo)
            } else {
                String.format(this@RoamListActivity.getString(R.string.item), selectedFiles.size)
            }
            mViewModel.capture.value?.let { capture ->
                mViewModel.editable.postValue(selectedFiles.isNotEmpty() && selectedFiles.size == mViewModel.files.value?.size && capture.count != 0)
            }
            // Any change to the selection closes a delete dialog that is still open.
            dismissDeleteDialog()
        }
        mViewModel.menuOpen.observe(this) { isSelectMode ->
            binding.layoutTopSelecting.root.visibility = if (isSelectMode) View.VISIBLE else View.GONE
            if (isSelectMode){
                binding.layoutTopSelecting.tvTitle.text = getString(R.string.please_select_photo)
            }else{
                // When select mode closes, every entity is deselected and the list is reposted.
                // The files observer then reruns filterSelected and reloads the adapter with no
                // selections.
                mViewModel.files.value?.let { list ->
                    list.forEach { item ->
                        item.isSelected = false
                    }
                }
                (mViewModel.files as MutableLiveData<List<PiFileEntity.Entity>?>).postValue(mViewModel.files.value)
            }
            // Tells the adapter whether taps should select items. The delete bar and the add
            // button swap visibility with the mode.
            adapter.selectMode = isSelectMode
            binding.clDelete.visibility = if (isSelectMode) View.VISIBLE else View.GONE
            binding.ivAdd.visibility = if (isSelectMode) View.GONE else View.VISIBLE
        }
        // busy only switches the inverse-selection icon here. The actual inversion happens in
        // onToggleSelectionModeClick.
        mViewModel.busy.observe(this) { selecting ->
            if (selecting) {
                binding.layoutTopSelecting.ivMenuSelect.setImageResource(R.drawable.menu_select_inverse_on)
            }else{
                binding.layoutTopSelecting.ivMenuSelect.setImageResource(R.drawable.menu_select_inverse_off)
            }
        }
        mViewModel.editable.observe(this){ isAll ->
            if (isAll) {
                binding.layoutTopSelecting.ivModel.setImageResource(R.drawable.menu_select_all_on)
            }else{
                binding.layoutTopSelecting.ivModel.setImageResource(R.drawable.menu_select_all_off)
            }
        }
    }

    private fun dismissDeleteDialog() {
        deleteDialog?.dismiss()
        deleteDialog = null
    }

    private fun setupRecyclerView() {
        binding.rvList.also { lv ->
            lv.layoutManager = LinearLayoutManager(this)
            lv.adapter = adapter
            lv.addItemDecoration(DividerItemDecoration(this))
            lv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Casting is valid because the layout manager is set to a LinearLayoutManager
                    // in setupRecyclerView.
                    val gridLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    mViewModel.capture.value?.let {
                        // A page load needs all of these: a downward scroll, more files on the
                        // device than in the adapter, and no load in progress. The position test
                        // passes once the last completely visible position reaches the
                        // third-from-last item or any later one.
                        Logger.d(TAG, "onScrolled count=${adapter.itemCount}")
                        // load the next page once scrolled close to the end of the list
                        if (dy>0 && it.count>adapter.itemCount && loadingModel.loading.value==false && gridLayoutManager.findLastCompletelyVisibleItemPosition() >= adapter.itemCount - 3) {
                            Logger.d(TAG, "GalleryListAdapter onScrolled 已经滚动到底部啦!")
                            dataModel.run {
                                loadDataByFileType(
                                    context = this@RoamListActivity,
                                    fileUrl = adapter.getLastItem().fileUrl,
                                    fileType = it.type
                                )
                            }
                        }
                    }

                }
            })

            adapter.listener = object : RoamListAdapter.ItemActionListener {
                override fun onItemClick(itemView: View, entity: PiFileEntity.Entity, position: Int) {
                    // Reposting the files list makes the files observer pass it to filterSelected
                    // and reload the adapter.
                    mViewModel.files.value?.let { items ->
                        items.forEach { item ->
                            if (item == entity) {
                                item.isSelected = entity.isSelected
                            }
                        }
                    }
                    (mViewModel.files as MutableLiveData<List<PiFileEntity.Entity>?>).postValue(mViewModel.files.value)
                }

                // Opens the player only once a capture has loaded. Neither the entity nor the
                // position is passed on.
                override fun onItemLongClick(itemView: View, entity: PiFileEntity.Entity, position: Int) {
                    mViewModel.capture.value?.let {
                        RoamPlayerActivity.launch(this@RoamListActivity)
                    }
                }

            }
        }
    }

    private fun updateFileList(fileEntries: List<PiFileEntity.Entity>) {
        mViewModel.capture.value?.let {
            // The capture count travels with the entries so the view model knows the device total.
            // While capture is unset, the entries are ignored.
            mViewModel.loadFiles(fileEntries, it.count)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.also { setContentView(it) }
        // Must come before setupRecyclerView and observeViewModel, both of which read mViewModel.
        mViewModel = RoamListViewModel(this).apply {
            attachView(this@RoamListActivity)
        }
        setupRecyclerView()
        observeViewModel()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model after the activity is destroyed; mViewModel is always set here
        // because onCreate assigned it.
        mViewModel.release()
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so returning from another
        // screen refreshes the list.
        dataModel.reloadAll(this)
    }
    private fun showDeleteDialog(count: Int) {
        // Zero or negative counts show no dialog, and deleteDialog keeps its old value.
        if (count<=0) return
        deleteDialog = AlertDialog.Builder(this)
            .setMessage("删除 $count 项照片或视频")
            .setPositiveButton(R.string.file_delete) { dialog, which ->
                mViewModel.requestDelete { deleteList, captureType, hasMore->
                    if (hasMore) {
                        dataModel.run {
                            loadMoreFiles(this@RoamListActivity, adapter.getLastItem().fileUrl, "desc", deleteList.toTypedArray(), captureType.type)
                        }
                    }else{
                        dataModel.deleteFiles(this@RoamListActivity, deleteList.toTypedArray())
                    }
                }
                mViewModel.closeMenuSelect()
                dismissDeleteDialog()
            }
            .setNegativeButton(R.string.file_cancel) { dialog, which ->
                dismissDeleteDialog()
            }
            .create()
        deleteDialog?.show()
    }


    private fun setupMotionTransition() {
        binding.mlTypes.apply {
            // Each call installs a new listener that replaces the previous one. When the end
            // transition completes, the listener removes whatever fragment sits in fl_types.
            setTransitionListener(object : MotionTransitionListener() {
                override fun onEndTransitionCompleted(motionLayout: MotionLayout?, stateId: Int) {
                    super.onEndTransitionCompleted(motionLayout, stateId)
                    supportFragmentManager.findFragmentById(R.id.fl_types)?.let {
                        supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                    }
                }
            })
            // Moves the panel back to its start state.
            transitionToStart()
        }
    }
    private fun showFragment(fragment: Fragment) {
        // The fragment is tagged with its simple class name. commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_types,
            fragment,
            fragment.javaClass.getSimpleName()
        ).commitAllowingStateLoss()
        // Animates the panel to its end state to reveal the fragment.
        binding.mlTypes.transitionToEnd()
    }
    private fun bindClickListeners() {
        binding.layoutTopNormal.root.findViewById<View>(R.id.iv_back).setOnClickListener { handleBackPress() }
        binding.layoutTopNormal.mIcon1.setOnClickListener { onPrimaryActionClick(it) }
        binding.layoutTopSelecting.ivBack.setOnClickListener { onSecondaryActionClick(it) }
        binding.layoutTopSelecting.ivMenuSelect.setOnClickListener { onToggleSelectionModeClick(it) }
        binding.layoutTopSelecting.ivModel.setOnClickListener { onToggleSelectAllClick(it) }
        binding.clDelete.setOnClickListener { onDeleteButtonClick(it) }
        binding.ivAdd.setOnClickListener { onOpenRoamClick(it) }
        binding.rvList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener(){
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                Logger.d(TAG,"SimpleOnItemTouchListener onInterceptTouchEvent")
                // While mlTypes has a non-zero target position, the touch is consumed so it never
                // reaches a list item. The panel is also told to close. At zero the touch passes
                // through, though setupMotionTransition still runs.
                val result = binding.mlTypes.targetPosition != 0f
                setupMotionTransition()
                return result
            }

        })
        binding.rootLayout.setOnClickListener { onCloseMotionClick(it) }
        // Tapping the normal title bar opens GyroSettingsFragment in the sliding panel.
        binding.layoutTopNormal.mRoot.setOnClickListener { onSwitchFragmentClick(it) }
    }

    private fun onPrimaryActionClick(view: View) {
        mViewModel.openMenuSelect()
    }

    private fun onSecondaryActionClick(view: View) {
        mViewModel.closeMenuSelect()
    }

    private fun onToggleSelectionModeClick(view: View) {
        // A null busy value counts as false, so the first tap posts true.
        val isBusy = mViewModel.busy.value
        mViewModel.busy.postValue(!(isBusy == true))
        // Each entity's selection is flipped. For example, with three files of which the first is
        // selected, the other two end up selected.
        mViewModel.files.value?.let { items ->
            items.forEach { item ->
                item.isSelected = !item.isSelected
            }
        }
        (mViewModel.files as MutableLiveData<List<PiFileEntity.Entity>?>).postValue(mViewModel.files.value)
    }

    private fun onToggleSelectAllClick(view: View) {
        // If editable is false or null, every entity is selected; if it is true, every entity is
        // cleared. The selectedFiles observer then recomputes editable from the result.
        val isEditable = mViewModel.editable.value
        mViewModel.editable.postValue(!(isEditable == true))
        mViewModel.files.value?.let { items ->
            items.forEach { item ->
                item.isSelected = !(isEditable == true)
            }
        }
        (mViewModel.files as MutableLiveData<List<PiFileEntity.Entity>?>).postValue(mViewModel.files.value)
    }

    private fun onDeleteButtonClick(view: View) {
        // A null selection counts as 0, which showDeleteDialog ignores.
        val count = mViewModel.selectedFiles.value?.size ?: 0
        Logger.d(TAG, "onItemClick count = $count")
        showDeleteDialog(count)
    }




    private fun onOpenRoamClick(view: View) {
        RoamActivity.start(this)
    }

    private fun onCloseMotionClick(view: View) {
        // Closing the panel works the same way as the list's touch interception: it installs the
        // listener and transitions back to start.
        setupMotionTransition()
    }


    private fun onSwitchFragmentClick(view: View) {
        showFragment(GyroSettingsFragment())
    }


}
