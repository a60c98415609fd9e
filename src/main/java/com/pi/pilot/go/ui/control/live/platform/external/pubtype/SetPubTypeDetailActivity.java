/*
 * Shows a dialog-style list of the Facebook pages or groups that can be chosen as the publish
 * destination. onCreate reads pubType from the intent extras, sets the matching title, creates
 * SetPubTypeDetailViewModel and starts its asynchronous load before the adapter exists. Loaded
 * lists arrive through onItemsLoaded, which swaps them into PubTypeDetailAdapter. A tap calls
 * viewModel.selectItem, and on success the view model sends the list back through the same
 * callback. On each bind the adapter compares a row's id with the view model's selectedId to mark
 * the chosen row.
 */
package com.pi.pilot.go.ui.control.live.platform.external.pubtype;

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
import com.pi.pilot.go.databinding.ActivityLiveSetPublishTypeDetailBinding;
import com.pi.pilot.open.core.annotation.PiPubTypeFacebook;
import com.pi.pilot.open.core.entity.PiPubTypeFacebookEntity;

import java.util.ArrayList;
import java.util.List;

import app.social.FacebookItemsListener;
import app.ui.base.BaseDialogActivity;
import app.ui.base.DividerItemDecoration;
import app.ui.base.TitleBarHelper;

import org.jetbrains.annotations.NotNull;

public class SetPubTypeDetailActivity extends BaseDialogActivity implements FacebookItemsListener {
    public SetPubTypeDetailViewModel viewModel;
    public PubTypeDetailAdapter adapter;
    /**
     * Stays 1 (pages) when the intent carries no extras.
     */
    public int pubType = 1;

    /**
     * Puts the type in a Bundle; onCreate reads it back through getExtras under the same "pubType"
     * key.
     */
    @NotNull
    public static Intent createIntent(Context context, @PiPubTypeFacebook int pubType) {
        Intent intent = new Intent(context, SetPubTypeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("pubType", pubType);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onItemsLoaded(@NotNull ArrayList<PiPubTypeFacebookEntity.Item> items) {
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLiveSetPublishTypeDetailBinding dataBinding = DataBindingUtil
                .setContentView(this, R.layout.activity_live_set_publish_type_detail);
        applyTopMargin(dataBinding.topLayout);

        Bundle extra = null;
        if (getIntent() != null) {
            extra = getIntent().getExtras();
        }
        if (extra != null) {
            pubType = extra.getInt("pubType", 1);
        }
        // 1 = pages, 2 = groups
        if (pubType == 1) {
            TitleBarHelper titleBar = new TitleBarHelper();
            titleBar.initWithTitleRes(this, R.string.live_fb_publish_page);
        } else if (pubType == 2) {
            TitleBarHelper titleBar = new TitleBarHelper();
            titleBar.initWithTitleRes(this, R.string.live_fb_publish_group);
        }
        viewModel = new SetPubTypeDetailViewModel(this, pubType);
        viewModel.attachView(this);
        // The load is asynchronous, so the adapter created below normally starts with an empty
        // list and is filled later through onItemsLoaded.
        viewModel.loadItems();
        dataBinding.setViewModel(viewModel);

        // getItems never returns null, so the adapter always gets a list it can size.
        adapter = new PubTypeDetailAdapter(this, viewModel.getItems() == null ? new ArrayList<>() : viewModel.getItems());
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        dataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    public class PubTypeDetailAdapter extends RecyclerView.Adapter<PubTypeDetailAdapter.PubTypeDetailHolder> {
        public Context context;
        public List<PiPubTypeFacebookEntity.Item> items;

        public PubTypeDetailAdapter(Context context, List<PiPubTypeFacebookEntity.Item> items) {
            this.context = context;
            this.items = items;
        }

        public void setItems(List<PiPubTypeFacebookEntity.Item> items) {
            // Replaces the list reference instead of copying into it, then redraws every row.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(PubTypeDetailHolder holder, int position) {
            PiPubTypeFacebookEntity.Item item = items.get(position);
            holder.nameView.setText(item.name);
            // TextUtils.equals compares safely when either side is null; e.g. a selectedId of "42"
            // highlights only the row whose id is "42".
            holder.itemView.setSelected(TextUtils.equals(item.id, viewModel.selectedId));
            // Set on each bind because recycled holders must point at the item now at this
            // position. The highlight moves only after the view model's request succeeds and the
            // list is sent back.
            holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
        }

        private void onItemClicked(PiPubTypeFacebookEntity.Item item, View view) {
            viewModel.selectItem(item);
        }

        @Override
        public PubTypeDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(context).inflate(R.layout.camera_item_privacy, parent, false);
            return new PubTypeDetailHolder(root);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class PubTypeDetailHolder extends RecyclerView.ViewHolder {
            public TextView nameView;

            public PubTypeDetailHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
