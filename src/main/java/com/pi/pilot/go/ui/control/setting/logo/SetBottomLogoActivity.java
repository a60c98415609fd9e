/*
 * Hosts the bottom-frame logo dialog: it lists logos in a three-column grid, lets the user select
 * one, and picks an image from the gallery for upload. onCreate takes the selected device's linker
 * from ControlServiceMgr, creates and attaches SetBottomLogoViewModel and starts its list refresh.
 * It then builds the adapter, layout manager and spacing decoration. The model drives the screen
 * back through the LogoView methods: updateLogoList swaps the adapter data, refreshLogos redraws,
 * open launches the picker and showErrorDialog shows the logo error. The adapter reads the
 * selected logo and the loading flag from the same model.
 */
package com.pi.pilot.go.ui.control.setting.logo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetBottomLogoBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.open.client.PiCameraLinker;

import java.io.File;
import java.util.Objects;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;
import com.pi.pilot.core.media.util.LogHelper;
import logo.LogoView;

/**
 * 设置-底框logo
 */
public class SetBottomLogoActivity extends BaseDialogActivity implements LogoView {

    public static final String TAG = SetBottomLogoActivity.class.getSimpleName();

    public LogoAdapter adapter;
    public SetBottomLogoViewModel viewModel;
    /**
     * Used by the adapter to turn relative logo paths into loadable URLs, so it must be set before
     * any row binds.
     */
    public PiCameraLinker linker;
    public File cropFile;

    /**
     * Request codes matched in onActivityResult to tell the gallery pick apart from the crop
     * result.
     */
    public final int pickRequestCode = 1000;
    public final int cropRequestCode = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySetBottomLogoBinding binding = ActivitySetBottomLogoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyTopMargin(binding.bottomView);
        new TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_logo);

        linker = ControlServiceMgr.getInstance(this).getSelectConnectDeviceLinker();

        viewModel = new SetBottomLogoViewModel(this);
        viewModel.attachView(this);
        viewModel.refreshWatermarkList2();

        binding.setViewModel(viewModel);
        // Starts with no data, so the grid shows zero items until updateLogoList supplies the logo
        // array.
        adapter = new LogoAdapter(this, null);
        binding.recyclerView.setLayoutManager(new LogoLayoutManager(this, 3, binding.recyclerView, getResources().getDimensionPixelOffset(R.dimen.logo_size)));
        binding.recyclerView.addItemDecoration(new LogoItemDecoration(this));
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
    public void refreshLogos() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void open() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        try {
            // 注意此处，我使用了startActivityForResult方法去调用系统相册，在onActivityResult()方法中进行回调处理。
            startActivityForResult(intent, pickRequestCode);
        } catch (Exception e) {
            LogHelper.e(TAG, "showChoosePhoto,ex:" + e);
            e.printStackTrace();
        }
    }

    @Override
    public void updateLogoList(String[] logos) {
        if (adapter != null) {
            adapter.setLogos(logos);
        }
    }

    @Override
    public void showErrorDialog() {
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.pilot_settings_logo_error_tips))
                .cancelable(true)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build().show(getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results fall through untouched; a pick result hands its image Uri,
        // or null when no Intent came back, to the model for upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case pickRequestCode: {
                    Uri inputUri = (data != null) ? data.getData() : null;

                    viewModel.uploadLogo(inputUri);
                    break;
                }
                // A crop result only checks that the crop file exists and logs when it does not.
                case cropRequestCode: {
                    if (!cropFile.exists()) {
                        LogHelper.e(TAG, "onActivityResult,cropFile is null!" + cropFile);
                        return;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Starts the model's preview setup before the default back handling finishes the activity.
        viewModel.initSurfacePreviewAsync();

        super.onBackPressed();
    }

    /**
     * Sets the same margin on all four sides of each cell, so two neighbouring logos end up twice
     * the margin apart.
     */
    public static class LogoItemDecoration extends RecyclerView.ItemDecoration {
        public int margin;

        public LogoItemDecoration(Context context) {
            margin = context.getResources().getDimensionPixelOffset(R.dimen.logo_item_margin);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(margin, margin, margin, margin);
        }
    }

    public class LogoAdapter extends RecyclerView.Adapter<LogoAdapter.LogoViewHolder> {

        public Context context;
        public String[] urls;

        public LogoAdapter(Context context, String[] urls) {
            this.context = context;

            setLogos(urls);
        }

        public void setLogos(String[] urls) {
            this.urls = urls;
            notifyDataSetChanged();
        }

        @Override
        public LogoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.camera_item_logo, parent, false);
            return new LogoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LogoViewHolder holder, int position) {
            // A row is drawn as selected when its entry equals the model's selected logo;
            // Objects.equals lets a null entry match a null selection.
            String url = urls[position];
            String selectedUrl = viewModel.getSelectedLogo();
            holder.itemView.setSelected(Objects.equals(selectedUrl, url));
            holder.itemView.setOnClickListener(v -> onLogoClicked(url, v));
            String loadUrl = url;
            // A null entry, or one without a scheme such as a bare file name, goes through the
            // linker to get a real URL; an entry already containing :// is loaded as is.
            if (url == null || !url.contains("://")) {
                loadUrl = linker.obtainRealUrl(url);
            }
            // Glide caches both source and transformed images on disk and shows the default bottom
            // logo while loading and on error.
            Glide.with(holder.itemView.getContext())
                    .load(loadUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_bottom_logo)
                    .error(R.drawable.default_bottom_logo)
                    .into(holder.icon);
        }

        private void onLogoClicked(String url, View v) {
            // Clicks are ignored while the model's loading flag is true.
            if (!viewModel.loading.get()) {
                viewModel.selectLogo(url);
            }
        }

        @Override
        public int getItemCount() {
            // A null array counts as empty.
            return urls != null ? urls.length : 0;
        }

        public class LogoViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;

            public LogoViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_icon);
            }
        }
    }

    /**
     * A three-column grid that keeps the RecyclerView and the logo size in pixels; measuring is
     * left to GridLayoutManager.
     */
    public class LogoLayoutManager extends GridLayoutManager {

        public RecyclerView recyclerView;
        public int itemSize;

        public LogoLayoutManager(Context context, int spanCount, RecyclerView recyclerView, int itemSize) {
            super(context, spanCount);
            this.recyclerView = recyclerView;
            this.itemSize = itemSize;
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

}
