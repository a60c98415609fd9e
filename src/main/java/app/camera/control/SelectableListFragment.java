/*
 * Shows a horizontal, snapping list of selectable items under a title. The adapter comes from an
 * AdapterProvider, and choices are reported to an ItemSelectListener. The setters must be called
 * before the view is created, because onCreateView reads title, provider, minHeight and
 * titleVisible only at that point. An item is chosen either by tapping it or by letting a scroll
 * settle so that an item snaps to the center. Both paths update the adapter's selection and notify
 * the listener only when the selection actually changes. onDestroy drops the listener and the
 * provider.
 */
package app.camera.control;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.pi.pilot.go.databinding.FragmentSelectWithTitleBinding;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.CameraActivity;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.widget.RecycleViewCenterLayoutManager;

import app.camera.options.AdapterProvider;
import app.camera.options.ItemSelectListener;

import com.pi.pilot.core.media.util.LogHelper;

public class SelectableListFragment<T> extends NestedFragment {
    public static final String TAG = SelectableListFragment.class.getSimpleName();
    public FragmentSelectWithTitleBinding binding;
    public ItemSelectListener<T> listener;
    public String title;
    /**
     * Zero selects the 80dp default, and any other value is taken as pixels.
     */
    public int minHeight = 0;
    /**
     * Controls only the divider; the title text is set either way.
     */
    public boolean titleVisible = false;
    public AdapterProvider<T> provider;

    public void setTitleVisible(boolean visible) {
        this.titleVisible = visible;
    }

    public void setListener(ItemSelectListener<T> listener) {
        this.listener = listener;
    }

    public void setMinHeight(int height) {
        this.minHeight = height;
    }
    public void setTitleAndProvider(String title,AdapterProvider<T> provider) {
        this.title = title;
        this.provider = provider;
    }

    /**
     * Handles taps. A tap on the already-selected position does nothing. Otherwise the list
     * scrolls to the tapped item, then the adapter selection is updated and the listener receives
     * the adapter position.
     */
    private void selectItem(BaseSelectAdapter<T,?> adapter, RecycleViewCenterLayoutManager layoutManager,
                                  int adapterPosition, T item) {
        if(adapter.getSelectedPosition() != adapterPosition) {
            layoutManager.scrollToPosition(adapterPosition);
            adapter.setSelectedItem(item);
            if(listener != null) {
                listener.onItemSelected(adapterPosition,item);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectWithTitleBinding.inflate(inflater);
        binding.titleView.setText(title);
        binding.divider.setVisibility(titleVisible?View.VISIBLE:View.GONE);
        // Without an attached activity there is no context for the dp conversion, so the minimum
        // height is left unset.
        if(getActivity() != null) {
            binding.contentList.setMinimumHeight(minHeight == 0 ? DensityUtils.dpToPx(getActivity(),80):minHeight);
        }
        // With no provider the list gets no adapter and no selection handling is installed.
        if(provider != null) {
            BaseSelectAdapter<T,?> adapter = provider.getAdapter();
            RecycleViewCenterLayoutManager layoutManager =
                    new RecycleViewCenterLayoutManager(RecyclerView.HORIZONTAL,false,adapter.getItemRatio(),1.0f);
            binding.contentList.setLayoutManager(layoutManager);
            adapter.setOnItemClickListener((position, t) -> selectItem(adapter,layoutManager,position,t) );
            // Requests a scroll to the existing selection, so the list opens with that item in
            // view.
            layoutManager.scrollToPosition(adapter.getSelectedPosition());
            binding.contentList.setAdapter(adapter);


            binding.contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Created and attached once, when this listener is built. It snaps settled scrolls
                // to the center and also finds the centered view below.
                private final LinearSnapHelper snapHelper = new LinearSnapHelper();

                {
                    snapHelper.attachToRecyclerView(binding.contentList);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Scroll events are ignored while the fragment is hidden or being torn down.
                    if (isHidden() || isRemoving() || isDetached()) {
                        return;
                    }
                    // In the camera screen, a settling scroll selects nothing while the bottom or
                    // mode layout is showing.
                    if (getActivity() instanceof CameraActivity) {
                        CameraActivity activity = (CameraActivity) getActivity();
                        boolean isBottomShowing = activity.isBottomLayoutShown();
                        boolean isModelShowing = activity.isModeLayoutShown();
                        if (isBottomShowing || isModelShowing) {
                            return;
                        }
                    }

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Find the closest snap view to center
                        View centeredView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (centeredView != null) {
                            // Relies on each item view carrying its item as the view tag; the cast
                            // is unchecked.
                            T item = (T) centeredView.getTag();
                            // newPosition holds the current selection and oldPosition holds the
                            // centered item's position. For example, with selection 2 and the
                            // centered item at 4, the item at 4 is selected and 4 is passed to the
                            // listener.
                            int newPosition = adapter.getSelectedPosition();
                            int oldPosition = adapter.findPosition(item);
                            if (newPosition != oldPosition) {
                                adapter.setSelectedItem(item);
                                if (listener != null) {
                                    listener.onItemSelected(oldPosition, item);
                                }
                            }
                        }
                    }
                }
            });

        }


        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogHelper.log(TAG,"onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released once the fragment itself is destroyed.
        listener = null;
        provider = null;
    }
}
