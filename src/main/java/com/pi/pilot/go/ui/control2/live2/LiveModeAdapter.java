/*
 * Binds a list of mode keys to icon items for a carousel. Each bound row tags its itemView with
 * its key, so a selection handler can read the key back. Clicks go to a single OnModeClickListener
 * with the bound position. The view holder exposes dimIcon and animateScaleUp, which the owning
 * fragment calls as items leave and reach the center.
 */
package com.pi.pilot.go.ui.control2.live2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.common.LiveOptionHelper;

import java.util.List;

public class LiveModeAdapter extends RecyclerView.Adapter<LiveModeAdapter.ModeViewHolder> {

    public interface OnModeClickListener {
        void onItemClick(int position, String item, ModeViewHolder holder);
    }

    /**
     * Held by reference, not copied: the owning fragment mutates this same list in place and then
     * calls notifyDataSetChanged.
     */
    public final List<String> items;
    public final Context context;
    public OnModeClickListener clickListener;

    public LiveModeAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_platform, parent, false);
        return new ModeViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onBindViewHolder(ModeViewHolder holder, int position) {
        // When the list is null or empty nothing is bound, and the holder keeps whatever icon, tag
        // and listener it had before.
        if (items != null && items.size() > 0) {
            // Positions wrap around the list for the endless carousel
            String item = items.get(position % items.size());
            LiveOptionHelper.setPlatformIcon(item, holder.icon);
            // LiveModeSelectFragment.onItemSelected reads this tag to learn which mode is now
            // centered.
            holder.itemView.setTag(item);
            // The lambda captures the position from bind time; that position is passed on to the
            // click listener.
            holder.itemView.setOnClickListener(v -> dispatchClick(position, item, holder, v));
        }

    }

    private void dispatchClick(int position, String item, ModeViewHolder holder, View v) {
        // Without a listener, clicks are ignored.
        if (clickListener != null) {
            clickListener.onItemClick(position, item, holder);
        }
    }

    public void setClickListener(OnModeClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public static class ModeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;

        public ModeViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public void onClick(View view) {
        }

        /**
         * End action of animateScaleUp; it restores the full opacity that dimIcon lowered to 0.5.
         */
        private void resetIcon() {
            icon.setAlpha(1.0f);
        }

        /**
         * Runs a 10 ms scale animation to the ratio computed below, then calls resetIcon to make
         * the icon fully opaque again.
         */
        public void animateScaleUp() {
            float newScaleX = icon.getHeight() / (float) icon.getHeight();
            icon.animate().scaleX(newScaleX).scaleY(newScaleX).withEndAction(this::resetIcon).setDuration(10).start();
        }

        /**
         * Used when a scroll starts: the icon drops to half opacity and returns to its natural
         * scale.
         */
        public void dimIcon() {
            icon.setAlpha(0.5f);
            icon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(10).start();
        }
    }
}
