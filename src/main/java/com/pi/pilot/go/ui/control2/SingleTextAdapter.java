package com.pi.pilot.go.ui.control2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.utils.DensityUtils;

import app.camera.control.CaptureModesKt;

import java.math.BigDecimal;
import java.util.List;

/**
 * Abstract select adapter whose rows are single TextViews from common_single_text, each a quarter
 * of the screen width wide. Subclasses supply isSameItem and the text.
 */
public abstract class SingleTextAdapter<T> extends BaseSelectAdapter<T, SingleTextAdapter.SingleTextViewHolder> {

    public final String tag = SingleTextAdapter.class.getSimpleName();

    public SingleTextAdapter(Context context, List<T> items, T ratio) {
        super(context, items, ratio);
    }

    @Override
    public float getItemRatio() {
        int l = CaptureModesKt.getFontHeight(13.0f);
        int h = CaptureModesKt.getFontHeight(16.0f);
        // This is the ratio of the font heights at 13 and 16, kept at scale 2 with half-up
        // rounding, so heights 17 and 21 yield 0.81.
        return BigDecimal.valueOf(l, 2).divide(BigDecimal.valueOf(h, 2), 4).floatValue();
    }

    @Override
    public SingleTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createItemView(parent);
        SingleTextViewHolder holder = new SingleTextViewHolder(view);
        ViewGroup.LayoutParams layoutParams = holder.textView.getLayoutParams();
        // Integer division of the screen width by 4.
        layoutParams.width = DensityUtils.getScreenWidth(context) / 4;
        holder.textView.setLayoutParams(layoutParams);
        return holder;
    }


    /**
     * Subclasses can override this to use another layout, but it must still contain tv_content for
     * the view holder.
     */
    public View createItemView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.common_single_text, parent, false);
    }

    public static class SingleTextViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public SingleTextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_content);
        }
    }

}
