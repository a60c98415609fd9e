/*
 * Shows a dialog-style list of the three publish targets from SetPubTypeViewModel (types 0, 1 and
 * 2) and sends the tapped one to the linked device. onCreate builds the view model from the
 * "pubType" intent extra and hands its item list to PubTypeAdapter, so the view model and the
 * adapter share one list. A tap goes from the adapter to viewModel.selectType. That call changes
 * viewModel.pubType and, once its request completes, calls onFinished here so the rows are rebound
 * and the highlight moves.
 */
package com.pi.pilot.go.ui.control.live.platform.external.pubtype;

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

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLiveSetPublishTypeBinding;
import com.pi.pilot.open.core.annotation.PiPubTypeFacebook;

import java.util.List;

import app.social.FinishListener;
import app.ui.base.BaseDialogActivity;
import app.ui.base.DividerItemDecoration;
import app.ui.base.TitleBarHelper;

import org.jetbrains.annotations.NotNull;

public class SetPubTypeActivity extends BaseDialogActivity implements FinishListener {
    public SetPubTypeViewModel viewModel;
    public PubTypeAdapter adapter;

    /**
     * Builds the launch intent; onCreate reads the same "pubType" key with getIntExtra.
     */
    @NotNull
    public static Intent createIntent(Context context, @PiPubTypeFacebook int pubType) {
        Intent intent = new Intent(context, SetPubTypeActivity.class);
        intent.putExtra("pubType", pubType);
        return intent;
    }

    @Override
    public void onFinished() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLiveSetPublishTypeBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_set_publish_type);
        applyTopMargin(dataBinding.topLayout);

        TitleBarHelper titleBar = new TitleBarHelper();
        titleBar.initWithTitleRes(this, R.string.live_fb_publish);

        // A missing intent or extra leaves 0, the type of the first list entry.
        int pubType = 0;
        if (getIntent() != null) {
            pubType = getIntent().getIntExtra("pubType", 0);
        }
        viewModel = new SetPubTypeViewModel(this, pubType);
        // Registers this activity as the FinishListener that the view model reaches through
        // getView() when a selection completes.
        viewModel.attachView(this);
        dataBinding.setViewModel(viewModel);

        adapter = new PubTypeAdapter(this, viewModel.getItems());
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        dataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from the view model, whose completion callback checks getView() for null before
        // calling onFinished.
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    public class PubTypeAdapter extends RecyclerView.Adapter<PubTypeAdapter.PubTypeHolder> {
        public Context context;
        public List<SetPubTypeViewModel.PubTypeItem> items;

        public PubTypeAdapter(Context context, List<SetPubTypeViewModel.PubTypeItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(PubTypeHolder holder, int position) {
            SetPubTypeViewModel.PubTypeItem item = items.get(position);
            holder.nameView.setText(item.labelRes);
            // A row is selected when its type equals the view model's current pubType; e.g.
            // pubType 2 highlights only the group row. The highlight only changes on a rebind,
            // which onFinished triggers.
            holder.itemView.setSelected(viewModel.pubType == item.type);
            // The listener is set on every bind because recycled holders must capture the item now
            // at this position.
            holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
        }

        private void onItemClicked(SetPubTypeViewModel.PubTypeItem item, View view) {
            viewModel.selectType(item);
        }

        @Override
        public PubTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the camera_item_privacy row layout; only its tv_name text view is filled.
            View root = LayoutInflater.from(context).inflate(R.layout.camera_item_privacy, parent, false);
            return new PubTypeHolder(root);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class PubTypeHolder extends RecyclerView.ViewHolder {
            public TextView nameView;

            public PubTypeHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
