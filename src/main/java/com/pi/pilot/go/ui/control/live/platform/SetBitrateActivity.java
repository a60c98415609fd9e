/*
 * Shows the selectable bitrates for one platform and definition and marks the current one. The
 * view model loads the list; when the list arrives, or a selection has been saved, it calls
 * onError, which hands the view model's list to the adapter for a redraw. Tapping a row asks the
 * view model to save that bitrate, and the highlight moves only after the save completes.
 */
package com.pi.pilot.go.ui.control.live.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseDialogActivity;
import app.ui.base.DividerItemDecoration;
import app.ui.base.TitleBarHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLiveSetBitrateBinding;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.entity.PiLiveBitrateList;

import app.events.ErrorListener;

import java.util.Objects;

import com.pi.pilot.core.media.util.LogHelper;

import org.jetbrains.annotations.NotNull;

public class SetBitrateActivity extends BaseDialogActivity implements ErrorListener {

    public static final String TAG = "SetBitrateActivity";

    /**
     * Picks the title by substring, checked in the order shown. For example, "1280P" gives the HD
     * title, and a string matching none of the four gets the 8K title. bitrate_title must be
     * non-null, since contains is called on it.
     */
    public String getBitrateTitle(String bitrate_title) {
        if (bitrate_title.contains("1920P")) {
            return getString(R.string.live_bitrate_title_4k);
        } else if (bitrate_title.contains("1280P")) {
            return getString(R.string.live_bitrate_title_hd);
        } else if (bitrate_title.contains("960P")) {
            return getString(R.string.live_bitrate_title_sd);
        } else if (bitrate_title.contains("640P")) {
            return getString(R.string.live_bitrate_title_fluent);
        } else {
            return getString(R.string.live_bitrate_title_8k);
        }
    }

    /**
     * onCreate reads these three extras back; a missing platformId becomes 0.
     */
    @NotNull
    public static Intent createIntent(Context context, @PiLivePlatformIds int platformId, String definition, String bitrate_title) {
        Intent intent = new Intent(context, SetBitrateActivity.class);
        intent.putExtra("platformId", platformId);
        intent.putExtra("definition", definition);
        intent.putExtra("bitrate_title", bitrate_title);
        return intent;
    }

    public SetBitrateViewModel viewModel;
    public SetBitrateActivity.BitrateAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityLiveSetBitrateBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_live_set_bitrate);
        applyTopMargin(binding.topLayout);

        Intent intent = getIntent();
        int platformId = intent.getIntExtra("platformId", 0);
        String definition = intent.getStringExtra("definition");
        String bitrateTitle = intent.getStringExtra("bitrate_title");

        LogHelper.log(TAG, "onCreate,platformId:" + platformId + ",definition:" + definition);

        TitleBarHelper titleBar = new TitleBarHelper();
        titleBar.initWithTitleText(this, getBitrateTitle(bitrateTitle));

        viewModel = new SetBitrateViewModel(this, platformId, definition);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);

        // The view model has not loaded yet, so the list here is normally null and the adapter
        // shows no rows until onError supplies data.
        adapter = new BitrateAdapter(this, viewModel.getBitrateList());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);

        // Called last because its completion calls onError, which needs the adapter to exist.
        viewModel.loadBitrates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (viewModel != null) {
            viewModel.release();
        }
    }

    /**
     * Called by the view model after a successful load or save. It resets the adapter to the view
     * model's current list, which redraws every row and its selection state.
     */
    @Override
    public void onError() {
        if (adapter != null) {
            adapter.setBitrateList(viewModel.getBitrateList());
        }
    }

    /**
     * An inner, non-static class, so it can read the activity's viewModel to find the selected
     * bitrate and to save a tapped one.
     */
    public class BitrateAdapter extends RecyclerView.Adapter<SetBitrateActivity.BitrateAdapter.BitrateViewHolder> {

        public Context context;
        public PiLiveBitrateList bitrateList;

        public class BitrateViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public BitrateViewHolder(View view) {
                super(view);
                label = view.findViewById(R.id.tv_name);
            }
        }

        public void setBitrateList(PiLiveBitrateList bitrateList) {
            this.bitrateList = bitrateList;
            notifyDataSetChanged();
        }

        public BitrateAdapter(Context context, PiLiveBitrateList bitrateList) {
            this.context = context;
            setBitrateList(bitrateList);
        }

        @Override
        public void onBindViewHolder(SetBitrateActivity.BitrateAdapter.BitrateViewHolder holder, int position) {
            final String bitrate = bitrateList.bitrateList[position];
            holder.label.setText(bitrate);

            // A row is selected when its text equals the view model's selected bitrate;
            // Objects.equals keeps a null selection from throwing.
            holder.itemView.setSelected(Objects.equals(viewModel.getSelectedBitrate(), bitrate));
            holder.itemView.setOnClickListener(view -> onBitrateSelected(bitrate, view));
        }

        private void onBitrateSelected(String bitrate, View view) {
            // Only starts the save. The highlight changes later, when the view model calls
            // onError.
            viewModel.selectBitrate(bitrate);
        }

        @Override
        public SetBitrateActivity.BitrateAdapter.BitrateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.control_item_select, parent, false);
            return new SetBitrateActivity.BitrateAdapter.BitrateViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Shows zero rows while no list, or no array inside it, has been loaded.
            if (bitrateList == null || bitrateList.bitrateList == null) {
                return 0;
            }
            return bitrateList.bitrateList.length;
        }
    }
}
