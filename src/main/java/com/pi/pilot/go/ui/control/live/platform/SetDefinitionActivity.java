/*
 * Shows a dialog-style list of live-stream definitions for one platform and lets the user pick
 * one. onCreate reads the platform id, auto flag and definition from the intent, builds a
 * SetDefinitionViewModel, registers itself as its ReadyListener, and installs a DefinitionAdapter
 * before asking the view model to load the list. When a load or a change finishes, the view model
 * calls onReady, which passes the view model's current list to the adapter so rows and selection
 * are redrawn. Tapping a row only sends the value to the view model. onResume rereads live options
 * each time the screen is shown.
 */
package com.pi.pilot.go.ui.control.live.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLiveSetDefinitionBinding;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.entity.PiLiveDefinitionList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.events.ReadyListener;
import app.ui.base.BaseDialogActivity;
import app.ui.base.DividerItemDecoration;
import app.ui.base.TitleBarHelper;
import com.pi.pilot.core.media.util.LogHelper;

public class SetDefinitionActivity extends BaseDialogActivity implements ReadyListener {
    public static final String TAG = SetDefinitionActivity.class.getSimpleName();

    public SetDefinitionViewModel viewModel;
    public int platformId;

    /**
     * The extra keys must match the ones read in onCreate. The definition extra is only logged
     * there; the selected row comes from the list the view model loads.
     */
    public static Intent createIntent(Context context,@PiLivePlatformIds int platformId , boolean autoDefinition,String definition){
        Intent intent = new Intent(context, SetDefinitionActivity.class);
        intent.putExtra("platformId", platformId);
        intent.putExtra("autoDefinition",autoDefinition);
        intent.putExtra("definition",definition);
        return intent;
    }

    @Override
    public void onReady() {
        // Guards against onReady arriving before onCreate has assigned the adapter.
        if (adapter!=null){
            adapter.setDefinitionList(viewModel.getCurrentDefinitionList());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLiveSetDefinitionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_live_set_definition);
        applyTopMargin(binding.topLayout);
        new TitleBarHelper().initWithTitleRes(this, R.string.live_definition);
        Intent intent = getIntent();
        boolean autoDefinition = false;
        String definition = "";
        // With no intent, the defaults are platformId 0, autoDefinition false and definition "".
        // With an intent that lacks the extras, autoDefinition defaults to true instead.
        if (getIntent()!=null){
            platformId = intent.getIntExtra("platformId",0);
            autoDefinition = intent.getBooleanExtra("autoDefinition",true);
            definition = intent.getStringExtra("definition");
        }
        LogHelper.log(TAG,"onCreate,platformId:"+platformId+",autoDefinition:"+autoDefinition+",definition:"+definition);
        // The view model must exist before the adapter, because the adapter reads its list, and
        // its own row binding reads viewModel.getDefinition().
        viewModel = new SetDefinitionViewModel(this,platformId,autoDefinition);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);

        // The view model's list is still null here unless set elsewhere, so getItemCount returns 0
        // until onReady supplies the loaded list.
        adapter = new DefinitionAdapter(this, viewModel.getCurrentDefinitionList());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);
        // Started only after the adapter is attached, so the onReady fired on completion finds a
        // non-null adapter.
        viewModel.loadDefinitionList();
    }

    public DefinitionAdapter adapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // updateView only calls onReady while getView() is non-null, so detaching here keeps
            // late async completions away from this activity.
            viewModel.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so options changed on
        // screens opened through openEncode or openBitrateList are reread on return.
        viewModel.loadLiveOptions();
    }

    /**
     * It is an inner, non-static class so it can read the activity's platformId and viewModel
     * directly.
     */
    public class DefinitionAdapter extends RecyclerView.Adapter<DefinitionAdapter.DefinitionViewHolder> {
        public Context context;
        public PiLiveDefinitionList definitionList;

        public DefinitionAdapter(Context context, PiLiveDefinitionList definitionList) {
            this.context = context;
            setDefinitionList(definitionList);
        }

        /**
         * Filters in place: it overwrites the arrays of the object passed in, which is the view
         * model's own list. Example: values ["1920*960","3648*2280","3840*1920"] with names
         * [A,B,C] become ["1920*960","3840*1920"] and [A,C]. Running it again is harmless because
         * the removed values are gone.
         */
        public void setDefinitionList(PiLiveDefinitionList definitionList) {
            // Platform 5 does not offer the 3648*2280 definitions
            if (platformId == 5) {
                List definitionSet= new ArrayList();
                List definitionStrSet = new ArrayList();
                if (definitionList!=null && definitionList.definitionStrList!=null) {
                    // Index i pairs each value with its display name in definitionStrList, so both
                    // lists gain an entry together and stay aligned by position.
                    for(int i=0; i<definitionList.definitionList.length; i++) {
                        String item = definitionList.definitionList[i];
                        if(TextUtils.equals(item, "3648*2280") || TextUtils.equals(item,"3648*2280#2")){

                        }else {
                            definitionSet.add(item);
                            definitionStrSet.add(definitionList.definitionStrList[i]);
                        }
                    }
                    String[] list= new String[definitionSet.size()];
                    String[] listStr= new String[definitionStrSet.size()];
                    // Each toArray target is already exactly sized, so the returned arrays hold no
                    // trailing nulls.
                    definitionList.definitionList = (String[]) definitionSet.toArray(list);
                    definitionList.definitionStrList = (String[]) definitionStrSet.toArray(listStr);
                }
            }
            this.definitionList = definitionList;
            notifyDataSetChanged();
        }

        @Override
        public DefinitionAdapter.DefinitionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.control_item_select, parent, false);
            DefinitionAdapter.DefinitionViewHolder viewHolder = new DefinitionAdapter.DefinitionViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(DefinitionAdapter.DefinitionViewHolder holder, int position) {
            String definition = definitionList.definitionList[position];
            String definitionName = definitionList.definitionStrList[position];
            holder.textView.setText(definitionName);
            // Objects.equals tolerates a null current definition, which leaves every row
            // unselected.
            holder.itemView.setSelected(Objects.equals(viewModel.getDefinition(), definition));
            holder.itemView.setOnClickListener(v -> onItemClick(definition,v));
            LogHelper.log(TAG,"onBindViewHolder platformId="+ platformId+" ,definitionName="+ definitionName +" ,definitionName.contains(\"8K\")="+ definitionName.contains("8K"));
        }

        /**
         * Selection is not changed here. It only moves after setDefinition succeeds and onReady
         * triggers notifyDataSetChanged.
         */
        private void onItemClick(String definition,View v) {
            viewModel.setDefinition(definition);
        }

        @Override
        public int getItemCount() {
            // Returns 0 while no list has been loaded.
            return definitionList != null ? definitionList.definitionList.length : 0;
        }

        public class DefinitionViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public DefinitionViewHolder(View itemView) {
                super(itemView);
                this.textView = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
