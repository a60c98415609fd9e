/*
 * Binds a list of tour entries to a RecyclerView. showListData builds the adapter, linear layout
 * manager and spacing decoration on its first call, afterwards only swaps in the new data, and in
 * both cases then pushes the loading flag. PitourAdapter shows one content row per entry plus a
 * trailing footer row, whose spinner, text and visibility follow isLoading and isLast. Taps on the
 * row, cover, mask and play views, and on the footer, go to one OnItemClickListener as item click,
 * copy, share, delete and load-more events.
 */
package com.pi.pilot.go.databanding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.basic.utils.AppUtils;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ItemPitourBinding;
import com.pi.pilot.go.event.PitourBean;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.utils.ImageUtils;

import gallery.HeaderFooterAdapter;

import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public final class PitourRecyclerViewDataBinding {

    public static void showListData(final RecyclerView recyclerView, final List<PitourBean.ListBean> pitourBeans,
                                    OnItemClickListener<Object> onClickListener,boolean loading,boolean hasNext) {

        Context context = recyclerView.getContext();
        PitourAdapter adapter = (PitourAdapter) recyclerView.getAdapter();
        // A missing adapter marks the first binding. The decoration is added only in this branch,
        // because adding it on every call would stack the offsets.
        if (null == adapter) {
            // hasNext is stored as the adapter's isLast flag; when that flag is true and loading
            // is off, the footer is hidden.
            adapter = new PitourAdapter(context, pitourBeans,hasNext, onClickListener);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new ItemDecoration(context));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.refreshData(pitourBeans,hasNext);
        }
        // This runs after either branch, so the footer shows the current loading state even when
        // the data has not changed.
        adapter.setLoading(loading);
    }



    /**
     * T is the bound row bean. onShare also receives the avatar bitmap, which is null when the
     * avatar view has no drawable.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T t);
        void onCopy(View view, T t);
        void onShare(View view, T t, Bitmap bitmap);
        void onDelete(View view, T t);
        void onLoadMore();
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration{

        private Context context;

        public ItemDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each item gets 12.5dp on the left, top and right and 7.5dp at the bottom. The first
            // row also gets a 12.5dp top margin from onBindContentViewHolder.
            int gapTop = DensityUtils.dpToPx(context,12.5f);
            int gapBottom = DensityUtils.dpToPx(context,7.5f);

            outRect.set(new Rect(gapTop,gapTop,gapTop,gapBottom));
        }
    }

    public static class PitourAdapter extends HeaderFooterAdapter<PitourAdapter.PitourHolder,RecyclerView.ViewHolder,PitourAdapter.PitourFooterHolder> {

        private List<PitourBean.ListBean> beanList;
        /**
         * Set from hasNext; together with isLoading it decides whether the footer is visible.
         */
        private boolean isLast;
        private boolean isLoading;
        private OnItemClickListener onItemClickListener;

        private LayoutInflater layoutInflater;

        public PitourAdapter(Context context, List<PitourBean.ListBean> beanList,boolean isLast, OnItemClickListener onItemClickListener){
            layoutInflater = LayoutInflater.from(context);
            this.beanList = beanList;
            this.isLast = isLast;
            this.onItemClickListener = onItemClickListener;
            LogHelper.log("PitourAdapter","beanList.size() = " + beanList.size());
        }

        @Override
        public int getItemCount() {
            LogHelper.log("PitourAdapter","getItemCount = "+ (beanList.size()+1));
            // One extra position holds the footer, so an empty list still reports a count of 1 and
            // shows only the footer.
            return beanList.size()+1;
        }

        /**
         * The footer sits at position beanList.size(). With 3 beans, positions 0 to 2 are content
         * (100) and position 3 is the footer (102).
         */
        @Override
        public int getItemViewType(int position) {
            // 102: footer, 100: content
            return beanList.size() == position ? 102 : 100;
        }

        /**
         * The list reference is replaced, not copied, and every row is redrawn.
         */
        public void refreshData(List<PitourBean.ListBean> newList,boolean isLast){
            this.beanList = newList;
            this.isLast = isLast;
            notifyDataSetChanged();
        }

        public void setLoading(boolean isLoading){
            this.isLoading = isLoading;
            // Only the footer, at index beanList.size(), is rebound when the loading flag changes.
            notifyItemChanged(beanList.size());
        }

        @Override
        public void onBindContentViewHolder(PitourHolder holder, int position) {

            int top =  0;
            // Only the first row gets a 12.5dp top margin. New LayoutParams are set on every bind,
            // so a recycled view that was once row 0 loses that margin.
            if(position == 0){
                top = DensityUtils.dpToPx(AppUtils.getContext(),12.5f);
            }

            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,top,0,0);

            holder.itemView.setLayoutParams(layoutParams);

            // Each listener below captures this bean, so every callback reports the row it was
            // bound for.
            PitourBean.ListBean bean = beanList.get(position);
            holder.binding.setItem(bean);
            LogHelper.log("PitourAdapter","onBindContentViewHolder position = "+position +" bean = "+ bean.getTitle());
            holder.itemView.setOnClickListener(v->{
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,bean);
                }
            });
            holder.binding.coverView.setOnClickListener(v->{
                if(onItemClickListener!=null){
                    onItemClickListener.onCopy(v,bean);
                }
            });
            holder.binding.maskView.setOnClickListener(v->{

                // The avatar is converted to a bitmap at click time, so share receives the image
                // currently on screen.
                Drawable drawable = holder.binding.avatarView.getDrawable();
                Bitmap avatarBitmap = null;
                if(drawable!=null){
                    avatarBitmap = ImageUtils.drawableToBitmap(drawable);
                }

                if(onItemClickListener!=null){
                    onItemClickListener.onShare(v,bean,avatarBitmap);
                }
            });
            holder.binding.playView.setOnClickListener(v->{
                if(onItemClickListener!=null){
                    onItemClickListener.onDelete(v,bean);
                }
            });
        }

        @Override
        public void onBindFooterViewHolder(PitourFooterHolder holder, int position) {
            LogHelper.log("PitourAdapter","onBindFooterViewHolder position = "+ position);
            ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.load_progress);
            TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_loading);
            // While loading, the footer is always visible with the spinner and refreshing text.
            // Otherwise the spinner hides, and the footer is GONE if isLast or visible with idle
            // text if not.
            if(isLoading){
                holder.itemView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(R.string.MJ_MJRefreshBackFooterRefreshingText);
            }else{
                holder.itemView.setVisibility(isLast ? View.GONE : View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText(R.string.MJ_MJRefreshAutoFooterIdleText);
            }
            // A footer click calls onLoadMore whether or not loading is in progress.
            holder.itemView.setOnClickListener(v->{
                if(onItemClickListener!=null){
                    onItemClickListener.onLoadMore();
                }
            });
        }

        @Override
        public  PitourHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            ItemPitourBinding binding = (ItemPitourBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_pitour, parent, false);
            return new PitourHolder(binding);
         }


        @Override
        public PitourFooterHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            View footerView = layoutInflater.inflate(R.layout.view_footer, parent, false);
            return new PitourFooterHolder(footerView);
        }

        public static class PitourHolder extends RecyclerView.ViewHolder {

            /**
             * The generated binding for item_pitour; the adapter uses it to set the bean and to
             * reach the clickable child views.
             */
            private ItemPitourBinding binding;

            public PitourHolder(ItemPitourBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }

        public static class PitourFooterHolder extends RecyclerView.ViewHolder {

            public PitourFooterHolder(View itemView) {
                super(itemView);
            }

        }
    }

}
