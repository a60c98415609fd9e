/*
 * Shows the time-lapse interval choices for one camera mode as a selectable list and lets a tap
 * change the camera's setting. onCreate reads the mode from the intent and builds the view model
 * and an empty adapter. Every onResume asks the view model to reload, and the view model calls
 * back into showOptionList with the fetched choices. A tap goes through the adapter to
 * changeLapseTime, and hideLoadingList re-binds the rows so the selection mark follows the new
 * value. The adapter is an inner class, so it reads the activity's viewModel for the current value
 * and the loading flag.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetTimeLapseBinding;
import com.pi.pilot.open.core.annotation.PiCameraMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.base.BaseDialogActivity;
import app.ui.base.DividerItemDecoration;

public class SetTimeLapseActivity extends BaseDialogActivity implements OptionListView {
    public SetTimeLapseViewModel viewModel;

    /**
     * Stores the mode under the "cameraMode" extra, the same key that onCreate reads back.
     */
    public static Intent createIntent(Context context, @PiCameraMode int cameraMode) {
        Intent intent = new Intent(context, SetTimeLapseActivity.class);
        intent.putExtra("cameraMode", cameraMode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetTimeLapseBinding binding = ActivitySetTimeLapseBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopMargin(binding.overlayView);

        // Falls back to 0 when the intent carries no mode.
        int cameraMode = getIntent().getIntExtra("cameraMode", 0);
        new CameraModeTitleProvider().initWithTitleRes(this, R.string.camera_title_video_time_lapse_scale);

        viewModel = new SetTimeLapseViewModel(this, cameraMode);
        // Attached here and detached in onDestroy, so the view model calls back only while this
        // activity exists.
        viewModel.attachView(this);
        binding.setViewModel(viewModel);

        // Starts empty; rows arrive through showOptionList after the onResume reload.
        adapter = new ScaleRateAdapter(this, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Runs on every return to the screen, so values changed elsewhere are picked up.
            viewModel.reloadTimeLapse();
        }
    }

    public ScaleRateAdapter adapter;

    @Override
    public void showOptionList(List<String> dataList) {
        if (adapter != null) {
            adapter.setItems(dataList);
        }
    }

    @Override
    public void hideLoadingList() {
        if (adapter != null) {
            // Re-binds all rows without new data, so each row checks again whether it equals the
            // value now stored.
            adapter.notifyDataSetChanged();
        }
    }

    public class ScaleRateAdapter extends RecyclerView.Adapter<ScaleRateAdapter.ScaleRateViewHolder> {
        /**
         * Both the constructor and setItems copy into this list, so later changes to the caller's
         * list do not reach the adapter.
         */
        public List<String> items = new ArrayList<>();
        public Context context;

        public ScaleRateAdapter(Context context, List<String> items) {
            this.context = context;
            if (items != null) {
                this.items.addAll(items);
            }
        }

        public void setItems(List<String> items) {
            // Clearing first means a null list leaves the adapter empty instead of showing stale
            // items.
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public ScaleRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.camera_item_scale_rate, parent, false);
            return new ScaleRateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ScaleRateViewHolder viewHolder, int position) {
            String item = items.get(position);
            viewHolder.titleView.setText(item);
            // Objects.equals tolerates a null current value; in that case no row is marked
            // selected.
            viewHolder.itemView.setSelected(Objects.equals(viewModel.getTimeLapseTime(), item));
            viewHolder.itemView.setOnClickListener(view -> onItemClick(item, view));
        }

        private void onItemClick(String value, View itemView) {
            // Taps are ignored while the view model's loading flag is set, so a second change
            // cannot start over a running one.
            if (!viewModel.loading.get()) {
                viewModel.changeLapseTime(value);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public class ScaleRateViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ScaleRateViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
