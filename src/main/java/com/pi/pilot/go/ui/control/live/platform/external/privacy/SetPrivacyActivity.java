/*
 * Shows a dialog-style list of privacy options for one live platform and lets the user pick one.
 * The platform id and current privacy arrive as intent extras built by createIntent, and onCreate
 * passes them to SetPrivacyViewModel, which supplies the options and saves a choice. After a
 * successful save the view model calls onShow, which rebinds the list so the highlighted row
 * follows the new privacy value.
 */
package com.pi.pilot.go.ui.control.live.platform.external.privacy;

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

import com.pi.pilot.core.media.util.LogHelper;
import app.ui.base.BaseDialogActivity;
import app.ui.base.DividerItemDecoration;
import app.ui.base.TitleBarHelper;
import app.visibility.ShowListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLiveSetPrivacyBinding;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SetPrivacyActivity extends BaseDialogActivity implements ShowListener {
  public static final String TAG = "SetPrivacyActivity";
  public SetPrivacyViewModel viewModel;
  public PrivacyAdapter adapter;

  /**
   * Called back by the view model after a save succeeds; rebinding every row moves the selected
   * highlight.
   */
  @Override public void onShow() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityLiveSetPrivacyBinding binding =
          DataBindingUtil.setContentView(this, R.layout.activity_live_set_privacy);
    applyTopMargin(binding.topLayout);
    new TitleBarHelper().initWithTitleRes(this, R.string.view_share_privacy);

    Intent intent = getIntent();
    // Missing extras fall back to platform 3 and privacy 0; a platform id outside 1 to 3 makes the
    // view model's option builder throw during onCreate.
    @PiLivePlatformIds int platformId = intent.getIntExtra("platformId", 3);
    int privacy = intent.getIntExtra("privacy", 0);

    LogHelper.log(TAG, "onCreate,platformId:" + platformId + ",privacy:" + privacy);
    viewModel = new SetPrivacyViewModel(this, platformId, privacy);
    // Attaching before the adapter exists is harmless because onShow null-checks adapter.
    viewModel.attachView(this);
    binding.setViewModel(viewModel);

    // The adapter holds the view model's own options list, since getOptions returns the field
    // itself.
    adapter = new PrivacyAdapter(this, viewModel.getOptions());
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * The extra keys set here must match the ones read in onCreate.
   */
  @NotNull public static Intent createIntent(Context context, @PiLivePlatformIds int platformId,
                                             int privacy) {
    Intent intent = new Intent(context, SetPrivacyActivity.class);
    intent.putExtra("platformId", platformId);
    intent.putExtra("privacy", privacy);
    return intent;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy where onCreate never reached creating the view model.
    if (viewModel != null) {
      viewModel.detachView();
    }
  }

  public class PrivacyAdapter extends RecyclerView.Adapter<PrivacyAdapter.PrivacyViewHolder> {
    public Context context;
    public List<SetPrivacyViewModel.PrivacyOption> items;

    public PrivacyAdapter(Context context, List<SetPrivacyViewModel.PrivacyOption> options) {
      this.context = context;
      this.items = options;
    }

    @Override public PrivacyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context)
          .inflate(R.layout.camera_item_privacy, parent, false);
      return new PrivacyViewHolder(view);
    }

    @Override public void onBindViewHolder(PrivacyViewHolder holder, int position) {
      final SetPrivacyViewModel.PrivacyOption option = this.items.get(position);
      holder.nameView.setText(option.labelId);
      // A row is selected when its value equals the view model's current privacy; values are
      // distinct within each platform's list, so at most one row is lit.
      holder.itemView.setSelected(viewModel.privacy == option.value);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          onItemClick(option, v);
        }
      });
    }

    private void onItemClick(final SetPrivacyViewModel.PrivacyOption option, View v) {
      // The highlight does not move on tap; it changes only when the save succeeds and onShow
      // rebinds.
      viewModel.selectPrivacy(option.value);
    }

    @Override public int getItemCount() {
      return this.items.size();
    }

    public class PrivacyViewHolder extends RecyclerView.ViewHolder {
      public TextView nameView;

      public PrivacyViewHolder(View itemView) {
        super(itemView);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
      }
    }
  }
}
