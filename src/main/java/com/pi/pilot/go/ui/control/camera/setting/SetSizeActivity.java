/*
 * Shows the resolutions for one camera mode and sends the tapped choice to SetSizeViewModel. The
 * mode arrives as an intent extra. Photo modes always use a fixed photo table. Other modes use
 * either fixed tables or the bean list built from camera options, depending on whether the
 * connected camera's firmware version compares as lower than "5046". onResume asks the view model
 * to load data by the same version rule, and when a load or apply ends the view model calls
 * onSettingCancelled, which rebinds every row so the selected mark follows the camera's current
 * value.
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
import com.pi.pilot.go.databinding.ActivitySetSizeBinding;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.client.utils.PiOscCheckVersion;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiResolutionPhoto;
import com.pi.pilot.open.core.annotation.PiResolutionVideo;
import com.pi.pilot.open.core.annotation.PiResolutionVideoFishEye;
import com.pi.pilot.open.core.annotation.PiResolutionVideoTimeLapse;
import com.pi.pilot.open.core.entity.PiResolutionBean;

import java.util.List;
import java.util.Objects;

import com.pi.pilot.core.media.util.LogHelper;

public class SetSizeActivity extends BaseDialogActivity implements SettingResetView {
    /**
     * Log tag for the message written by createCompatAdapter.
     */
    public static final String TAG6 = "SetSizeActivity";
    /**
     * Created in onCreate before the adapter, because createCompatAdapter and every row binder
     * read it.
     */
    public SetSizeViewModel viewModel;
    /**
     * Null when createAdapter found no list for the mode; every use checks for that.
     */
    public GenericAdapter adapter;

    /**
     * Builds the intent that opens this screen; onCreate reads the "cameraMode" extra back and
     * falls back to 0 when it is missing.
     */
    public static Intent createIntent(Context context, @PiCameraMode int cameraMode) {
        Intent i = new Intent(context, SetSizeActivity.class);
        i.putExtra("cameraMode", cameraMode);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetSizeBinding binding = ActivitySetSizeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopMargin(binding.topLayout);
        int cameraMode = getIntent().getIntExtra("cameraMode", 0);
        // The title resource depends on the mode, so one screen serves both photo and video sizes.
        new CameraModeTitleProvider().initWithTitleRes(this, CameraModeTitleProvider.getSizeTitleResId(cameraMode));
        viewModel = new SetSizeViewModel(this, cameraMode);
        binding.setViewModel(viewModel);
        // Attaching the view lets the view model's refreshView reach onSettingCancelled after each
        // load or apply.
        viewModel.attachView(this);
        // The adapter is built only once, here; for newer firmware it wraps whatever bean list the
        // camera options already hold at this moment, and later loads only rebind those rows.
        adapter = createAdapter(cameraMode);
        // With no adapter the RecyclerView gets neither a layout manager nor an adapter and stays
        // empty.
        if (adapter != null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
            binding.recyclerView.setAdapter(adapter);
        }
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
            // Runs on every return to the screen; the view model decides what to fetch from the
            // firmware version.
            viewModel.loadResolutionsForFirmware();
        }
    }

    /**
     * Photo and photo_tours return the photo table without looking at the connection. For the
     * other modes a missing linker or session gives null. Otherwise the firmware string is
     * compared with "5046": if checkVersionLessCompat reports it as lower, the fixed legacy tables
     * are used, else the bean list from camera options.
     */
    public final GenericAdapter createAdapter(@PiCameraMode int cameraMode) {
        switch (cameraMode) {
            case PiCameraMode.photo:
            case PiCameraMode.photo_tours:
                return createPhotoAdapter(cameraMode);
        }

        PiCameraLinker piCameraLinker = ControlServiceMgr.getInstance(this).getSelectConnectDeviceLinker();
        if (piCameraLinker == null) {
            return null;
        } else if (piCameraLinker.mSessionEntity == null) {
            return null;
        }

        if (PiOscCheckVersion.checkVersionLessCompat("5046", piCameraLinker.mSessionEntity.firmwareVersion)) {
            return createLegacyAdapter(cameraMode);
        } else {
            return createCompatAdapter(cameraMode);
        }
    }

    /**
     * Rows are the string values of PiResolutionPhoto.data; the value cell is hidden and the name
     * cell holds the formatted name and value with an empty third argument.
     */
    public final GenericAdapter<String> createPhotoAdapter(@PiCameraMode int cameraMode) {
        return new GenericAdapter<>(this, cameraMode, PiResolutionPhoto.data, (mode, holder, value) -> {
            String name = null;
            // Scans the whole table: if the value occurs more than once the last match wins, and
            // if it is absent the name stays null and is passed to the format as null.
            for (int i = 0; i < PiResolutionPhoto.data.size(); i++) {
                if (PiResolutionPhoto.data.get(i).equals(value)) {
                    name = PiResolutionPhoto.showNames[i];
                }
            }
            holder.nameView.setText(holder.nameView.getContext().getString(R.string.size_format, name, value, ""));
            holder.valueView.setVisibility(View.GONE);
            // Selection is a plain string match against the value cached on the linker; when that
            // value is null no row is selected.
            holder.itemView.setSelected(Objects.equals(value, viewModel.getCurrentResolutionValue()));
            holder.itemView.setOnClickListener(v -> {
                // A tap while a load or apply is running is ignored, so taps on this list cannot
                // start overlapping set requests.
                if (!viewModel.loading.get()) {
                    // The legacy set path only needs the string, so a bean is built that carries
                    // nothing but the value.
                    PiResolutionBean resolutionBean = new PiResolutionBean();
                    resolutionBean.setValue(value);
                    viewModel.applyResolutionSelection(mode, resolutionBean);
                }
            });
        });
    }

    /**
     * Only the three video modes have tables here; any other mode returns null. Every case
     * returns, so there is no fall-through.
     */
    @Deprecated
    public final GenericAdapter<String> createLegacyAdapter(@PiCameraMode int cameraMode) {
        switch (cameraMode) {
            case PiCameraMode.video_time_lapse:
                return new GenericAdapter<>(this, cameraMode, PiResolutionVideoTimeLapse.data, (mode, holder, value) -> {
                    String name = null;
                    for (int i = 0; i < PiResolutionVideoTimeLapse.data.size(); i++) {
                        if (PiResolutionVideoTimeLapse.data.get(i).equals(value)) {
                            name = PiResolutionVideoTimeLapse.showNames[i];
                        }
                    }
                    holder.nameView.setText(holder.nameView.getContext().getString(R.string.size_format, name, value, ""));
                    holder.valueView.setVisibility(View.GONE);
                    holder.itemView.setSelected(Objects.equals(value, viewModel.getCurrentResolutionValue()));
                    holder.itemView.setOnClickListener(v -> {
                        if (!viewModel.loading.get()) {
                            PiResolutionBean resolutionBean = new PiResolutionBean();
                            resolutionBean.setValue(value);
                            viewModel.applyResolutionSelection(mode, resolutionBean);
                        }
                    });
                });
            case PiCameraMode.video:
                return new GenericAdapter<>(this, cameraMode, PiResolutionVideo.data, (mode, holder, value) -> {
                    String name = null;
                    String fpsName = null;
                    for (int i = 0; i < PiResolutionVideo.data.size(); i++) {
                        if (PiResolutionVideo.data.get(i).equals(value)) {
                            // The fps label is taken from the same index as the name, so
                            // showShortNames and showFpsNames must stay aligned with data; a value
                            // found at index 3 takes both labels from index 3.
                            name = PiResolutionVideo.showShortNames[i];
                            fpsName = PiResolutionVideo.showFpsNames[i];
                        }
                    }
                    holder.nameView.setText(holder.nameView.getContext().getString(R.string.size_format, name, value, fpsName));
                    holder.valueView.setVisibility(View.GONE);
                    holder.itemView.setSelected(Objects.equals(value, viewModel.getCurrentResolutionValue()));
                    holder.itemView.setOnClickListener(v -> {
                        if (!viewModel.loading.get()) {
                            PiResolutionBean resolutionBean = new PiResolutionBean();
                            resolutionBean.setValue(value);
                            viewModel.applyResolutionSelection(mode, resolutionBean);
                        }
                    });
                });
            case PiCameraMode.video_fish_eye:
                return new GenericAdapter<>(this, cameraMode, PiResolutionVideoFishEye.data, (mode, holder, value) -> {
                    String name = null;
                    String fpsName = null;
                    for (int i = 0; i < PiResolutionVideoFishEye.data.size(); i++) {
                        if (PiResolutionVideoFishEye.data.get(i).equals(value)) {
                            name = PiResolutionVideoFishEye.showShortNames[i];
                            fpsName = PiResolutionVideoFishEye.showFpsNames[i];
                        }
                    }
                    holder.nameView.setText(holder.nameView.getContext().getString(R.string.size_format, name, value, fpsName));
                    holder.valueView.setVisibility(View.GONE);
                    holder.itemView.setSelected(Objects.equals(value, viewModel.getCurrentResolutionValue()));
                    holder.itemView.setOnClickListener(v -> {
                        if (!viewModel.loading.get()) {
                            PiResolutionBean resolutionBean = new PiResolutionBean();
                            resolutionBean.setValue(value);
                            viewModel.applyResolutionSelection(mode, resolutionBean);
                        }
                    });
                });
            default:
                return null;
        }
    }

    /**
     * Reads the view model's current list; it is null when the camera options or their Option part
     * are not loaded yet, and then no adapter is made.
     */
    public final GenericAdapter<PiResolutionBean> createCompatAdapter(@PiCameraMode int cameraMode) {
        List<PiResolutionBean> resolutionBeanList = viewModel.getResolutionBeanList();
        LogHelper.log(TAG6, "createAdapterCompat resolutionBeanList=" + resolutionBeanList);
        if (resolutionBeanList == null) {
            return null;
        }
        return new GenericAdapter<>(this, cameraMode, resolutionBeanList, (mode, holder, resolutionBean) -> {
            holder.nameView.setText(resolutionBean.getName());
            // Description and fps are joined by one space; a null part prints as "null".
            String desc = resolutionBean.getDesc() + " " + resolutionBean.getFps();
            holder.valueView.setText(desc);
            holder.valueView.setVisibility(View.VISIBLE);
            // Selection relies on PiResolutionBean.equals against the bean the view model reports
            // as current.
            holder.itemView.setSelected(resolutionBean.equals(viewModel.getCurrentResolutionBean()));
            holder.itemView.setOnClickListener(v -> {
                if (!viewModel.loading.get()) {
                    // The tapped bean itself is passed, so for video modes the view model can
                    // store it as the new current bean.
                    viewModel.applyResolutionSelection(mode, resolutionBean);
                }
            });
        });
    }

    /**
     * Serves as the general refresh hook: rebinding all rows re-evaluates which one is selected.
     */
    @Override
    public void onSettingCancelled() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the list reference it was given rather than a copy, so changes to that list show after
     * the next notify; all per-row work goes to the ItemBinder together with the adapter's mode.
     */
    public static class GenericAdapter<T> extends RecyclerView.Adapter<ItemHolder<T>> {
        public final Context context;
        public final int cameraMode;
        public final List<T> items;
        public final ItemBinder<T> callback;

        public GenericAdapter(Context context, @PiCameraMode int cameraMode, List<T> items, ItemBinder<T> callback) {
            this.context = context;
            this.cameraMode = cameraMode;
            this.items = items;
            this.callback = callback;
        }

        @Override
        public ItemHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same two-text layout; the binder decides whether the value text
            // is shown.
            View view = LayoutInflater.from(context).inflate(R.layout.control_item_select_2, parent, false);
            return new ItemHolder<T>(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder<T> holder, int position) {
            T item = items.get(position);
            callback.bind(cameraMode, holder, item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Looks up the name and value text views once per inflated row, so binding does not search the
     * view tree again.
     */
    public static class ItemHolder<T> extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView valueView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            valueView = itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * Fills one row and wires its click; it receives the adapter's mode so the click applies the
     * value to that mode.
     */
    public interface ItemBinder<T> {
        void bind(@PiCameraMode int cameraMode, ItemHolder<T> holder, T item);
    }
}
