/*
 * Abstract select adapter for camera modes. Each row is an item_camera_mode2 view whose icon is
 * 33dp tall and a quarter of the screen width wide. Subclasses supply isSameItem and the icon
 * binding.
 */
package com.pi.pilot.go.ui.control2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.utils.DensityUtils;

import java.math.BigDecimal;
import java.util.List;

public abstract class CameraModeAdapter<T> extends BaseSelectAdapter<T, CameraModeAdapter.CameraModeViewHolder> {

    public CameraModeAdapter(Context context, List<T> items, T currentMode) {
        super(context, items, currentMode);
    }

    @Override
    public float getItemRatio() {
        // The ratio is the 22.5dp width over the 33dp height, both first converted to pixels.
        int width = DensityUtils.dpToPx(context, 22.5f);
        int height = DensityUtils.dpToPx(context, 33f);
        // The scale 2 on both values cancels out. The 4 is the rounding-mode constant
        // ROUND_HALF_UP, and the result keeps the dividend's scale of 2, so 45 over 66 pixels
        // yields 0.68.
        return BigDecimal.valueOf(width, 2).divide(BigDecimal.valueOf(height, 2), 4).floatValue();
    }

    @Override
    public CameraModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_mode2, parent, false);
        CameraModeViewHolder holder = new CameraModeViewHolder(view);
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(context, 33f);
        // Integer division, so a screen width of 1080 gives 270.
        layoutParams.width = DensityUtils.getScreenWidth(context) / 4;
        holder.icon.setLayoutParams(layoutParams);
        return holder;
    }

    public static class CameraModeViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public CameraModeViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
        }
    }

}
