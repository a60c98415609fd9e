/*
 * Shows a dialog list of the delay times in PiDelayTime.data for one camera mode, marks the one
 * currently cached, and sends a new delay when a row is tapped. The mode comes from the
 * "cameraMode" extra written by createIntent, defaulting to 0. SetDelayTimeViewModel does the
 * device work and calls back onActionChosen, which makes the adapter rebind every row. The inner
 * adapter reads the activity's viewModel field while binding rows, so viewModel must be assigned
 * before any row is bound, as onCreate does.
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
import com.pi.pilot.go.databinding.ActivitySetDelayTimeBinding;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiDelayTime;

public class SetDelayTimeActivity extends BaseDialogActivity implements SettingActionView {
    public SetDelayTimeViewModel viewModel;
    public DelayTimeAdapter adapter;

    public static Intent createIntent(Context context, @PiCameraMode int cameraMode) {
        Intent intent = new Intent(context, SetDelayTimeActivity.class);
        intent.putExtra("cameraMode", cameraMode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetDelayTimeBinding binding = ActivitySetDelayTimeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopMargin(binding.bottomView);

        int cameraMode = getIntent().getIntExtra("cameraMode", 0);

        new CameraModeTitleProvider().initWithTitleRes(this, R.string.camera_title_delay_time);
        viewModel = new SetDelayTimeViewModel(this, cameraMode);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);

        adapter = new DelayTimeAdapter(this, PiDelayTime.data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Called by the view model after a delay is loaded or set; rebinding all rows lets each one
     * re-read the cached delay and update its selected state.
     */
    @Override
    public void onActionChosen() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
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
            // refreshDelay only loads when no delay is cached, so returning to this screen reuses
            // the known value.
            viewModel.refreshDelay();
        }
    }

    public class DelayTimeAdapter extends RecyclerView.Adapter<DelayTimeAdapter.DelayTimeViewHolder> {
        public int[] delayTimes;
        public Context context;

        public DelayTimeAdapter(Context context, int[] delayTimes) {
            this.context = context;
            this.delayTimes = delayTimes;
        }

        @Override
        public DelayTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.camera_item_delay_time, parent, false);
            return new DelayTimeViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(DelayTimeViewHolder holder, int position) {
            // Each row compares its value with this mode's cached delay. With no cached delay,
            // getDelayForMode gives 0, so a 0 entry in the list would show as selected.
            int delayTime = delayTimes[position];
            holder.titleView.setText(context.getString(R.string.delay_time_format, delayTime));
            holder.itemView.setSelected(viewModel.getDelayForMode() == delayTime);
            // The listener is set on every bind because holders are recycled across positions;
            // each listener captures its own row's value.
            holder.itemView.setOnClickListener(v -> onItemClicked(delayTime, v));
        }

        // Ignores taps while a request is still running.
        private void onItemClicked(int delayTime, View view) {
            if (viewModel.loading.get()) {
                return;
            }
            // The view model sends the value and rebinds the rows through onActionChosen once the
            // request completes.
            viewModel.setDelayTime(delayTime);
        }

        @Override
        public int getItemCount() {
            return delayTimes.length;
        }

        public class DelayTimeViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public DelayTimeViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
