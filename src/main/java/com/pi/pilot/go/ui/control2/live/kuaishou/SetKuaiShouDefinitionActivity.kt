/*
 * Edits the live definition through three controls: a single-choice list of definitions, an
 * automatic-definition toggle, and a link to the bitrate list. Picking a row saves it with
 * saveOption. Tapping the switch saves the opposite of the current auto flag with
 * saveOptionWithCallback, and DefinitionEndCallback then calls loadOption. The list contents, the
 * auto layout's selected state and the list's visibility are all redrawn from
 * KuaiShouOptionHandler's liveData, so the screen shows the handler's data rather than local
 * state.
 */
package com.pi.pilot.go.ui.control2.live.kuaishou

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.control.OptionDataModel
import app.capture.ui.ModeSelectAdapter
import app.capture.ui.SelectAdapter
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pilot.go.databinding.ActivityLiveSetDefinition2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pi8895.R

class SetKuaiShouDefinitionActivity : BaseLoadingActivity(){
    private var binding: ActivityLiveSetDefinition2Binding? = null
    private var adapter: ModeSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //属性单选
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_set_definition2)
        applyTopMargin(binding!!.topLayout)

        TitleBarHelper().initWithTitleRes(this, R.string.live_definition)
        adapter = ModeSelectAdapter(this@SetKuaiShouDefinitionActivity, "", "",  null)
            .apply {
                setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
                    override fun onItemSelected(position: Int, item: String) {
                        KuaiShouOptionHandler.getInstance().saveOption(
                            this@SetKuaiShouDefinitionActivity,
                            "_kuaiShou\$definition",
                            item
                        )
                    }
                })
            }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding!!.recyclerView.adapter = adapter
        setupClickListeners()
        observeData()
    }

    fun setupClickListeners() {
        binding!!.switchImage.setOnClickListener{ v ->
            val vm = KuaiShouOptionHandler.getInstance().liveData.value
            if (vm != null) {
                // Saves the inverse of the current flag, so true becomes false and false becomes
                // true. The callback then reloads the options, so liveData carries the stored
                // value afterwards.
                KuaiShouOptionHandler.getInstance().saveOptionWithCallback(
                    this@SetKuaiShouDefinitionActivity, "_kuaiShou\$autoDefinitionAble",
                    !vm.`_kuaiShou$panorama$autoDefinitionAble`, DefinitionEndCallback(this)
                )
            }
        }
        binding!!.bitrateLayout.setOnClickListener {
            startActivity(Intent(this@SetKuaiShouDefinitionActivity, SetKuaiShouBitrateListActivity::class.java))
        }
    }
    fun observeData() {
        KuaiShouOptionHandler.getInstance().liveData.observe(this) {
            adapter?.setData(
                it.`_kuaiShou$panorama$definition`,
                it.`_kuaiShou$panorama$definitionSupport`
            )
            binding!!.definitionAutoLayout.isSelected = it.`_kuaiShou$panorama$autoDefinitionAble`
            // While auto definition is on, the manual list is hidden, so a row can only be picked
            // when auto is off.
            binding!!.recyclerView.visibility = if (it.`_kuaiShou$panorama$autoDefinitionAble`) View.GONE else View.VISIBLE
        }
    }

    /**
     * Holds the activity only so it can be passed to loadOption once the save ends.
     */
    private class DefinitionEndCallback(val activity: SetKuaiShouDefinitionActivity) :
        OptionDataModel.OptionCallback {
        override fun onEnd() {
            KuaiShouOptionHandler.getInstance().loadOption(activity)
        }
    }

    companion object {
        private val TAG = SetKuaiShouDefinitionActivity::class.java.simpleName

    }


}
