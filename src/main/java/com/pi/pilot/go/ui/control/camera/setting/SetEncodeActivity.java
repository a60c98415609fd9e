/*
 * Shows the video encodings a camera supports for one capture mode as a selectable list, and sends
 * the tapped choice to the camera. The activity reads the options entity and mode from its Intent,
 * builds a SetEncodeViewModel for the device call and an inner adapter for the rows. A tap goes
 * from the adapter to the view model. After the device accepts it, the view model calls back
 * through onDismiss, which copies the confirmed value into the adapter and redraws. The highlight
 * therefore moves only once the camera has confirmed the change.
 */
package com.pi.pilot.go.ui.control.camera.setting;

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

import app.ui.base.BaseDialogActivity;
import app.ui.base.DividerItemDecoration;
import app.ui.base.TitleBarHelper;
import app.dismiss.DismissListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityVideoEncodeBinding;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.entity.PiCameraOptions;

public class SetEncodeActivity extends BaseDialogActivity implements DismissListener {

    public SetEncodeViewModel viewModel;
    /**
     * The inner adapter's constructor reads this field to choose which encode getters to use, so
     * it must be set before the adapter is created.
     */
    public int cameraMode;
    public EncodeOptionAdapter adapter;

    /**
     * The extra keys "OPTION" and "cameraMode" must match the ones onCreate reads. The option
     * travels as a Serializable extra.
     */
    public static Intent newIntent(Context context, PiCameraOptions.Option option, @PiCameraMode int cameraMode) {
        Intent intent = new Intent(context, SetEncodeActivity.class);
        intent.putExtra("OPTION", option);
        intent.putExtra("cameraMode", cameraMode);
        return intent;
    }

    /**
     * Used as a refresh callback rather than a dismissal. SetEncodeViewModel.notifyViewRefresh
     * calls it after a successful change, and the value the view model now holds is copied into
     * the adapter so the highlight follows the device.
     */
    @Override
    public void onDismiss() {
        if (adapter != null) {
            adapter.setSelectedValue(viewModel.getSelectedValue());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideoEncodeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_encode);
        applyTopMargin(binding.topLayout);
        new TitleBarHelper().initWithTitleRes(this, R.string.live_codec_title);
        // Returning here leaves viewModel and adapter null, which is why onDismiss and onDestroy
        // both null-check them.
        if (getIntent() == null) {
            return;
        }

        PiCameraOptions.Option option = (PiCameraOptions.Option) getIntent().getSerializableExtra("OPTION");
        // With no extra the mode defaults to 2, which selects the plain video encode getters in
        // the adapter.
        cameraMode = getIntent().getIntExtra("cameraMode", 2);
        viewModel = new SetEncodeViewModel(this, cameraMode);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
        // Created after cameraMode is assigned, because the non-static adapter reads the outer
        // field in its constructor.
        adapter = new EncodeOptionAdapter(this, option);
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

    public class EncodeOptionAdapter extends RecyclerView.Adapter<EncodeOptionAdapter.EncodeOptionViewHolder> {
        public final Context context;
        public String[] supportedValues;
        public String selectedValue = "";

        public EncodeOptionAdapter(Context context, PiCameraOptions.Option option) {
            this.context = context;
            // If option is null, or the mode is not 1 to 4, supportedValues stays null and
            // selectedValue stays "". getItemCount then returns 0 and the list is empty.
            if (option != null) {
                // 根据不同的拍摄模式显示不同的编码格式
                if (cameraMode == 2) {
                    selectedValue = option.getVideoEncode();
                    supportedValues = option.getVideoEncodeSupport();
                } else if (cameraMode == 1) {
                    selectedValue = option.getVideoFishEyeEncode();
                    supportedValues = option.getVideoFishEyeEncodeSupport();
                } else if (cameraMode == 3) {
                    selectedValue = option.getVideoStreetViewEncode();
                    supportedValues = option.getVideoStreetViewEncodeSupport();
                } else if (cameraMode == 4) {
                    selectedValue = option.getVideoTimeLapseEncode();
                    supportedValues = option.getVideoTimeLapseEncodeSupport();
                }
            }
        }

        @Override
        public EncodeOptionAdapter.EncodeOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.control_item_select, parent, false);
            return new EncodeOptionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(EncodeOptionAdapter.EncodeOptionViewHolder holder, int position) {
            final String data = supportedValues[position];
            holder.label.setText(data);
            // A row is highlighted when its text equals selectedValue. For example, with supported
            // {"A","B"} and selected "B", only the second row is selected.
            holder.itemView.setSelected(TextUtils.equals(selectedValue, data));
            holder.itemView.setOnClickListener(view -> onItemClicked(data, view));
        }

        @Override
        public int getItemCount() {
            return supportedValues != null ? supportedValues.length : 0;
        }

        private void onItemClicked(String encode, View view) {
            // The highlight is not changed here. It moves only when the device call succeeds and
            // onDismiss pushes the new value back through setSelectedValue.
            viewModel.selectOption(encode);
        }

        public void setSelectedValue(String value) {
            this.selectedValue = value;
            // Rebinds every row, since the adapter does not track which row held the old
            // selection.
            notifyDataSetChanged();
        }

        public class EncodeOptionViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public EncodeOptionViewHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
