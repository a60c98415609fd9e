/*
 * Lets the user pick the encode option for a live platform from the options passed in the intent.
 * onCreate reads the serialized options and the platform id, binds an EncodeViewModel and builds
 * the adapter, whose rows are the supported values with the current one marked selected. Tapping a
 * row asks the view model to save that value. Once it is saved, the view model calls onClick,
 * which moves the selection mark to the saved value.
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
import com.pi.pilot.go.databinding.ActivityEncodeBinding;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.entity.PiLiveOptions;

import app.ui.base.BaseDialogActivity;
import app.ui.base.DividerItemDecoration;
import app.ui.base.TitleBarHelper;

import app.events.ClickListener;

public class EncodeActivity extends BaseDialogActivity implements ClickListener {
    public EncodeViewModel viewModel;
    public EncodeAdapter adapter;
    /**
     * Must be read from the intent before the adapter is created, since the adapter's constructor
     * chooses its option set by it.
     */
    public int platformId = 0;

    public static Intent newIntent(Context context, PiLiveOptions options, @PiLivePlatformIds int platformId) {
        Intent intent = new Intent(context, EncodeActivity.class);
        intent.putExtra("LIVE_OPTION", options);
        intent.putExtra("PLATFORM_ID", platformId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when there is no intent or extra, which leaves the adapter with no rows.
        PiLiveOptions options = null;
        if (getIntent() != null) {
            options = (PiLiveOptions) getIntent().getSerializableExtra("LIVE_OPTION");
            platformId = getIntent().getIntExtra("PLATFORM_ID", 0);
        }
        ActivityEncodeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_encode);
        applyTopMargin(binding.divider);
        viewModel = new EncodeViewModel(this, platformId);
        viewModel.attachView(this);
        binding.setModel(viewModel);
        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(this, R.string.live_codec_title);
        adapter = new EncodeAdapter(this, options);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick() {
        if (adapter != null) {
            adapter.setCurrentValue(viewModel.getSelectedOption());
        }
    }

    public class EncodeAdapter extends RecyclerView.Adapter<EncodeAdapter.EncodeViewHolder> {
        public Context context;
        /**
         * Empty until the options supply a value, so no row matches and none is marked selected.
         */
        public String currentValue = "";
        /**
         * Null when the options or their option are missing; getItemCount then reports zero rows.
         */
        public String[] optionValues;

        public EncodeAdapter(Context context, PiLiveOptions options) {
            this.context = context;
            if (options != null && options.getOption() != null) {
                // Platform 0 uses the RTMP encode options, the others the self encode options
                if (platformId == 0) {
                    currentValue = options.getOption().getRtmpEncode();
                    optionValues = options.getOption().getRtmpEncodeSupport();
                } else {
                    currentValue = options.getOption().getSelfEncode();
                    optionValues = options.getOption().getSelfEncodeSupport();
                }
            }
        }

        @Override
        public EncodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.control_item_select, parent, false);
            return new EncodeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(EncodeViewHolder holder, int position) {
            final String name = optionValues[position];
            holder.nameView.setText(name);
            // Rows whose text equals currentValue are marked, e.g. values A and B with current
            // value B mark position 1 only; TextUtils.equals treats two nulls as equal.
            holder.itemView.setSelected(TextUtils.equals(currentValue, name));
            holder.itemView.setOnClickListener(view -> onItemClick(name, view));
        }

        /**
         * The highlight is not moved here; it changes only when the view model reports the save
         * back through onClick.
         */
        private void onItemClick(final String option, View view) {
            EncodeActivity.this.viewModel.selectOption(option);
        }

        /**
         * Rebinds all rows so the old selection is cleared and the new one marked.
         */
        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return optionValues != null ? optionValues.length : 0;
        }

        public class EncodeViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;

            public EncodeViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
            }
        }

    }
}
