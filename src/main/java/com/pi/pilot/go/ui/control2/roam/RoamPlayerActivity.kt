/*
 * Hosts the roam player screen. onCreate inflates the layout, pads the top bar, builds a
 * RoamPlayerModel, binds it to the layout, observes it and wires the click handlers, in that
 * order. The model's playing LiveData is the shared state: the status button flips it, and the
 * observer shows or hides the status tip. The delete, upload and map buttons only show toasts. The
 * more and close buttons show and hide the detail panel, and onDestroy releases the model.
 */
package com.pi.pilot.go.ui.control2.roam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pi.pilot.go.databinding.ActivityRoamPlayerBinding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel
import com.pi.pilot.go.utils.ToastUtils

class RoamPlayerActivity : BaseLoadingActivity() {

    val binding by lazy { ActivityRoamPlayerBinding.inflate(layoutInflater) }
    lateinit var viewModel: RoamPlayerModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyTopPadding(binding.layoutTop.clTopContent)
        // This must run before observeViewModel, because observeViewModel reads the lateinit
        // viewModel that bindViewModel assigns.
        bindViewModel()
        observeViewModel()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is lateinit, so this relies on onCreate having reached bindViewModel.
        viewModel.release()
    }

    fun bindViewModel() {
        viewModel = RoamPlayerModel(this).also {
            it.attachView(this)
        }

        binding.setModel(viewModel)
    }

    fun observeViewModel() {
        viewModel.playing.observe(this) {
            binding.layoutTop.tvStatusTip.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    fun bindClickListeners() {
        binding.layoutTop.ivBack.setOnClickListener { onBackClick(it) }
        binding.layoutTop.tvStatus.setOnClickListener { onPlayerToggleClick(it) }
        binding.layoutTop.ivMap.setOnClickListener { onMapDataClick(it) }

        binding.layoutBottom.ivDelete.setOnClickListener { onDeleteClick(it) }
        binding.layoutBottom.ivUpload.setOnClickListener { onUploadClick(it) }
        binding.layoutBottom.ivMore.setOnClickListener { onShowPanelClick(it) }
        binding.layoutDetail.ivClose.setOnClickListener { onHidePanelClick(it) }
    }

    private fun onBackClick(v: View) {
        handleBackPress()
    }

    private fun onPlayerToggleClick(v: View) {
        // A null playing value counts as not playing, so the first tap posts true. postValue
        // delivers later on the main thread, so value can still hold the old state right after a
        // tap.
        val playing = viewModel.playing.value == true
        viewModel.playing.postValue(!playing)
    }

    private fun onMapDataClick(v: View) {
        ToastUtils.showToast(this, "漫游小地图数据")
    }

    private fun onDeleteClick(v: View) {
        ToastUtils.showToast(this, "删除...")
    }

    private fun onUploadClick(v: View) {
        ToastUtils.showToast(this, "上传...")
    }

    private fun onShowPanelClick(v: View) {
        binding.layoutDetail.root.visibility = View.VISIBLE
    }

    private fun onHidePanelClick(v: View) {
        binding.layoutDetail.root.visibility = View.GONE
    }

    companion object Launcher {
        /**
         * Starts the player with a bare intent that carries no extras.
         */
        fun launch(context: Context) {
            val intent = Intent(context, RoamPlayerActivity::class.java)
            context.startActivity(intent)
        }
    }
}
