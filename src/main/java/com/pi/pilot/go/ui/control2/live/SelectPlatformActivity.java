/*
 * Lets the user pick a live streaming platform from an endless horizontal carousel and shows that
 * platform's settings fragment below it. The carousel list and the current capture mode both come
 * from the shared CaptureDataModel, and its supported list refills the adapter's list. Each
 * streaming mode it reports updates the title, is saved as the last live mode and swaps in a
 * fragment tagged with the mode. Settling a different item in the center goes the other way and
 * asks CaptureDataModel to switch to that item's platform. While the loading indicator shows,
 * touches on the carousel are consumed, clicks do not scroll and the scroll-start dimming is
 * skipped.
 */
package com.pi.pilot.go.ui.control2.live;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.switcher.DiscreteScrollView;
import com.pi.pilot.go.ui.control.live.platform.switcher.transform.ScaleTransformer;
import com.pi.pilot.go.ui.control2.BaseLoadingActivity;
import com.pi.pilot.go.ui.control2.PiExtraDataModel;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.utils.KeyboardUtils;
import com.pi.pilot.open.annotation.LiveCaptureMode;

import com.pi.pilot.core.media.util.LogHelper;
import app.camera.control.CaptureModesKt;
import app.capture.ui.PlatformUiKt;
import app.ui.base.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectPlatformActivity extends BaseLoadingActivity {
    public static final String TAG = "SelectPlatformActivity";
    public TitleBarHelper titleHelper;

    /**
     * Integer.MAX_VALUE / 2 is 1073741823, the middle of the adapter's endless range, so the user
     * can scroll a long way in either direction from the start.
     */
    private final static int FILL_COPIES = Integer.MAX_VALUE / 2;

    public PlatformAdapter adapter;
    public List<String> platforms;

    /**
     * Fills the settings title format with the display name of the given mode.
     */
    public final String buildTitle(String value) {
        return getString(R.string.live_platform_settings_title, PlatformUiKt.getPlatformName(SelectPlatformActivity.this, value));
    }

    public final void switchPlatform(@LiveCaptureMode String platform) {
        LogHelper.debug(TAG, "switchPlatform platform=" + platform);
        KeyboardUtils.hideKeyboard(this);
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(platform);
        // The container is replaced only when no fragment with this platform's tag exists yet, so
        // repeated reports of the same mode keep the current fragment and its state. The tag
        // equals the mode, which is how onActivityResult finds the fragment again.
        // commitAllowingStateLoss lets the change go through even after the activity's state was
        // saved.
        if (fragment == null) {
            fragment = PlatformUiKt.createSetPlatformFragment(platform);
            fragmentTransaction.replace(R.id.vg_container, fragment, platform);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogHelper.debug(TAG, "onActivityResult requestCode=" + requestCode + " ,resultCode=" + resultCode);
        // Results go to the fragment tagged with the current mode, the same tag switchPlatform
        // gave it, and are dropped if that fragment is not present.
        String tag = getCurrentMode();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_platform);
        final View titleLay = findViewById(R.id.top_layout);
        applyTopMargin(titleLay);

        titleHelper = new TitleBarHelper();

        // Both observers use this activity as owner, so LiveData delivers values only once it is
        // started. That is after setupScrollView below has created the platforms list and adapter
        // that updatePlatforms and the carousel need.
        CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().observe(this, mode -> onModeChanged(mode));

        CaptureDataModel.Companion.getInstance().getLiveSupportData().observe(this, list -> updatePlatforms(list));
        setupScrollView();
    }

    private void updatePlatforms(List list) {
        // Refills the same list object the adapter holds. A null or empty list leaves the carousel
        // with no items, and notifyDataSetChanged then redraws every visible position.
        platforms.clear();
        if (list != null && list.size() > 0) {
            platforms.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    private void onModeChanged(String mode) {
        LogHelper.debug(TAG, "addObserver mode=" + mode);
        // Modes outside the stream mode keys are ignored, so the title, the saved last mode and
        // the fragment stay on the previous streaming platform.
        if (CaptureModesKt.getStreamModeKeys().contains(mode)) {
            PiExtraDataModel.Companion.getInstance().setLastLiveCaptureMode(this, mode);
            titleHelper.initWithTitleText(this, buildTitle(mode));
            switchPlatform(mode);
        }
    }

    private final static int DEFAULT_ANIMATION_TIME = 100;

    public static boolean isLoadingFor(SelectPlatformActivity activity) {
        return activity.isShowingLoading();
    }

    public static List getPlatforms(SelectPlatformActivity activity) {
        return activity.platforms;
    }

    /**
     * Returns an adapter position near FILL_COPIES whose remainder modulo the list size is the
     * index of mode. With 4 platforms, 1073741823 % 4 = 3 gives 1073741820, and a mode at index 2
     * yields 1073741822. A mode not in the list stays on the index-0 position, and an empty list
     * returns FILL_COPIES unchanged.
     */
    public final int positionOf(String mode, List<String> platforms) {
        if (platforms.isEmpty()) {
            return FILL_COPIES;
        }
        // Start near the middle of the endless list, aligned to its first item
        int offset = FILL_COPIES - (FILL_COPIES % platforms.size());
        for (int i = 0; i < platforms.size(); i++) {
            String item = platforms.get(i);
            if (TextUtils.equals(mode, item)) {
                int selectPosition = i;
                LogHelper.debug(TAG, "selectPosition = " + selectPosition + " item = " + item);
                offset = offset + selectPosition;
                break;
            }
        }
        return offset;
    }

    public final boolean isShowingLoading() {
        // A loading value that is null or false counts as not loading.
        return Boolean.TRUE.equals(loadingModel.getLoading().getValue());
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupScrollView() {
        DiscreteScrollView discreteScrollView = findViewById(R.id.recycler_view);

        // Seeds the list with whatever supported list CaptureDataModel already holds, so the
        // carousel can be positioned on the current mode below before any observer delivers.
        platforms = new ArrayList<>();
        List<String> items = CaptureDataModel.Companion.getInstance().getLiveSupportData().getValue();
        if (items != null && items.size() > 0) {
            platforms.addAll(items);
        }

        adapter = new PlatformAdapter(this, platforms);

        float minScale = 0.9f;
        float maxScale = 1.1f;
        discreteScrollView.setSlideOnFling(true);
        discreteScrollView.setDataSetChangeShiftedPosition(true);
        discreteScrollView.setItemTransitionTimeMillis(DEFAULT_ANIMATION_TIME);
        discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(minScale)
                .setMaxScale(maxScale)
                .build());

        // Returning true while loading consumes the touch, so the user cannot drag or fling the
        // carousel then.
        discreteScrollView.setOnTouchListener((v, event) -> onLoadingTouch(v, event));

        discreteScrollView.setAdapter(adapter);
        // Clicking an item smooth-scrolls the carousel to that item's endless position, unless the
        // loading indicator is showing.
        adapter.setOnItemClickListener((position, platform, holder) -> smoothScrollIfIdle(discreteScrollView, position, platform, holder));
        discreteScrollView.addOnItemChangedListener((PlatformAdapter.PlatformViewHolder holder, int position) -> onItemChanged(holder, position));
        discreteScrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<PlatformAdapter.PlatformViewHolder>() {
            @Override
            public void onScrollStart(@NonNull PlatformAdapter.PlatformViewHolder currentItemHolder, int adapterPosition) {
                if (isLoadingFor(SelectPlatformActivity.this)) {
                    return;
                }
                // Dims the item leaving the center; onItemChanged later restores whichever item
                // settles there.
                currentItemHolder.animateOut();
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onScrollEnd(@NonNull PlatformAdapter.PlatformViewHolder currentItemHolder, int adapterPosition) {
            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable PlatformAdapter.PlatformViewHolder currentHolder, @Nullable PlatformAdapter.PlatformViewHolder newCurrent) {
                if (newPosition >= 0 && !getPlatforms(SelectPlatformActivity.this).isEmpty() && newPosition < discreteScrollView.getAdapter().getItemCount() % getPlatforms(SelectPlatformActivity.this).size()) {
                    String picked = (String) getPlatforms(SelectPlatformActivity.this).get(newPosition % getPlatforms(SelectPlatformActivity.this).size());
                }

            }
        });

        LiveData<String> modeLiveData = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData();
        String current = modeLiveData.getValue();
        // When the current mode is in the list, starting at its position makes the centered item
        // match that mode, so onItemChanged requests no switch for this initial placement.
        int offset = positionOf(current, platforms);

        discreteScrollView.scrollToPosition(offset);
    }


    @SuppressLint("ClickableViewAccessibility")
    private boolean onLoadingTouch(View v, MotionEvent event) {
        return isShowingLoading();
    }

    private void smoothScrollIfIdle(DiscreteScrollView scrollView, int position, String platform, PlatformAdapter.PlatformViewHolder holder) {
        if (!isShowingLoading()) {
            scrollView.smoothScrollToPosition(position);
        }
    }

    /**
     * Runs when an item settles in the center; a null holder is skipped, otherwise the holder is
     * restored and its platform is read from its tag.
     */
    private void onItemChanged(@Nullable PlatformAdapter.PlatformViewHolder currentHolder, int adapterPosition) {
        LogHelper.debug(TAG, "addOnItemChangedListener showLoading=" + isShowingLoading());
        if (currentHolder == null) {
            return;
        }
        currentHolder.animateIn();
        String item = (String) currentHolder.itemView.getTag();

        String lastSelect = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        // Switching only on a difference avoids asking again for the mode that is already active,
        // for example when the carousel settles back on the current platform.
        if (!TextUtils.equals(item, lastSelect)) {
            LogHelper.debug(TAG, "setCaptureOptions  item=" + item + ",mode=" + lastSelect);
            CaptureDataModel.Companion.getInstance().switchCaptureMode(SelectPlatformActivity.this, item);
        }
    }

    public final String getCurrentMode() {
        LiveData<String> modeLiveData = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData();
        return modeLiveData.getValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press on the activity's own touch handling while the keyboard is open only closes the
        // keyboard and is consumed, so it does nothing else.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.isKeyboardShowing(this)) {
                KeyboardUtils.hideKeyboard(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
