/*
 * Lists the fixed delay choices for one hide-person timer option and lets the user pick one. The
 * option key and current value come from the Intent. The view model supplies both the choices and
 * the current selection. A tap sends the option key and the tapped delay to
 * SetHidePersonTimeLapseViewModel.changeDelay, which calls the device. On success it updates its
 * selected delay and calls refreshSettingItems, so every row rebinds and the highlight moves to
 * the confirmed value.
 */
package com.pi.pilot.go.ui.control.camera.setting;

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

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetHidePersonTimeLapseBinding;
import com.pi.pilot.open.core.annotation.PiOptions;

import java.util.ArrayList;
import java.util.List;

public class SetHidePersonTimeLapseActivity extends BaseDialogActivity implements SettingToggleView {

    /**
     * This is only the starting value handed to the view model. Rows take their highlight from
     * viewModel.getSelectedDelay, not from this field.
     */
    public int timeLapseValue;
    @PiOptions
    public String timeLapseType = "_camera$photo$qry$p1_cd";

    public SetHidePersonTimeLapseViewModel viewModel;
    public TimeLapseAdapter adapter;


    public static Intent newIntent(Context context, @PiOptions String timeLapseType, int timeLapseValue) {
        Intent intent = new Intent(context, SetHidePersonTimeLapseActivity.class);
        intent.putExtra("TIME_LAPSE_TYPE", timeLapseType);
        intent.putExtra("TIME_LAPSE_VALUE", timeLapseValue);
        return intent;
    }


    @Override
    public void refreshSettingItems() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view model is built, because timeLapseValue is passed into its
        // constructor.
        readIntentExtras();
        ActivitySetHidePersonTimeLapseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_set_hide_person_time_lapse);
        applyTopMargin(binding.topLayoutView);
        new CameraModeTitleProvider().initWithTitleRes(this, R.string.capture_functions_hide);
        viewModel = new SetHidePersonTimeLapseViewModel(this, timeLapseValue);
        viewModel.attachView(this);
        adapter = new TimeLapseAdapter(this, viewModel.getDelayOptions());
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

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            timeLapseType = intent.getStringExtra("TIME_LAPSE_TYPE");
            // Defaults to 3, the first of the view model's delay choices, when the extra is
            // missing.
            timeLapseValue = intent.getIntExtra("TIME_LAPSE_VALUE", 3);
        }
    }

    public class TimeLapseAdapter extends RecyclerView.Adapter<TimeLapseAdapter.TimeLapseViewHolder> {

        public List<Integer> timeLapseValues = new ArrayList<>();
        public Context context;


        public TimeLapseAdapter(Context context, List<Integer> timeLapseValues) {
            this.context = context;
            if (timeLapseValues != null) {
                // Copied into the adapter's own list. A null argument leaves the list empty, so no
                // rows are shown.
                this.timeLapseValues.addAll(timeLapseValues);
            }
        }

        @Override
        public TimeLapseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.camera_item_scale_rate, parent, false);
            return new TimeLapseViewHolder(v);
        }

        @Override
        public void onBindViewHolder(TimeLapseViewHolder holder, int position) {
            final int data = timeLapseValues.get(position);
            // The delay is inserted as an integer into the delay_time_format string resource.
            holder.label.setText(String.format(getString(R.string.delay_time_format), data));
            // The selection is read from the view model at bind time, so after setSelectedDelay a
            // rebind moves the highlight. A value not in the list highlights no row.
            holder.itemView.setSelected(data == viewModel.getSelectedDelay());
            holder.itemView.setOnClickListener(view -> onItemClicked(data, view));
        }

        @Override
        public int getItemCount() {
            return timeLapseValues.size();
        }

        private void onItemClicked(int data, View view) {
            // Taps are ignored while a request is running, so a second device call cannot start
            // before the first one ends.
            if (viewModel.loading.get()) {
                return;
            }
            viewModel.changeDelay(timeLapseType, data);
        }


        public class TimeLapseViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public TimeLapseViewHolder(View v) {
                super(v);
                label = v.findViewById(R.id.tv_name);
            }
        }
    }
}
