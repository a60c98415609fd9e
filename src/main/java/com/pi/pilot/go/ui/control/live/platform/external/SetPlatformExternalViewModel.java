/*
 * Backs the live-stream settings screen for an external platform: it checks and saves the stream
 * title, can go on to start the live flow, and manages a publish target (page or group) picked
 * through pubType. Platform info applied through the base class seeds the current target. For
 * pubType 1 or 2 the matching list is fetched, applyPubEntity picks an item, and savePubItem
 * writes it back and stores it in selectedPubItem. Remote calls go through the inherited linker
 * via AsyncWork and are skipped when isLinkerReady is false. EventBus events update pubType or
 * trigger a title save.
 */
package com.pi.pilot.go.ui.control.live.platform.external;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.counts.CountListener;
import com.pi.pilot.core.media.util.LogHelper;

import com.pi.basic.utils.SingleClick;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.BasePlatformViewModel;
import com.pi.pilot.go.ui.control.live.platform.external.privacy.SetPrivacyActivity;
import com.pi.pilot.go.ui.control.live.platform.external.pubtype.SetPubTypeActivity;
import com.pi.pilot.go.ui.control.live.platform.external.pubtype.SetPubTypeDetailActivity;
import com.pi.pilot.go.ui.control.live.platform.external.pubtype.SetPubTypeViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.StringUtils;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.open.core.entity.PiCloseKeyBroad;
import com.pi.pilot.open.core.entity.PiLivePlatformInfo;
import com.pi.pilot.open.core.entity.PiPubTypeFacebookEntity;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class SetPlatformExternalViewModel extends BasePlatformViewModel<CountListener> {
  public static final String TAG = "SetPlatformExternalViewModel";

  /**
   * Publish target kind: 1 loads pages, 2 loads groups, and any other value loads nothing and
   * skips the start-time target check.
   */
  public ObservableField<Integer> pubType = new ObservableField<>();
  //选中的页面或群组
  public ObservableField<PiPubTypeFacebookEntity.Item> selectedPubItem = new ObservableField<>();

  public SetPlatformExternalViewModel(Context context, int platformId) {
    super(context, platformId);
    // Set before any platform info arrives; with isPubRequired returning false as defined here, it
    // starts at 0.
    pubType.set(isPubRequired() ? 1 : 0);
  }

  @Override public void applyPlatformInfo(PiLivePlatformInfo platformInfo) {
    super.applyPlatformInfo(platformInfo);
    LogHelper.log(TAG, "updatePlatformInfo");
    // Checked after super, since the base call is what sets platformInfo; null info leaves the
    // current selection untouched.
    if(this.platformInfo == null){
      return;
    }
    if (isPubRequired()) {
      // Rebuilds the previously saved target from the stored id and name so the screen shows it
      // before a fresh list loads.
      PiPubTypeFacebookEntity.Item item = new PiPubTypeFacebookEntity.Item();
      item.setId(this.platformInfo.facebookPubId);
      item.setName(this.platformInfo.facebookPubName);
      this.selectedPubItem.set(item);
      this.pubType.set(this.platformInfo.facebookPubType);

      // Only the page and group types have a list to fetch; the fetch ends in applyPubEntity,
      // which may replace this restored item.
      if (this.platformInfo.facebookPubType == 1
          || this.platformInfo.facebookPubType == 2) {
        loadPubData();
      }
    }
  }

  public final void applyPubEntity(PiPubTypeFacebookEntity entity) {
    // A null entity, null list or empty list clears the selection to an empty id and name and asks
    // the view to refresh; the save at the end still runs with that empty item.
    if (entity == null || entity.getList() == null || entity.getList().size() <= 0) {
      clearPubItem();
      notifyError();
    } else {
      ArrayList<PiPubTypeFacebookEntity.Item> pubItems = entity.getList();
      String curId = entity.getCurId();
      // An empty curId or the literal text "null" means no current choice, so the first item is
      // picked: for a list of three with curId "null", item 0 is selected.
      if (TextUtils.isEmpty(curId) || TextUtils.equals("null", curId)) {
        PiPubTypeFacebookEntity.Item pubItem = entity.getList().get(0);
        this.selectedPubItem.set(pubItem);
      } else {
        // The loop does not break, so with duplicate ids the last match wins; if no id matches,
        // selectedPubItem keeps whatever it held before.
        for (PiPubTypeFacebookEntity.Item pubItem : pubItems) {
          if (TextUtils.equals(curId, pubItem.id)) {
            this.selectedPubItem.set(pubItem);
          }
        }
      }
    }
    //确保pubType和curId正确
    savePubItem(this.selectedPubItem.get());
  }

  /**
   * Returns Void so it can run as a value-returning task in AsyncWork.
   */
  private Void saveTitle() throws WorkException, WorkException2 {
    // title is an inherited field; when reached through checkAndStart it has already been trimmed.
    this.linker.setLiveTitle(platformId, title);
    return null;
  }

  /**
   * Subclasses can override this to turn on the page/group target flow; every pub branch in this
   * class depends on it.
   */
  public boolean isPubRequired() {
    return false;
  }

  private Void savePubType(PiPubTypeFacebookEntity.Item item)
      throws WorkException, WorkException2 {
    // Sends the current pubType together with the item's id, so pubType must already hold the kind
    // that item belongs to.
    this.linker.setPubType(this.pubType.get(), item.id);
    return null;
  }

  public final void clearPubItem() {
    // Uses empty strings rather than null so setLiveStart's emptiness check and the id read in
    // savePubType both have a value to test.
    PiPubTypeFacebookEntity.Item item = new PiPubTypeFacebookEntity.Item();
    item.setId("");
    item.setName("");
    this.selectedPubItem.set(item);
  }

  public final void loadGroups() {
    if (!isLinkerReady()) {
      return;
    }

    // getPubGroups runs as the task; on success or failure selectedPubItem ends up set, from the
    // list or cleared, and the loading indicator is shown in onStart and hidden in onEnd.
    AsyncWork.execute(linker::getPubGroups, new AsyncWork.ToastWorkCallback<PiPubTypeFacebookEntity>() {
      @Override public void onComplete(PiPubTypeFacebookEntity result) {
        LogHelper.log(TAG, "getPubGroups onComplete()");
        applyPubEntity(result);
      }

      @Override public void onError(String errorCode, String errorMsg, String stackTrace) {
        super.onError(errorCode, errorMsg, stackTrace);
        LogHelper.log(TAG, "getPubGroups onError()");
        clearPubItem();
        notifyError();
      }

      @Override public void onStart() {
        LogHelper.log(TAG, "getPubGroups getPubGroups()");
        showLoading();
      }

      @Override public void onEnd() {
        LogHelper.log(TAG, "getPubGroups onEnd()");
        hideLoading();
      }
    });
  }

  public final void loadPages() {
    if (!isLinkerReady()) {
      return;
    }
    // Same flow as loadGroups, fetching pages through getPubPages instead.
    AsyncWork.execute(linker::getPubPages, new AsyncWork.ToastWorkCallback<PiPubTypeFacebookEntity>() {
      @Override public void onComplete(PiPubTypeFacebookEntity result) {
        LogHelper.log(TAG, "getPubPages onComplete()");
        applyPubEntity(result);
      }

      @Override public void onError(String errorCode, String errorMsg, String stackTrace) {
        super.onError(errorCode, errorMsg, stackTrace);
        LogHelper.log(TAG, "getPubPages onError()");
        clearPubItem();
        notifyError();
      }

      @Override public void onStart() {
        LogHelper.log(TAG, "getPubPages onStart()");
        showLoading();
      }

      @Override public void onEnd() {
        LogHelper.log(TAG, "getPubPages onEnd()");
        hideLoading();
      }
    });
  }

  public void loadPubData() {
    // Type 1 maps to pages and 2 to groups; any other value does nothing.
    if (this.pubType.get() == 1) {
      loadPages();
    } else if (this.pubType.get() == 2) {
      loadGroups();
    }
  }

  public void openPrivacy() {
    // Reads platformInfo directly, so it expects applyPlatformInfo to have run with non-null info
    // first.
    this.context.startActivity(SetPrivacyActivity.createIntent(this.context,
        this.platformInfo.platformId, this.platformInfo.privacy));
  }

  public void openPubTypeDetail() {
    this.context.startActivity(SetPubTypeDetailActivity.createIntent(this.context, pubType.get()));
  }

  public void openPubType() {
    this.context.startActivity(SetPubTypeActivity.createIntent(this.context, pubType.get()));
  }

  public void checkAndStart(boolean start) {
    if (getView() == null) {
      return;
    }

    // The trimmed title is written back to the field, so the later save sends the trimmed text.
    if (!TextUtils.isEmpty(title)){
      title = title.trim();
    }
    // title size limit per platform, and the character count shown to the user
    int leftCount = 0;
    int totalCount = 0;
    int charLimit = 0;
    // Each case sets the measured length, the limit it is compared with, and the count passed to
    // the view: platform 3 counts characters against 100, while platforms 1 and 2 use
    // StringUtils.getStringWidth against 260 and 170 and report 130 and 85.
    switch (platformId) {
      case 2:
        leftCount = TextUtils.isEmpty(title) ? 0 : StringUtils.getStringWidth(title);
        totalCount = 170;
        charLimit = 85;
        break;
      case 1:
        leftCount = TextUtils.isEmpty(title) ? 0 : StringUtils.getStringWidth(title);
        totalCount = 260;
        charLimit = 130;
        break;
      case 3:
        leftCount = TextUtils.isEmpty(title) ? 0 : title.length();
        totalCount = 100;
        charLimit = 100;
        break;
    }
    // An unlisted platformId leaves totalCount at 0, so no limit applies; a 120-character title on
    // platform 3 gives 120 > 100, so the view is told about the overflow and nothing is saved.
    if (totalCount != 0 && leftCount > totalCount) {
      getView().onCountsChanged(charLimit, totalCount);
    } else {
      startLiveFlow(start);
    }
  }

  public final void startLiveFlow(final boolean start) {
    if (!isLinkerReady()) {
      return;
    }
    // The title is always saved; startLive follows only when start is true, so a call with false
    // just stores the title.
    AsyncWork.execute(() -> saveTitle(), new AsyncWork.ToastWorkCallback<Void>() {
      @Override public void onStart() {
        // The live-start event carries the start flag while saving and is reset to false in onEnd,
        // whatever the outcome.
        postLiveStartEvent(start);
        showLoading();
      }

      @Override public void onComplete(Void result) {
        if (start) {
          startLive();
        }
      }

      @Override public void onEnd() {
        hideLoading();
        postLiveStartEvent(false);
      }
    });
  }

  public final void savePubItem(PiPubTypeFacebookEntity.Item item) {
    if (!isLinkerReady()) {
      return;
    }
    AsyncWork.execute(() -> savePubType(item), new AsyncWork.ToastWorkCallback<Void>() {
      @Override public void onStart() {
        LogHelper.log(TAG, "setPubType onStart()");
        showLoading();
      }

      @Override public void onComplete(Void result) {
        LogHelper.log(TAG, "setPubType onComplete()");
        // selectedPubItem changes here only after setPubType returns without error, so a failed
        // save does not replace the selection at this point.
        selectedPubItem.set(item);
      }

      @Override public void onEnd() {
        LogHelper.log(TAG, "setPubType onEnd()");
        hideLoading();
      }
    });
  }

  @SingleClick
  public void setLiveStart() {
    // When a target is required and pubType is page or group, a missing item or an empty id or
    // name blocks the start with a toast naming the missing kind, for example the page label when
    // pubType is 1.
    if (isPubRequired() && (this.pubType.get() == 1
        || this.pubType.get() == 2) && (this.selectedPubItem.get()
        == null || TextUtils.isEmpty(this.selectedPubItem.get().getId()) || TextUtils.isEmpty(
        this.selectedPubItem.get().getName()))) {

      int resId = this.pubType.get() == 1 ?
          R.string.live_fb_publish_page : R.string.live_fb_publish_group;
      ToastUtils.showToast(this.context,
          String.format(this.context.getString(R.string.information_is_empty),
              this.context.getString(resId)));
      return;
    }
    // Starting goes through the same length check as a title-only save.
    checkAndStart(true);
  }

  /**
   * Received on the main thread from the type picker; only pubType is updated, and no list is
   * reloaded until loadPubData is called.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void setPubType(
      SetPubTypeViewModel.PubTypeItem item) {

    LogHelper.log(TAG, "setPubType type = " + item.type);
    this.pubType.set(item.type);
  }

  /**
   * Runs on keyboard-close events; before the stream has started it checks and saves the title
   * without starting.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void setTitle(PiCloseKeyBroad item) {
    if (!isStarted()) {
      checkAndStart(false);
    }
  }

  /**
   * Used after failed or empty list loads so the view can redraw with the cleared selection.
   */
  public void notifyError() {
    if (getView() != null) {
      getView().onRefresh();
    }
  }
}
