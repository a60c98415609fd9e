/*
 * Routes creating and binding by view type: the footer type goes to the footer methods, and any
 * other type goes to the content methods. Subclasses supply getItemCount and getItemViewType.
 */
package gallery;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of content rows and footer rows: a subclass's getItemViewType returns 102 for a footer
 * and 100 for content.
 */
public abstract class HeaderFooterAdapter<C extends RecyclerView.ViewHolder, H extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CONTENT = 100;
    public static final int TYPE_FOOTER = 102;

    public abstract C onCreateContentViewHolder(ViewGroup parent, int viewType);

    public abstract F onCreateFooterViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindContentViewHolder(C holder, int position);

    public abstract void onBindFooterViewHolder(F holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 102 builds a content holder, including 100 and any unexpected value.
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateContentViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Asks getItemViewType again instead of reading the holder's own type. The answer must
        // match the type given when the holder was created, or the cast fails.
        if (getItemViewType(position) == TYPE_FOOTER) {
            onBindFooterViewHolder((F) holder, position);
        } else {
            onBindContentViewHolder((C) holder, position);
        }
    }
}
