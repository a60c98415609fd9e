/*
 * Base for RecyclerView adapters that track one selected item. Subclasses define equality with
 * isSameItem and a size ratio with getItemRatio. The selection is kept as both an item and an
 * index, and findPosition recomputes the index whenever setItems, setSelectedItem or
 * getSelectedPosition runs. Binding tags each item view with its item and forwards clicks to the
 * listener.
 */
package com.pi.pilot.go.ui.control2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public abstract class BaseSelectAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final String TAG = "d";

    public final Context context;
    public List<T> items;
    public OnItemClickListener<T> listener;
    public T selectedItem;
    public int selectedPosition;

    public BaseSelectAdapter(Context context, List<T> items, T selected) {
        this.context = context;
        // The list is held by reference as given.
        this.items = items;
        this.selectedItem = selected;
    }

    public abstract boolean isSameItem(T item1, T item2);

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Linear search with isSameItem. With no match or a null list, selectedPosition keeps its
     * previous value, which starts at 0. For example, items A, B, C with B selected give 1, and
     * selecting D afterwards still returns 1.
     */
    public int findPosition(T selectItem) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (isSameItem(getItem(i), selectItem)) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        return selectedPosition;
    }

    public abstract float getItemRatio();

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // Index equals position while the count is items.size(); the modulo only wraps if a
        // subclass reports more, so size 5 and position 7 give index 2.
        final int index = position % items.size();
        final T item = items.get(index);
        holder.itemView.setTag(item);
        // The listener receives the adapter position, not the wrapped index.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, item, view));
    }

    private void onItemClicked(int position, Object item, View view) {
        LogHelper.d(TAG, "onBindViewHolder position=" + position + " item=" + item);
        if (listener != null) {
            // The unchecked cast holds because the item was taken from items.
            listener.onItemClick(position, (T) item);
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    public int getSelectedPosition() {
        return findPosition(selectedItem);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<T> items, T selected) {
        this.items = items;
        this.selectedItem = selected;
        // findPosition already stores the index, and notifyDataSetChanged then rebinds every row.
        selectedPosition = findPosition(selected);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int index, T item);
    }


    /**
     * Unlike setItems, this does not notify the adapter, so callers refresh the views themselves.
     */
    public void setSelectedItem(T selectedItem) {
        LogHelper.d(TAG, "setSelectItem");
        this.selectedItem = selectedItem;
        selectedPosition = findPosition(selectedItem);
    }
}
