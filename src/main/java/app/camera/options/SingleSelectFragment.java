/*
 * Shows one horizontal, snapping list whose selection is reported to a listener. The host must set
 * an adapter provider before the view is created. The provider's adapter then gets a centering
 * layout manager, a click handler and a scroll listener. Both a tap on an item and a scroll that
 * settles on a different item mark that item selected in the adapter and call the listener with
 * its position.
 */
package app.camera.options;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.databinding.FragmentSelectSingleBinding;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.widget.GradientBarDrawable;
import com.pi.pilot.go.widget.RecycleViewCenterLayoutManager;

import app.camera.control.GradientPalette;
import app.camera.control.NestedFragment;

public class SingleSelectFragment<T> extends NestedFragment {

    public FragmentSelectSingleBinding binding;
    public ItemSelectListener<T> listener;
    /**
     * Fixed at construction; when true, the list gets the gradient background and shadow in
     * onCreateView.
     */
    public final boolean centered;
    public AdapterProvider<T> adapterProvider;

    public SingleSelectFragment() {
        this(false);
    }

    public SingleSelectFragment(boolean center) {
        centered = center;
    }

    /**
     * A tap on the item already selected is ignored, so the listener hears only real changes.
     */
    private void selectItem(BaseSelectAdapter adapter, RecycleViewCenterLayoutManager layoutManager, int position, T item) {
        if (adapter.getSelectedPosition() == position) return;

        layoutManager.scrollToPosition(position);
        adapter.setSelectedItem(item);
        if (listener != null) listener.onItemSelected(position, item);
    }

    public void setItemSelectListener(ItemSelectListener<T> l) {
        listener = l;
    }

    public void applyHighlight() {
        //add background gradient
        Drawable gradient = new GradientBarDrawable(GradientPalette.gradientColors, GradientPalette.gradientStops);
        binding.recyclerView.setBackground(gradient);
        //add foreground shadow
        Drawable shadow = new GradientBarDrawable(GradientPalette.fadeColors, GradientPalette.gradientStops);
        binding.recyclerView.setForeground(shadow);

    }

    public void setAdapterProvider(AdapterProvider<T> p) {
        adapterProvider = p;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSelectSingleBinding.inflate(inflater);
        // Without a provider, the list is left with no adapter or layout manager and stays empty.
        if (adapterProvider != null) {
            @NonNull BaseSelectAdapter<T, ?> adapter = adapterProvider.getAdapter();

            RecycleViewCenterLayoutManager layoutManager = new RecycleViewCenterLayoutManager(LinearLayoutManager.HORIZONTAL, false, adapter.getItemRatio(), 1);
            binding.recyclerView.setLayoutManager(layoutManager);
            layoutManager.setAutoMeasureEnabled(true);

            adapter.setOnItemClickListener((position, item) -> {
                selectItem(adapter, layoutManager, position, item);
            });

            binding.recyclerView.setAdapter(adapter);
            // Starts the list at the adapter's current selection.
            layoutManager.scrollToPosition(adapter.getSelectedPosition());

            // The snap helper is attached once, in the listener's initializer, so the same helper
            // is reachable from onScrollStateChanged.
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private final LinearSnapHelper snapHelper = new LinearSnapHelper();

                {
                    snapHelper.attachToRecyclerView(binding.recyclerView);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                    super.onScrollStateChanged(recyclerView, state);
                    // Ignores scroll ends once the fragment is hidden or going away.
                    if (isHidden() || isRemoving() || isDetached()) return;

                    if (state == RecyclerView.SCROLL_STATE_IDLE){
                        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                        View snapView = snapHelper.findSnapView(manager);
                        if (snapView == null) return;

                        // The item is read from the snapped view's tag, so the adapter must tag
                        // each item view with its item. Positions are then compared, so settling
                        // on the item already selected does nothing.
                        @SuppressWarnings("unchecked") T item = (T) snapView.getTag();
                        int position = adapter.getSelectedPosition();
                        int selectPosition = adapter.findPosition(item);
                        if (position != selectPosition) {
                            adapter.setSelectedItem(item);
                            if (listener != null) {
                                listener.onItemSelected(selectPosition, item);
                            }
                        }
                    }
                }
            });

        }
        if (centered) applyHighlight();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are dropped when the fragment is destroyed.
        listener = null;
        adapterProvider = null;
    }
}
