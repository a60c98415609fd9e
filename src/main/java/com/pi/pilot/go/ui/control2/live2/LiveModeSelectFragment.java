/*
 * Shows the supported live modes as a snapping horizontal carousel and keeps it in step with
 * CaptureDataModel. onCreateView inflates the binding and runs setupCarousel, which copies the
 * supported list into modes, wires the adapter and listeners, and scrolls to the current mode.
 * observeViewModel then follows mode changes and supported-list changes. It must run after
 * setupCarousel, because onModesChanged uses modes and adapter. When an item settles in the
 * center, the capture mode is switched if it differs, and a LiveActivity host is asked to show its
 * popup.
 */
package com.pi.pilot.go.ui.control2.live2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.camera.control.CaptureModesKt;
import app.camera.control.TripleFragment;

import com.pi.pilot.go.databinding.FragmentLiveModeSelectBinding;
import com.pi.pilot.go.ui.control.live.platform.switcher.DiscreteScrollView;
import com.pi.pilot.go.ui.control.live.platform.switcher.transform.ScaleTransformer;
import com.pi.pilot.go.ui.control2.PiExtraDataModel;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LiveModeSelectFragment extends TripleFragment {

    public static final String TAG = LiveModeSelectFragment.class.getSimpleName();

    /**
     * Assigned in onCreateView; it is null before that.
     */
    public FragmentLiveModeSelectBinding binding;

    /**
     * The same list instance is handed to the adapter, so onModesChanged refills it in place
     * rather than replacing it.
     */
    public List<String> modes;
    public LiveModeAdapter adapter;

    @SuppressLint("ClickableViewAccessibility")
    public final void setupCarousel() {
        modes = new ArrayList<>();
        // A snapshot of the current value, which may be null or empty; in that case the carousel
        // starts empty until the observer delivers a list.
        List<String> support = CaptureDataModel.Companion.getInstance().getLiveSupportData().getValue();
        if (support != null && support.size() > 0) {
            modes.addAll(support);
        }
        adapter = new LiveModeAdapter(requireActivity(), modes);
        // A fling slides between items, the current position shifts when the data set changes, and
        // item transitions take 100 ms.
        binding.scrollView.setSlideOnFling(true);
        binding.scrollView.setDataSetChangeShiftedPosition(true);
        binding.scrollView.setItemTransitionTimeMillis(100);
        // Items shrink to 70% as they move away from the center and return to full size at the
        // center.
        binding.scrollView.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.7f)
                        .setMaxScale(1.0f)
                        .build());
        binding.scrollView.setAdapter(adapter);
        // A tap only scrolls; the actual mode switch happens in onItemSelected once the tapped
        // item becomes current.
        adapter.setClickListener(this::scrollToItem);
        binding.scrollView.addOnItemChangedListener(this::onItemSelected);
        // Scroll start dims the holder leaving the center, and onItemSelected scales up the one
        // arriving; the other two callbacks do nothing.
        binding.scrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<LiveModeAdapter.ModeViewHolder>() {
            @Override
            public void onScrollStart(LiveModeAdapter.ModeViewHolder currentItemHolder, int adapterPosition) {
                currentItemHolder.dimIcon();
            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, LiveModeAdapter.ModeViewHolder currentHolder, LiveModeAdapter.ModeViewHolder newHolder) {
            }

            @Override
            public void onScrollEnd(LiveModeAdapter.ModeViewHolder currentItemHolder, int adapterPosition) {
            }
        });
        String mode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        // Starts at the current mode, or at position 0 when the mode is null or not in the list.
        binding.scrollView.scrollToPosition(findPosition(mode, modes));
    }

    /**
     * Returns the index of the first entry equal to mode, or 0 if there is none; TextUtils.equals
     * treats two nulls as equal. Examples with [a, b, c]: "b" gives 1, while "z" gives 0, the same
     * result as a match at index 0.
     */
    public final int findPosition(String mode, List<String> modes) {
        int selectPosition = 0;
        for (int i = 0; i < modes.size(); i++) {
            String item;
            if (!TextUtils.equals(mode, item = modes.get(i))) {
                continue;
            }
            LogHelper.log(TAG, "selectPosition = " + i + " item = " + item);
            selectPosition += i;
            break;
        }
        return selectPosition;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void observeViewModel() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again on the next onCreateView.
        CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().observe(getViewLifecycleOwner(), this::onModeChanged);
        CaptureDataModel.Companion.getInstance().getLiveSupportData().observe(getViewLifecycleOwner(), this::onModesChanged);
    }

    private void onModeChanged(String mode) {
        LogHelper.log(TAG, "addObserver mode=" + mode);
        // Only stream mode keys are stored as the last live mode, and only while an activity is
        // attached.
        if (CaptureModesKt.getStreamModeKeys().contains(mode)) {
            if (getActivity() != null) {
                LogHelper.log(TAG, "setLastLiveCaptureMode mode=" + mode);
                PiExtraDataModel.Companion.getInstance().setLastLiveCaptureMode(getActivity(), mode);
            }
        }
    }

    private void onModesChanged(List<String> items) {
        // deepEquals skips the rebuild when the content is unchanged. A null list differs from the
        // empty modes list, so it clears and notifies.
        if (!Objects.deepEquals(modes, items)) {
            modes.clear();
            if (items != null && items.size() > 0) {
                modes.addAll(items);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The item and holder are unused. Scrolling makes the tapped item current, which triggers
     * onItemSelected.
     */
    private void scrollToItem(int position, String item, LiveModeAdapter.ModeViewHolder viewHolder) {
        binding.scrollView.smoothScrollToPosition(position);
    }

    private void onItemSelected(LiveModeAdapter.ModeViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        viewHolder.animateScaleUp();
        // The tag was set in onBindViewHolder.
        String item = (String) viewHolder.itemView.getTag();
        String mode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        // Skips switching when the centered item already equals the model's mode, for example
        // after the initial scroll to the current mode or a change that came from the model.
        if (!TextUtils.equals(item, mode)){
            LogHelper.log(TAG, "setCaptureOptions  item=" + item + ",mode=" + mode);
            CaptureDataModel.Companion.getInstance().switchCaptureMode(requireActivity(), item);
            if (getActivity() instanceof LiveActivity) {
                ((LiveActivity) getActivity()).showPopupWindow(item);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLiveModeSelectBinding.inflate(inflater);
        setupCarousel();
        observeViewModel();
        return binding.getRoot();
    }
}
