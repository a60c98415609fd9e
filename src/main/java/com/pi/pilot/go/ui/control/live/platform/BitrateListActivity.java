/*
 * Shows a platform's definitions with their selected bitrates as a list, and opens a bitrate
 * setting screen when a row is tapped. onCreate binds a BitrateListViewModel and builds the
 * adapter from its list, which is null at first, so the list starts empty. Each onResume calls
 * refresh, and when the fetch completes the view model calls onClose, which hands the fresh list
 * to the adapter. Returning from the setting screen resumes this activity, so the shown values are
 * fetched again after each edit.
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
import com.pi.pilot.go.databinding.ActivityLiveBitrateListBinding;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.entity.PiLiveSelectBitrateList;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseDialogActivity;
import app.ui.base.DividerItemDecoration;
import app.ui.base.TitleBarHelper;

import org.jetbrains.annotations.NotNull;

import app.events.CloseListener;

public class BitrateListActivity extends BaseDialogActivity implements CloseListener {
    /**
     * Read from the intent extra in onCreate, defaulting to 0; it must be set before the adapter
     * is built because setBitrateList checks it.
     */
    public int platformId;
    public BitrateListViewModel viewModel;
    public BitrateAdapter adapter;

    @NotNull
    public static Intent newIntent(Context context, @PiLivePlatformIds int platformId) {
        Intent intent = new Intent(context, BitrateListActivity.class);
        intent.putExtra("platformId", platformId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLiveBitrateListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_live_bitrate_list);
        applyTopMargin(binding.topLayout);
        new TitleBarHelper().initWithTitleRes(this, R.string.live_bitrate_setting);
        Intent intent = getIntent();
        if (getIntent() != null) {
            platformId = intent.getIntExtra("platformId", 0);
        }
        viewModel = new BitrateListViewModel(this, platformId);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
        adapter = new BitrateAdapter(this, viewModel.getBitrateList());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching pairs with attachView in onCreate; the view model only calls back when
        // getView() is non-null.
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refresh();
    }

    /**
     * Called by the view model after each successful refresh rather than on any closing, so the
     * adapter shows the list from the latest refresh.
     */
    @Override
    public void onClose() {
        if (adapter != null) {
            adapter.setBitrateList(viewModel.getBitrateList());
        }
    }

    public class BitrateAdapter extends RecyclerView.Adapter<BitrateAdapter.BitrateViewHolder> {
        public Context context;
        public PiLiveSelectBitrateList bitrateList;

        public BitrateAdapter(Context context, PiLiveSelectBitrateList bitrateList) {
            this.context = context;
            setBitrateList(bitrateList);
        }

        @Override
        public BitrateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.control_item_select_value, parent, false);
            return new BitrateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BitrateViewHolder holder, int position) {
            // The three arrays are read at the same position, so they must be equally long and
            // aligned; getItemCount uses the length of definitionList.
            final String definition = bitrateList.definitionList[position];
            String definitionStr = bitrateList.definitionStrList[position];
            holder.nameView.setText(definitionStr);
            holder.valueView.setText(bitrateList.selectBitrateList[position]);
            holder.itemView.setOnClickListener(view -> onItemClick(definition, definitionStr, view));
        }

        private void onItemClick(final String definition, String definitionStr, View view) {
            BitrateListActivity.this.viewModel.openSetBitrate(definition, definitionStr);
        }

        /**
         * The filter rewrites the arrays of the given object in place, so the view model's own
         * list is trimmed too; running it again on an already filtered list removes nothing.
         */
        public void setBitrateList(PiLiveSelectBitrateList bitrateList) {
            // Platform 5 does not offer the 3648*2280 definitions
            if (BitrateListActivity.this.platformId == 5) {
                List<String> definitionList = new ArrayList<>();
                List<String> nameList = new ArrayList<>();
                List<String> bitrateValueList = new ArrayList<>();
                // A null list, or one without display strings, is kept as it is.
                if (null != bitrateList && bitrateList.definitionStrList != null) {
                    for (int index = 0; index < bitrateList.definitionList.length; index++) {
                        String definition = bitrateList.definitionList[index];
                        // Rows are dropped from all three arrays together to keep them aligned,
                        // e.g. definitions A, 3648*2280, 3648*2280#2 leave one row holding index
                        // 0's name and bitrate.
                        if (!(TextUtils.equals(definition, "3648*2280") || TextUtils.equals(definition, "3648*2280#2"))) {
                            definitionList.add(definition);
                            nameList.add(bitrateList.definitionStrList[index]);
                            bitrateValueList.add(bitrateList.selectBitrateList[index]);
                        }
                    }
                    bitrateList.definitionList = definitionList.toArray(new String[definitionList.size()]);
                    bitrateList.definitionStrList = nameList.toArray(new String[nameList.size()]);
                    bitrateList.selectBitrateList = bitrateValueList.toArray(new String[bitrateValueList.size()]);
                }
            }
            // Lists for other platforms are stored untouched; notifyDataSetChanged rebinds every
            // row.
            this.bitrateList = bitrateList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Before the first refresh completes the list is null, giving zero rows.
            if (bitrateList != null) {
                return bitrateList.definitionList.length;
            } else {
                return 0;
            }
        }

        public class BitrateViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView valueView;

            public BitrateViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_name);
                valueView = view.findViewById(R.id.tv_value);
            }
        }
    }
}
