package gallery;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over groups: each group is one header row followed by its items. Flat
 * positions count the headers too, so with groups of 2 and 1 items the rows are header 0, items 1
 * and 2, header 3, item 4. In a grid a header takes the whole row.
 */
public abstract class GroupedAdapter<H extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;

    public abstract int getGroupCount();

    public abstract int getGroupItemCount(int group);

    public abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract C onCreateContentViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(H holder, int groupPosition, int position, int viewType);

    public abstract void onBindContentViewHolder(C holder, int groupPosition, int itemPosition, int position, int viewType);

    /**
     * All rows: one header per group plus the group's items.
     */
    public int getCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += 1 + getGroupItemCount(group);
        }
        return count;
    }

    public boolean isHeader(int position) {
        return locate(position)[1] == -1;
    }

    /**
     * {group, item} of a flat position; item is -1 for the group's header, and both are -1 past the
     * last row.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            int rows = 1 + getGroupItemCount(group);
            if (position < start + rows) {
                return new int[]{group, position - start - 1};
            }
            start += rows;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        return onCreateContentViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        int viewType = getItemViewType(position);
        if (location[1] == -1) {
            onBindHeaderViewHolder((H) holder, location[0], position, viewType);
        } else {
            onBindContentViewHolder((C) holder, location[0], location[1], position, viewType);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeader(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
