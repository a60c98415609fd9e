/*
 * Lets the user pick a live-streaming platform from an endlessly looping carousel and shows that
 * platform's settings fragment below it. The carousel adapter reports Integer.MAX_VALUE items and
 * maps each position onto a five-entry list by modulo, so the view can start near the middle and
 * scroll either way. When the carousel settles on an item whose id differs from currentPlatformId,
 * switchPlatform swaps in a new fragment tagged with the platform id as a string. Activity
 * results, back presses and loading checks all find that fragment by the same tag. An event-bus
 * flag marks a live start, which blocks back and swipe-back.
 */
package com.pi.pilot.go.ui.control.live.platform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.self.SetPlatformSelfFragment2;
import com.pi.pilot.go.ui.control.live.platform.switcher.DiscreteScrollView;
import com.pi.pilot.go.ui.control.live.platform.switcher.transform.ScaleTransformer;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.KeyboardUtils;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.entity.PiCloseKeyBroad;
import com.pi.pilot.open.core.entity.PiLiveEvent;

import app.events.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.live.kwai.SetPlatformKwaiFragment2;

import com.pi.pilot.core.media.util.LogHelper;

import org.greenrobot.eventbus.ThreadMode;

import app.message.DefaultLiveFragment;

import app.counts.PlatformLiveFragment;

public class SelectPlatformActivity extends BaseDialogActivity {
    public static final String TAG = "SelectPlatformActivity";

    /**
     * Builds the launch intent; onCreate reads the "platformId" extra back and falls back to 0
     * when it is absent.
     */
    public static Intent createIntent(Context context, @PiLivePlatformIds int platformId) {
        Intent intent = new Intent(context, SelectPlatformActivity.class);
        intent.putExtra("platformId", platformId);

        return intent;
    }

    @PiLivePlatformIds
    public int currentPlatformId;

    public TitleBarHelper titleBar;

    public FragmentManager fragmentManager;
    /**
     * Set from the event bus in setLiveStarting; while true, handleBackPress does nothing and
     * swipe-back is off.
     */
    public boolean liveStarting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_select_account);

        Intent intent = getIntent();
        int platformId = intent.getIntExtra("platformId", 0);

        titleBar = new TitleBarHelper();
        fragmentManager = getSupportFragmentManager();
        // Must run after titleBar and fragmentManager are assigned, because setupScrollView
        // initialises the title bar and ends with a switchPlatform call that begins a fragment
        // transaction.
        setupScrollView(platformId);

        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {

            @Override
            public void onKeyboardShown() {
                LogHelper.log(getLogTag(), "onKeyBoardShow");
            }

            @Override
            public void onKeyboardHidden() {
                LogHelper.log(getLogTag(), "onKeyBoardHide");
                // Posts PiCloseKeyBroad each time the soft keyboard is hidden, so subscribers can
                // react to the keyboard closing.
                EventPoster.postIfNotNull(new PiCloseKeyBroad());
            }
        });

        applyTopMargin(findViewById(R.id.top_layout));
        // Subscribes this activity so that setLiveStarting receives posted Bundle events.
        EventPoster.registerIfNotRegistered(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down that reaches the activity while the keyboard is open only dismisses the
        // keyboard and is consumed; without a keyboard the touch goes to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.isKeyboardShowing(this)) {
                KeyboardUtils.hideKeyboard(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.log(TAG, "onActivityResult requestCode=" + requestCode + " ," + "resultCode=" + resultCode + " ,mPlatformId=" + currentPlatformId);
        if (fragmentManager == null) return;
        // Results go only to the current platform's fragment, found by the tag switchPlatform gave
        // it; if no fragment has that tag, the result is dropped.
        Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(currentPlatformId));
        if (fragment == null) return;

        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleBackPress() {
        // Back is ignored entirely while a live start is in progress, and also when no fragment
        // exists for the current platform.
        if (liveStarting) {
            return;
        }
        if (fragmentManager == null) return;
        Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(currentPlatformId));
        if (fragment == null) return;
        // SetPlatformKwaiFragment2 handles back itself, so the activity stays open in that case.
        if (fragment instanceof SetPlatformKwaiFragment2) {
            ((SetPlatformKwaiFragment2) fragment).onBackPressed();
            return;
        }
        super.handleBackPress();
    }

    /**
     * Maps a platform id to its display-name string; any id not listed throws, which also makes
     * getTitleForPlatform throw for that id.
     */
    public static int getPlatformNameResId(@PiLivePlatformIds int platformId) {
        switch (platformId) {
            case PiLivePlatformIds.self:
                return R.string.select_platform_pi;
            case PiLivePlatformIds.weiBo:
                return R.string.select_platform_weibo;
            case PiLivePlatformIds.facebook:
                return R.string.select_platform_facebook;
            case PiLivePlatformIds.youTube:
                return R.string.select_platform_youtube;
            case PiLivePlatformIds.rtmp:
                return R.string.select_platform_rtmp;
            case PiLivePlatformIds.kuaishou:
                return R.string.live_platform_kwai;
            default:
                throw new RuntimeException("Unknown platformId:" + platformId);
        }
    }

    public final String getTitleForPlatform(@PiLivePlatformIds int platformId) {
        return getString(R.string.live_platform_settings_title, getString(getPlatformNameResId(platformId)));
    }

    /**
     * Shows a new settings fragment for platformId and updates the title, the current id and event
     * subscribers. The current fragment must be looked up with the old currentPlatformId before
     * the field is overwritten at the end.
     */
    public final void switchPlatform(@PiLivePlatformIds int platformId) {
        LogHelper.log(TAG, "switchPlatform platformId=" + platformId);

        KeyboardUtils.hideKeyboard(this);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment currentFragment = fragmentManager.findFragmentByTag(String.valueOf(currentPlatformId));
        Fragment targetFragment = createPlatformFragment(platformId);

        // On the first call no fragment exists yet, so the new one is added; after that it
        // replaces the existing one. Both paths tag it with the platform id.
        if (currentFragment == null) {
            transaction.add(R.id.vg_container, targetFragment, String.valueOf(platformId));
        } else {
            transaction.replace(R.id.vg_container, targetFragment, String.valueOf(platformId));
        }

        // Commits even if the activity state was already saved. The commit itself runs
        // asynchronously, so findFragmentByTag may not see the new fragment until the transaction
        // has executed.
        transaction.commitAllowingStateLoss();
        titleBar.setTitleText(getTitleForPlatform(platformId));
        currentPlatformId = platformId;
        // Announces the new platform to subscribers, with empty string fields.
        EventPoster.postIfNotNull(new PiLiveEvent(platformId, "", "", ""));

    }

    /**
     * Asks the current platform's fragment whether it is loading. It returns false when there is
     * no such fragment or the fragment is not a BaseFragment. The carousel uses this to block
     * clicks and drags while a fragment is busy.
     */
    public final boolean isLoading() {
        Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(currentPlatformId));
        if (fragment == null) {
            return false;
        }

        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).isLoading();
        }
        return false;
    }

    // Starts near the middle of the virtually endless list, aligned to the first item
    public final int findScrollPosition(int platformId, List<PlatformItem> items) {
        // 1073741823 is Integer.MAX_VALUE / 2. Subtracting its remainder gives a multiple of the
        // list size, so position % size is 0 there. With five items the remainder is 3 and
        // startPosition is 1073741820, so an id at index 1 returns 1073741821. An empty list would
        // throw ArithmeticException.
        int mod = 1073741823 % items.size();
        int startPosition = 1073741823 - mod;

        for (int i = 0; i < items.size(); i++) {
            PlatformItem item = items.get(i);
            if (item.platformId == platformId) {
                LogHelper.log(TAG, "selectPosition = " + i + " item = " + item.platformId);
                return startPosition + i;
            }
        }

        // An id that is not in the list falls back to the first item's position.
        return startPosition;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupScrollView(int platformId) {
        // This title uses currentPlatformId, which has not been set yet; the switchPlatform call
        // near the end of this method replaces it with the requested platform's title.
        titleBar.initWithTitleText(this, getTitleForPlatform(currentPlatformId));

        // Carousel order. findScrollPosition adds the index in this list to the aligned start, and
        // onBindViewHolder picks entries from it by position modulo size.
        List<PlatformItem> items = new ArrayList<>();
        items.add(new PlatformItem(4, R.drawable.platform_self));
        items.add(new PlatformItem(5, R.drawable.platform_kwai));
        items.add(new PlatformItem(2, R.drawable.platform_facebook));
        items.add(new PlatformItem(3, R.drawable.platform_youtube));
        items.add(new PlatformItem(0, R.drawable.platform_rtmp));

        final DiscreteScrollView scrollView = findViewById(R.id.recycler_view);

        final PlatformAdapter adapter = new PlatformAdapter(this, items);

        // A tap only scrolls the item to the centre; the platform switch then happens in the
        // item-changed listener. Taps are ignored while loading.
        adapter.setOnItemClickListener((position, item, viewHolder) -> {
            if (!isLoading()) {
                scrollView.smoothScrollToPosition(position);
            }
        });

        scrollView.setSlideOnFling(true);
        scrollView.setAdapter(adapter);

        // Returning true consumes the touch, so the carousel cannot be dragged while the current
        // fragment is loading.
        scrollView.setOnTouchListener((view, motionEvent) -> isLoading());

        // Fires when the carousel settles on an item. The item comes from the view tag set in
        // onBindViewHolder. switchPlatform runs only when its id differs from currentPlatformId,
        // so settling back on the same platform does not rebuild the fragment.
        scrollView.addOnItemChangedListener((PlatformAdapter.PlatformViewHolder viewHolder, int adapterPosition) -> {
            LogHelper.log(TAG, "addOnItemChangedListener showLoading=" + isLoading());
            if (viewHolder == null) {
                return;
            }
            viewHolder.animateIn();

            PlatformItem item = (PlatformItem) viewHolder.itemView.getTag();
            if (item != null) {
                int targetPlatformId = item.platformId;
                if (targetPlatformId != currentPlatformId) {
                    switchPlatform(targetPlatformId);
                }
            }
        });

        scrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<PlatformAdapter.PlatformViewHolder>() {
            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, PlatformAdapter.PlatformViewHolder currentHolder, PlatformAdapter.PlatformViewHolder newCurrent) {
                if (newPosition < 0 || newPosition >= (scrollView.getAdapter().getItemCount() % items.size())) {
                    return;
                }

                PlatformItem platformItem = items.get(newPosition % items.size());

            }

            @Override
            public void onScrollEnd(PlatformAdapter.PlatformViewHolder currentItemHolder, int adapterPosition) {
                // Rebinds every view and reattaches the adapter, then scrolls to the settled
                // position so the carousel stays on that item.
                adapter.notifyDataSetChanged();
                scrollView.setAdapter(adapter);
                scrollView.scrollToPosition(adapterPosition);
            }

            @Override
            public void onScrollStart(PlatformAdapter.PlatformViewHolder currentItemHolder, int adapterPosition) {
                if (isLoading()) {
                    return;
                }
                // Dims the outgoing icon, and animateIn restores its alpha once the new item
                // settles. Skipped while loading.
                currentItemHolder.animateOut();
            }
        });

        scrollView.setItemTransitionTimeMillis(100);
        scrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.9f)
                .setMaxScale(1.1f)
                .build());

        // Positions the carousel on the requested platform before switchPlatform shows its
        // fragment.
        scrollView.scrollToPosition(findScrollPosition(platformId, items));
        switchPlatform(platformId);
        scrollView.setDataSetChangeShiftedPosition(true);

    }

    /**
     * Builds the settings fragment for a platform. Ids without their own case, rtmp among them,
     * get DefaultLiveFragment, so unlike getPlatformNameResId this never throws.
     */
    public final Fragment createPlatformFragment(@PiLivePlatformIds int platformId) {
        switch (platformId) {
            case PiLivePlatformIds.facebook:
                return new PlatformLiveFragment(2);

            case PiLivePlatformIds.youTube:
                return new PlatformLiveFragment(3);

            case PiLivePlatformIds.weiBo:
                return new PlatformLiveFragment(1);

            case PiLivePlatformIds.kuaishou:
                return new SetPlatformKwaiFragment2();

            case PiLivePlatformIds.self:
                return new SetPlatformSelfFragment2();

            default:
                return new DefaultLiveFragment();
        }
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Event-bus subscriber delivered on the main thread, and any posted Bundle reaches it. A
     * Bundle without the "EVENT_BUS_LIVE_START_TAG" key resets the flag to false and turns
     * swipe-back back on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLiveStarting(Bundle event) {
        if (event != null) {
            liveStarting = event.getBoolean("EVENT_BUS_LIVE_START_TAG", false);
            setSwipeBackCompatEnable(!liveStarting);
        }
    }

    /**
     * One carousel entry: a platform id and the drawable shown for it.
     */
    public static class PlatformItem {
        public int platformId;
        public int iconResId;

        public PlatformItem(int platformId, int iconResId) {
            this.platformId = platformId;
            this.iconResId = iconResId;
        }
    }

    /**
     * Adapter for the looping carousel. getItemCount reports Integer.MAX_VALUE and each position
     * is mapped onto items by modulo, so the same entries repeat without end.
     */
    public static class PlatformAdapter extends RecyclerView.Adapter<PlatformAdapter.PlatformViewHolder> {

        public Context context;
        public List<PlatformItem> items;

        public OnItemClickListener itemClickListener;

        private void onItemClick(int position, final PlatformItem item, final PlatformViewHolder holder, View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, item, holder);
            }
        }

        public PlatformAdapter(Context context, List<PlatformItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(PlatformViewHolder holder, final int position) {
            // For example, position 7 with five items binds items[2]. The item is also stored as
            // the view tag, which the item-changed listener reads.
            final PlatformItem item = items.get(position % items.size());

            holder.icon.setBackgroundResource(item.iconResId);
            holder.itemView.setTag(item);
            // The listener keeps the position from bind time; the full rebind in onScrollEnd
            // refreshes it.
            holder.itemView.setOnClickListener(view -> onItemClick(position, item, holder, view));
        }

        @Override
        public PlatformAdapter.PlatformViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_live_platform, parent, false);
            return new PlatformViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            this.recyclerView = recyclerView;
        }

        public RecyclerView recyclerView;

        public interface OnItemClickListener {
            void onItemClick(int position, PlatformItem item, PlatformViewHolder holder);
        }

        public static class PlatformViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView icon;

            public PlatformViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.iv_icon);
            }

            @Override
            public void onClick(View view) {
            }

            private void restoreAlpha() {
                icon.setAlpha(1F);
            }

            /**
             * Animates the icon's scale over 10 ms. When the animation ends, alpha goes back to 1,
             * undoing the dimming from animateOut.
             */
            public void animateIn() {
                float scaleTarget = (float) icon.getHeight() / (float) icon.getHeight();
                icon.animate().scaleX(scaleTarget).scaleY(scaleTarget).withEndAction(this::restoreAlpha).setDuration(10).start();
            }

            /**
             * Dims the icon to half alpha and keeps its scale at 1 as the carousel starts to move.
             */
            public void animateOut() {
                icon.setAlpha(0.5F);
                icon.animate().scaleX(1f).scaleY(1f).setDuration(10).start();
            }
        }
    }
}
