/*
 * Feeds a DiscreteScrollView carousel of live platform icons. The carousel repeats the platform
 * list endlessly: getItemCount reports Integer.MAX_VALUE, and onBindViewHolder maps each position
 * back onto the list with a modulo. Each bound item view carries its platform string as its tag.
 * It forwards clicks, with the raw adapter position, to the single registered OnItemClickListener.
 * The view holder offers animateOut and animateIn, which the scrolling activity calls to dim the
 * item leaving the center and to restore the one that lands there.
 */
package com.pi.pilot.go.ui.control2.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

import java.util.List;

import app.capture.ui.PlatformUiKt;

public class PlatformAdapter extends RecyclerView.Adapter<PlatformAdapter.PlatformViewHolder> {

    public Context context;

    /**
     * The list is held by reference, so a caller that clears and refills it and then notifies the
     * adapter changes what is shown without building a new adapter.
     */
    public List<String> items;

    public PlatformAdapter.OnItemClickListener listener;

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null stops
     * click forwarding.
     */
    public void setOnItemClickListener(PlatformAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public RecyclerView recyclerView;

    public static class PlatformViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView icon;

        public PlatformViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public void onClick(View v) {
        }

        private void resetAlpha() {
            icon.setAlpha(1f);
        }

        /**
         * Dividing the icon height by itself gives 1 for any laid-out icon, so this returns the
         * scale to normal over 10 ms. The end action then sets alpha back to full from the 0.5
         * that animateOut left.
         */
        public void animateIn() {

            float ratio = (float) (icon.getHeight()) / (float) (icon.getHeight());
            icon.animate()
                    .scaleX(ratio)
                    .scaleY(ratio)
                    .withEndAction(() -> resetAlpha())
                    .setDuration(10)
                    .start();
        }

        /**
         * Alpha drops to half at once, before the scale animation starts, and stays there until
         * animateIn's end action runs.
         */
        public void animateOut() {
            icon.setAlpha(0.5f);
            icon.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(10)
                    .start();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String item, PlatformAdapter.PlatformViewHolder holder);
    }

    public PlatformAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PlatformAdapter.PlatformViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_platform, parent, false);
        return new PlatformAdapter.PlatformViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlatformAdapter.PlatformViewHolder holder, int position) {
        // With an empty list nothing is bound, so a recycled holder keeps its earlier icon, tag
        // and click listener.
        if (items == null || items.size() <= 0) {
            return;
        }
        // Wraps the endless position onto the list: with 3 platforms, position 7 gives 7 % 3 = 1,
        // the second platform.
        String item = items.get(position % items.size());
        PlatformUiKt.setPlatformIcon(holder.icon, item);
        // The tag is what SelectPlatformActivity.onItemChanged reads back to learn which platform
        // sits at the center after a scroll.
        holder.itemView.setTag(item);

        // The lambda captures the position given to this bind, which is the endless adapter
        // position, not the list index.
        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(position, item, holder, v);
        });
    }

    private void dispatchItemClick(int position, String item, PlatformViewHolder holder, View view) {
        if (listener != null) {
            listener.onItemClick(position, item, holder);
        }
    }

    // Endless carousel: positions wrap around the item list
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
