/*
 * Lists frame-rate choices and sends the tapped one to SetStreetFpsViewModel. The adapter starts
 * empty, and each onResume calls reloadStreetRates. The view model reports back through
 * StorageListView: showLoadingList rebinds the current rows and showStorageList replaces them. A
 * row is marked selected when it equals the view model's current rate, and taps are ignored while
 * loading.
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

import app.ui.base.BaseDialogActivity;
import app.ui.base.DividerItemDecoration;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetStreetFpsBinding;
import com.pi.pilot.open.core.annotation.PiCameraMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SetStreetFpsActivity extends BaseDialogActivity implements StorageListView {
    /**
     * Created in onCreate before the adapter, so the adapter's bind and click code can reach it.
     */
    public SetStreetFpsViewModel viewModel;
    /**
     * Starts with no items and is filled only through showStorageList.
     */
    public FpsAdapter adapter;

    public static Intent createIntent(Context context, @PiCameraMode int cameraMode) {
        Intent i = new Intent(context, SetStreetFpsActivity.class);
        i.putExtra("cameraMode", cameraMode);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetStreetFpsBinding binding = ActivitySetStreetFpsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopMargin(binding.overlayView);
        // The mode defaults to 0 when missing; the title is the same for every mode.
        int cameraMode = getIntent().getIntExtra("cameraMode", 0);
        new CameraModeTitleProvider().initWithTitleRes(this, R.string.camera_title_video_street_fps);
        viewModel = new SetStreetFpsViewModel(this, cameraMode);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
        adapter = new FpsAdapter(this, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Reloads on every return so the list and its selection match the camera.
            viewModel.reloadStreetRates();
        }
    }

    /**
     * Rebinds the current rows, refreshing the selected mark, without changing the list.
     */
    @Override
    public void showLoadingList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showStorageList(List<String> storageList) {
        if (adapter != null) {
            adapter.setItems(storageList);
        }
    }

    /**
     * An inner, non-static class, so rows can read viewModel for the selection and the click.
     */
    public class FpsAdapter extends RecyclerView.Adapter<FpsAdapter.FpsViewHolder> {
        public Context context;
        /**
         * The adapter owns this list: the constructor and setItems copy entries into it, so a
         * caller changing its own list later has no effect here.
         */
        public List<String> items = new ArrayList<>();

        public FpsAdapter(Context context, List<String> preItems) {
            this.context = context;
            if (preItems != null) {
                items.addAll(preItems);
            }
        }

        @Override
        public FpsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.camera_item_fps, parent, false);
            return new FpsViewHolder(view);
        }

        /**
         * A tap during loading is dropped; otherwise the row's string itself is sent as the new
         * rate.
         */
        private void onItemClick(String item, View view) {
            if (!viewModel.loading.get()) {
                viewModel.changeStreetRate(item);
            }
        }

        @Override
        public void onBindViewHolder(FpsViewHolder holder, int position) {
            String item = items.get(position);
            holder.nameView.setText(item);
            // Objects.equals tolerates a null rate, in which case no row is selected.
            holder.itemView.setSelected(Objects.equals(viewModel.getRate(), item));
            holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        }

        /**
         * A null list clears the rows; for example, passing null after three rates leaves
         * getItemCount at 0.
         */
        public void setItems(List<String> fpsList) {
            items.clear();
            if (fpsList != null) {
                items.addAll(fpsList);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class FpsViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;

            public FpsViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
