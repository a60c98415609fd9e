/*
 * Holds the privacy choices for one live platform and saves a chosen value through the inherited
 * linker. createOptions builds a fixed list per platform id, and selectPrivacy sends the value
 * and, only on success, stores it and calls the attached view's onShow.
 */
package com.pi.pilot.go.ui.control.live.platform.external.privacy;

import android.content.Context;

import app.visibility.ShowListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;

import java.util.ArrayList;
import java.util.List;

public class SetPrivacyViewModel extends ControlBaseViewModel<ShowListener> {
  public int platformId;
  public int privacy;
  public List<PrivacyOption> options;

  /**
   * Pairs the platform-specific value sent to the server with the string resource shown for it.
   */
  public static class PrivacyOption {
    public int value;
    public int labelId;

    public PrivacyOption(int value, int labelId) {
      this.value = value;
      this.labelId = labelId;
    }
  }

  public SetPrivacyViewModel(Context context, int platformId, int privacy) {
    super(context);
    this.platformId = platformId;
    this.privacy = privacy;
    this.options = createOptions(this.platformId);
  }

  public static List<PrivacyOption> createOptions(int platformId) {
    List<PrivacyOption> options = new ArrayList<>();
    // Values are platform-specific and list order is display order: platform 2 offers 4, 3, 1,
    // platform 3 offers 1, 0, 2, and platform 1 offers 1, 0; any other id throws, which also fails
    // the constructor.
    switch (platformId) {
        case 2 :
          options.add(new PrivacyOption(4, R.string.view_share_privacy_public));
          options.add(new PrivacyOption(3, R.string.view_share_privacy_allfriends));
          options.add(new PrivacyOption(1, R.string.view_share_privacy_self));
          break;
        case 3 :
          options.add(new PrivacyOption(1, R.string.view_share_privacy_public));
          options.add(new PrivacyOption(0, R.string.view_share_privacy_private));
          options.add(new PrivacyOption(2, R.string.view_share_privacy_unlisted));
          break;
        case 1 :
          options.add(new PrivacyOption(1, R.string.view_share_privacy_public));
          options.add(new PrivacyOption(0, R.string.view_share_privacy_unlisted));
          break;
        default:
          throw new RuntimeException("Unknown PlatformId:" + platformId);
    }
    return options;
  }

  public List<PrivacyOption> getOptions() {
    return this.options;
  }

  public void selectPrivacy(final int privacy) {
    // Without a ready linker the tap is ignored and privacy stays as it was.
    if (!isLinkerReady()) {
      return;
    }
    AsyncWork.execute(() -> {
      linker.setLivePrivacy(platformId, privacy);
      return null;
    }, new AsyncWork.ToastWorkCallback<Void>() {
      @Override public void onStart() {
        showLoading();
      }

      @Override public void onComplete(Void result) {
        // The parameter shadows the field, hence the qualified this; the field changes only after
        // setLivePrivacy returns without error.
        SetPrivacyViewModel.this.privacy = privacy;
        // Tells the data binding that a bound property changed, before the view is asked to
        // refresh.
        notifyPropertyChanged(86);
        if (getView() != null) {
          getView().onShow();
        }
      }

      @Override public void onEnd() {
        hideLoading();
      }
    });
  }
}
