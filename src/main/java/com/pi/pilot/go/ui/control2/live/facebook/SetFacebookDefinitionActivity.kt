/*
 * Drives the Facebook panorama definition screen: a list of definition modes, an auto-definition
 * switch and a row that opens the bitrate list. Picking a mode saves it through
 * FacebookOptionStore. Toggling auto negates the current flag, saves it with a callback, and that
 * callback reloads the options so the live data emits again. One observer sets the selected mode,
 * the switch state and whether the manual list is visible.
 */
package com.pi.pilot.go.ui.control2.live.facebook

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

class SetFacebookDefinitionActivity(): BaseLoadingActivity() {
    companion object {
        private val TAG = SetFacebookDefinitionActivity::class.java.simpleName
    }

    private var binding: ActivityLiveSetDefinition2Binding? = null
    private var adapter: ModeSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil.setContentView inflates the layout and sets it as content in one call,
        // so no separate inflate step is needed.
        binding  = DataBindingUtil.setContentView(this, R.layout.activity_live_set_definition2)
        applyTopMargin(binding!!.topLayout)

        TitleBarHelper().initWithTitleRes(this,R.string.live_definition)

        adapter = ModeSelectAdapter(this,"_facebook","",null)
        adapter?.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                val optionStore = FacebookOptionStore.getInstance()
                // The backslash escapes the dollar sign so the key keeps a literal "$" instead of
                // starting a string template.
                optionStore.saveOption(this@SetFacebookDefinitionActivity,"_facebook\$definition",item)
            }
        })

        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding!!.recyclerView.setAdapter(adapter)

        // Both helpers dereference binding with !!, so they must run after it is assigned above.
        setClickListeners()

        addObservers()



    }

    private fun setClickListeners() {
        // switchImage toggles auto definition, and bitrateLayout opens the bitrate list screen.
        binding!!.switchImage.setOnClickListener { v -> onAutoDefinitionClick(v) }
        binding!!.bitrateLayout.setOnClickListener { v -> onBitrateListClick(v) }
    }

    /**
     * Does nothing until the store has emitted at least once, because the new flag is computed by
     * negating the current one; for example, a current true is saved as false.
     */
    fun onAutoDefinitionClick(view: View?) {
        val optionStore = FacebookOptionStore.getInstance()
        val optionInfo = optionStore.liveData.value
        if (optionInfo != null) {
            // Toggle auto definition, then reload the options once the camera answers
            optionStore.saveOptionWithCallback(
                this,
                "_facebook\$autoDefinitionAble",
                !optionInfo.`_facebook$panorama$autoDefinitionAble`,
                AutoDefinitionEndListener(this)
            )
        }

    }

    fun onBitrateListClick(view: View?) {
        startActivity(Intent(this,SetFacebookBitrateListActivity::class.java))
    }


    /**
     * A single observer keeps the mode list, the auto flag and the list visibility consistent with
     * the same option snapshot.
     */
    private fun addObservers() {
        val optionStore = FacebookOptionStore.getInstance()
        optionStore.liveData.observe(this) { optionInfo ->
            adapter?.setData(
                optionInfo.`_facebook$panorama$definition`,
                optionInfo.`_facebook$panorama$definitionSupport`)

            // isSelected on the auto row lets its drawable state show whether auto definition is
            // on.
            binding!!.definitionAutoLayout.isSelected = optionInfo.`_facebook$panorama$autoDefinitionAble`
            // The manual definition list is hidden while auto definition is on
            binding!!.recyclerView.visibility =
                if (optionInfo.`_facebook$panorama$autoDefinitionAble`) View.GONE
                else View.VISIBLE
        }

    }

    /**
     * As a plain nested class it has no implicit outer reference; it holds the activity explicitly
     * only to pass it to loadOption when the save completes.
     */
    private class AutoDefinitionEndListener internal constructor(private val activity: SetFacebookDefinitionActivity) :
        OptionDataModel.OptionCallback {
        override fun onEnd() {
            val optionStore = FacebookOptionStore.getInstance()
            optionStore.loadOption(activity)
        }
    }




}
