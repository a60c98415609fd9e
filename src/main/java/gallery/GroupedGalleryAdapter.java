package gallery;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grouped adapter whose items are laid out by day (showWay 0) or by month (showWay 1), each with
 * its own item view.
 */
public abstract class GroupedGalleryAdapter<H extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder>
        extends GroupedAdapter<H, C> {
    public int showWay;

    public GroupedGalleryAdapter(int showWay) {
        this.showWay = showWay;
    }

    public abstract C onCreateDayContentViewHolder(ViewGroup parent, int viewType);

    public abstract C onCreateMonthContentViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        // One content type per way, so a holder made for one way is not reused for the other.
        return isHeader(position) ? TYPE_HEADER : TYPE_CONTENT + showWay;
    }

    @Override
    public C onCreateContentViewHolder(ViewGroup parent, int viewType) {
        if (showWay == 0) {
            return onCreateDayContentViewHolder(parent, viewType);
        }
        return onCreateMonthContentViewHolder(parent, viewType);
    }
}
