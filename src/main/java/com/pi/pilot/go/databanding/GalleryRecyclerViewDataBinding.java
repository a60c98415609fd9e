/*
 * Binds a gallery of camera files to a RecyclerView through data binding. galleryShowListData is
 * the entry point. On each bind it installs or updates a GalleryItemDecoration and a
 * GridLayoutManager for the chosen show way, then creates a GalleryAdapter or calls refreshData on
 * the existing one. The adapter sorts the remote list, copies download state from local files and
 * the persisted download list, and groups entries under one header per formatted date, each header
 * followed by its items. Taps reach an OnItemClickListener, either as single clicks or, in
 * multi-select mode, as toggles on a selection that survives a refresh only while multi-select
 * stays on.
 */
package com.pi.pilot.go.databanding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.basic.utils.AppUtils;
import com.pi.basic.utils.DateStyle;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ItemGallaryDayBinding;
import com.pi.pilot.go.databinding.ItemGallaryHeaderBinding;
import com.pi.pilot.go.databinding.ItemGallaryMonthBinding;
import com.pi.pilot.go.event.GalleryBean;
import com.pi.pilot.go.utils.DateUtil;
import com.pi.pilot.go.utils.ImageUtils;
import com.pi.pilot.go.utils.LanguageUtils;
import com.pi.pilot.open.annotation.PiDownloadState;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiFileEntries;

import gallery.GroupedAdapter;
import gallery.GroupedGalleryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import download.DownloadFileUtils;
import download.DownloadListStore;

import com.pi.pilot.core.media.util.LogHelper;

public final class GalleryRecyclerViewDataBinding {

    private static final String TAG = GalleryRecyclerViewDataBinding.class.getSimpleName();

    /**
     * Callback for row taps. onItemClick fires outside multi-select. onMultiItemSelect fires after
     * each toggle, with the tapped entity and the whole current selection.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data);

        void onMultiItemSelect(View view, T data, List<T> dataList);
    }

    /**
     * Gives each grid cell half the configured margin on every side, so two neighbours add up to
     * one full margin, and trims the outer edges in multi-column grids. Example: a 10px dimension
     * gives 5px per side and a 10px gap between cells.
     */
    public static class GalleryItemDecoration extends RecyclerView.ItemDecoration {

        private final Context mContext;
        /**
         * Base insets for the current show way. outRect.set copies its values, so the trims made
         * for one item never change it.
         */
        private Rect mOutRect;
        /**
         * Starts at -1, which matches neither show way, so the constructor's first setShowWay call
         * always computes mOutRect.
         */
        private int showWay = -1;
        /**
         * Position of the header above the item being measured; it is rewritten on every call
         * rather than carried between items.
         */
        private int lastHeaderPosition;

        public GalleryItemDecoration(Context context, int showWay) {
            mContext = context;
            setShowWay(showWay);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item starts from the full base insets. Single-column grids and headers keep
            // them unchanged, because they return before any trimming.
            outRect.set(mOutRect);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                if (spanCount == 1) {      //列数为1时，直接返回
                    return;
                }
                // 从0开始
                int itemPosition = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                // Headers return here with their full insets; only content items go on to the edge
                // rules.
                if (adapter instanceof GroupedAdapter && ((GroupedAdapter) adapter).isHeader(itemPosition)) {
                    lastHeaderPosition = itemPosition;
                    return;
                }
                if (adapter instanceof GroupedAdapter) {
                    // Items with no header above them resolve to position 0, because
                    // findHeaderPosition stops there.
                    lastHeaderPosition = findHeaderPosition((GroupedAdapter) adapter, itemPosition);
                }
                // The header position is looked up from the adapter for each item, so the order in
                // which items are measured does not matter.
                if (itemPosition / spanCount == 0) {
                    // itemPosition / spanCount is 0 only for positions 0 to spanCount-1, which is
                    // the first row of the whole list, not of each group.
                    outRect.top = 0;
                }
                //第一列左边距为0、最后一列右边为0
                if ((itemPosition - lastHeaderPosition) % spanCount == 0) {
                    // 最后一列
                    outRect.right = 0;
                }
                // Columns are counted from the group's header, so they restart in each group. With
                // three columns and a header at 5, item 6 gives offset 1 and loses its left inset
                // here, item 7 gives 2 and keeps both, and item 8 gives 0 and lost its right inset
                // above.
                if ((itemPosition - lastHeaderPosition) % spanCount == 1) {
                    //第一列处理左侧间距是0
                    outRect.left = 0;
                }
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            //在Item绘制之前调用，若与ItemDecoration相同，优先画在Item的下面
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            //在Item绘制之后调用，若与ItemDecoration相同，则画到Item的上面，会盖住条目
        }

        /**
         * Walks back from itemPosition to the nearest header. Position 0 is returned even when it
         * is not a header. The cost grows with the distance to that header.
         */
        private static int findHeaderPosition(GroupedAdapter adapter, int itemPosition) {
            int position = itemPosition;
            while (position > 0 && !adapter.isHeader(position)) {
                position--;
            }
            return position;
        }

        /**
         * Recomputes the base insets only when the show way changes. Any value other than day or
         * mouth stores the new showWay but leaves mOutRect as it was.
         */
        public void setShowWay(@GalleryShowWay int showWay) {
            if (this.showWay == showWay) {
                return;
            }
            this.showWay = showWay;
            switch (showWay) {
                case GalleryShowWay.day:
                    // Integer division halves the pixel offset and rounds down, so an odd
                    // dimension such as 9px gives 4px per side.
                    int itemLeft_4_day = mContext.getResources().getDimensionPixelOffset(R.dimen.gallery_item_margin_4_day) / 2;
                    mOutRect = new Rect(itemLeft_4_day, itemLeft_4_day, itemLeft_4_day, itemLeft_4_day);
                    break;
                case GalleryShowWay.mouth:
                    int itemLeft_4_mouth = mContext.getResources().getDimensionPixelOffset(R.dimen.gallery_item_margin_4_mouth) / 2;
                    mOutRect = new Rect(itemLeft_4_mouth, itemLeft_4_mouth, itemLeft_4_mouth, itemLeft_4_mouth);
                    break;
            }
            LogHelper.log(TAG, "setShowWay,mOutRect:" + mOutRect);
        }
    }

    /**
     * 相册适配器，layoutInflater: 创建view view的布局控件使用viewHolder进行绑定，而不是之前的直接引用控件的方式，viewHolder在需要的时候才会被创建
     */
    public static class GalleryAdapter extends GroupedGalleryAdapter<GalleryHeaderViewHolder, GalleryViewHolder> {

        private final PiCameraLinker linker;
        private final LayoutInflater layoutInflater;
        /**
         * Snapshot of the local file list, refilled by the constructor and by refreshData.
         * Grouping reads it to copy download state, media uri, path, name and id onto matching
         * remote entries.
         */
        private final List<PiFileEntries.PiFileEntity> localData = new ArrayList<>();
        /**
         * Selected entities keyed by the contentStart value of the bind that handled the click.
         * The row's selected look is found by value, through containsValue.
         */
        private final Map<Integer, PiFileEntries.PiFileEntity> selectedMap = new HashMap<>();
        /**
         * A single list instance reused for every onMultiItemSelect call. It is cleared and
         * refilled on each toggle, so a listener that keeps a reference to it sees later changes.
         */
        private final List<PiFileEntries.PiFileEntity> selectList = new ArrayList<>();
        /**
         * Date groups in the order their first entry appears in the sorted list. Group and item
         * counts, headers and positions are all read from here.
         */
        private List<GalleryBean> beanList;
        private OnItemClickListener onItemClickListener;
        /**
         * Assigned directly on the first bind and through refreshData afterwards.
         */
        private boolean multiSelect;

        public GalleryAdapter(Context context, PiCameraLinker linker, List<PiFileEntries.PiFileEntity> galleryList, List<PiFileEntries.PiFileEntity> local_List,
                              @GalleryShowWay int showWay) {
            // galleryList is sorted in place by the entities' natural order, which reorders the
            // caller's list, before it is grouped.
            super(showWay);
            layoutInflater = LayoutInflater.from(context);
            this.linker = linker;
            localData.clear();
            localData.addAll(local_List);
            Collections.sort(galleryList);
            beanList = getGalleryGroup(galleryList);
        }

        /**
         * In month view, groups are keyed by year and month; any other show way uses month and
         * day. English or Chinese patterns follow the app language.
         */
        private DateStyle getDateStyle() {
            if (showWay == GalleryShowWay.mouth) {
                return LanguageUtils.isEnglish(AppUtils.getContext()) ? DateStyle.YYYY_MM_EN : DateStyle.YYYY_MM_CN;
            } else {
                return LanguageUtils.isEnglish(AppUtils.getContext()) ? DateStyle.MM_DD_EN : DateStyle.MM_DD_CN;
            }
        }

        //获取时间
        private String getDateTimeZone(PiFileEntries.PiFileEntity piFileEntity) {
            // The date comes from the file name first. Only when that gives an empty string does
            // it fall back to the entity's dateTimeZone field, formatted with the same style, so
            // the returned string is the group key.
            String dateTimeZone = DateUtil.formatShortTimestamp(piFileEntity.name, getDateStyle());
            if (TextUtils.isEmpty(dateTimeZone)) {
                return DateUtil.formatDateString(piFileEntity.dateTimeZone, getDateStyle());
            }
            return dateTimeZone;
        }

        //进行归类
        private List<GalleryBean> getGalleryGroup(List<PiFileEntries.PiFileEntity> galleryList) {
            // Handles each entry in sorted order: it sets its flags, copies download data from
            // local and persisted lists, and then adds it to the group whose key equals its
            // formatted date, or starts a new group. Keys stay unique because a group is created
            // only when no match exists. For example, three files spread over two days in day view
            // give two groups, holding two files and one file.
            LogHelper.log(TAG, "getGalleryGroup listData = " + galleryList.size());
            List<GalleryBean> beanList = new ArrayList<>();
            for (int i = 0; i < galleryList.size(); i++) {
                PiFileEntries.PiFileEntity piFileEntity = galleryList.get(i);

                // An entry is a video only by its .mp4 or .sti extension.
                piFileEntity.isVideo = !TextUtils.isEmpty(piFileEntity.name) && (piFileEntity.name.endsWith(".mp4") || piFileEntity.name.endsWith(".sti"));
                // Preview needs a stitched file that is not a tour. Videos are also excluded when
                // ImageUtils reports their width and height as oversized.
                piFileEntity.canPreview = !piFileEntity.isTour && piFileEntity.stitch && !(piFileEntity.isVideo && ImageUtils.isOversizedVideo(piFileEntity.width, piFileEntity.height));
                LogHelper.log(TAG, "getGalleryGroup contains = " + localData.contains(piFileEntity) + " piFileEntity=" + piFileEntity);
                // The remote stem is the name up to its last dot. It is compared below with each
                // normalized local name.
                int index = piFileEntity.name.lastIndexOf(".");
                String s = piFileEntity.name.substring(0, index);
                for (PiFileEntries.PiFileEntity entity : localData) {
                    // A local file counts as the same entry if it is equal or its name, without
                    // its extension and "(n)" suffix, is the remote stem. For example, "clip.mp4"
                    // has the stem "clip", which "clip (1).mp4" also gives. If several local files
                    // match, the last one wins, and it also replaces the entry's name and id.
                    boolean equals = DownloadFileUtils.normalizedName(entity.name).equals(s);
                    LogHelper.log(TAG, "getGalleryGroup entity:" + entity + " isDownload=" + equals);
                    if (entity.equals(piFileEntity) || equals) {
                        piFileEntity.downloadState = entity.downloadState;
                        piFileEntity.mediaUri = entity.mediaUri;
                        piFileEntity.absolutePath = entity.absolutePath;
                        piFileEntity.name = entity.name;
                        piFileEntity.id = entity.id;
                    }
                }

                // The persisted download list is loaded again for every entry and applied after
                // the local copy. For equal entries, its state and progress override what a local
                // file supplied.
                List<PiFileEntries.PiFileEntity> downloadList = DownloadListStore.loadEntities();
                for (PiFileEntries.PiFileEntity entity : downloadList) {
                    LogHelper.log(TAG, "getGalleryGroup loadList entity:" + entity);
                    if (entity.equals(piFileEntity)) {
                        piFileEntity.downloadState = entity.downloadState;
                        piFileEntity.downloadProgress = entity.downloadProgress;
                    }
                }

                // The first entry always opens a group; later entries search the existing keys in
                // the else branch.
                if (beanList.isEmpty()) {
                    ArrayList<PiFileEntries.PiFileEntity> piFileEntities = new ArrayList<>();
                    GalleryBean galleryBean = new GalleryBean();
                    piFileEntities.add(piFileEntity);
                    galleryBean.setPiFileEntityList(piFileEntities);
                    galleryBean.setTime(getDateTimeZone(piFileEntity));
                    beanList.add(galleryBean);
                } else {
                    GalleryBean temp = null;
                    for (GalleryBean bean : beanList) {
                        LogHelper.log(TAG, "getGalleryGroup bean = " + bean.getTime() + " piFileEntity.dateTimeZone = " + piFileEntity.dateTimeZone);
                        if (TextUtils.equals(bean.getTime(), getDateTimeZone(piFileEntity))) {
                            temp = bean;
                        }
                    }
                    LogHelper.log(TAG, "getGalleryGroup bean == null " + (temp == null));
                    if (temp == null) {
                        GalleryBean galleryBean = new GalleryBean();
                        galleryBean.setTime(getDateTimeZone(piFileEntity));
                        ArrayList<PiFileEntries.PiFileEntity> piFileEntities = new ArrayList<>();
                        piFileEntities.add(piFileEntity);
                        galleryBean.setPiFileEntityList(piFileEntities);
                        beanList.add(galleryBean);
                    } else {
                        // The cast relies on every group list having been created in this method
                        // as an ArrayList.
                        ArrayList<PiFileEntries.PiFileEntity> piFileEntities = (ArrayList<PiFileEntries.PiFileEntity>) temp.getPiFileEntityList();
                        piFileEntities.add(piFileEntity);
                        temp.setPiFileEntityList(piFileEntities);
                        LogHelper.log(TAG, " for getGalleryGroup beanList = " + beanList.size() + " piFileEntities = " + piFileEntities.size());
                    }
                }
            }
            LogHelper.log(TAG, "getGalleryGroup beanList = " + beanList.size());
            return beanList;
        }

        /**
         * Maps the download state to the integer the progress views take: LOADING gives 1, LOADED
         * gives 2, and anything else gives 0.
         */
        private int getState(@PiDownloadState int prevState) {
            LogHelper.log(TAG, "getState state = " + prevState);
            switch (prevState) {
                case PiDownloadState.LOADING:
                    return 1;
                case PiDownloadState.LOADED:
                    return 2;
                default:
                    return 0;
            }
        }

        @Override
        public int getGroupCount() {
            return beanList.size();
        }

        @Override
        public int getGroupItemCount(int group) {
            return beanList.get(group).getPiFileEntityList().size();
        }

        /**
         * Rebuilds the flat adapter position by counting one header before each group's items and
         * matching entries with equals. Example: groups of 2 and 3 give header 0, items 1–2,
         * header 3 and items 4–6, so the first item of the second group returns 4. An item that is
         * not found returns the total count, 7 here.
         */
        public int getPositionFromItem(PiFileEntries.PiFileEntity item) {
            int position = 0;
            for (int group = 0; group < getGroupCount(); group++) {
                position++;
                List<PiFileEntries.PiFileEntity> piFileEntityList = beanList.get(group).getPiFileEntityList();
                for (int item_position = 0; item_position < piFileEntityList.size(); item_position++) {
                    PiFileEntries.PiFileEntity piFileEntity = piFileEntityList.get(item_position);
                    if (piFileEntity.equals(item)) {
                        LogHelper.log(TAG, "getPositionFromItem  for position = " + position);
                        return position;
                    }
                    position++;
                }
            }
            LogHelper.log(TAG, "getPositionFromItem  position = " + position);
            return position;
        }

        /**
         * Updates a row that is already bound, in place: it sets the entity and pushes its
         * progress and mapped state to the progress view. Unlike the inherited
         * notifyItemChanged(int), it starts no rebind. Bindings of any other type are left
         * untouched.
         */
        public void notifyItemChanged(GalleryViewHolder viewHolder, PiFileEntries.PiFileEntity entity) {
            ViewDataBinding containerBinding = viewHolder.binding;
            if (containerBinding instanceof ItemGallaryDayBinding) {
                ItemGallaryDayBinding itemGallaryDayBinding = (ItemGallaryDayBinding) containerBinding;
                itemGallaryDayBinding.setEntity(entity);
                itemGallaryDayBinding.progress.setProgress(entity.downloadProgress);
                itemGallaryDayBinding.progress.setState(getState(entity.downloadState));
            } else if (containerBinding instanceof ItemGallaryMonthBinding) {
                ItemGallaryMonthBinding itemGallaryMonthBinding = (ItemGallaryMonthBinding) containerBinding;
                itemGallaryMonthBinding.setEntity(entity);
                itemGallaryMonthBinding.progressBar.setProgress(entity.downloadProgress);
                itemGallaryMonthBinding.progressBar.setState(getState(entity.downloadState));
            }
        }

        public void refreshData(List<PiFileEntries.PiFileEntity> galleryList, List<PiFileEntries.PiFileEntity> local_List,
                                @GalleryShowWay int showWay, boolean multiSelect) {
            // showWay must be assigned before regrouping, because getDateStyle reads it while
            // building the keys. galleryList is sorted in place, as in the constructor.
            this.showWay = showWay;
            Collections.sort(galleryList);
            localData.clear();
            localData.addAll(local_List);
            beanList = getGalleryGroup(galleryList);
            this.multiSelect = multiSelect;
            // Leaving multi-select drops the selection; staying in it keeps the selection across
            // the new data. notifyDataSetChanged then rebinds every row.
            if (!multiSelect) {
                selectedMap.clear();
            }
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindContentViewHolder(GalleryViewHolder holder, int group, int item, int contentStart, int contentEnd) {
            // group indexes beanList, and item indexes that group's own list.
            PiFileEntries.PiFileEntity entity = beanList.get(group).getPiFileEntityList().get(item);
            // 72: binding variable id of the item entity
            holder.binding.setVariable(72, entity);
            // The row counts as selected when an equal entity is anywhere among the selection's
            // values.
            holder.binding.getRoot().setSelected(selectedMap.containsValue(entity));
            holder.binding.getRoot().setOnClickListener(v -> {
                // Prefers the entity the binding holds now, which notifyItemChanged(viewHolder,
                // entity) may have replaced since binding, over the one captured at bind time.
                PiFileEntries.PiFileEntity piFileEntity = entity;
                if (holder.binding instanceof ItemGallaryDayBinding) {
                    piFileEntity = ((ItemGallaryDayBinding) holder.binding).getEntity();
                } else if (holder.binding instanceof ItemGallaryMonthBinding) {
                    piFileEntity = ((ItemGallaryMonthBinding) holder.binding).getEntity();
                }
                // With no listener set, a tap does nothing, and the selection does not change
                // either.
                if (onItemClickListener != null) {
                    if (multiSelect) {
                        // The toggle is keyed by contentStart. Only that position is refreshed
                        // afterwards, so the listener sees the new selection before the row
                        // redraws.
                        if (selectedMap.containsValue(piFileEntity)) {
                            selectedMap.remove(contentStart);
                        } else {
                            selectedMap.put(contentStart, piFileEntity);
                        }
                        selectList.clear();
                        selectList.addAll(selectedMap.values());
                        onItemClickListener.onMultiItemSelect(holder.binding.getRoot(), piFileEntity, selectList);
                        notifyItemChanged(contentStart);
                    } else {
                        onItemClickListener.onItemClick(holder.binding.getRoot(), piFileEntity);
                    }
                }
            });

        }

        @Override
        public void onBindHeaderViewHolder(GalleryHeaderViewHolder holder, int header, int headerStart, int contentStart) {
            // The header index is the group index into beanList, so the header shows that group's
            // date key.
            GalleryBean bean = beanList.get(header);
            holder.binding.setGalleryBean(bean);
        }

        @Override
        public GalleryViewHolder onCreateDayContentViewHolder(ViewGroup parent, int viewType) {
            // Day and month rows use different layouts and binding classes, which is why
            // GalleryViewHolder holds a plain ViewDataBinding and callers branch with instanceof.
            ItemGallaryDayBinding contentView = (ItemGallaryDayBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_gallary_day, parent, false);
            // 52: binding variable id of the camera linker
            contentView.setVariable(52, linker);
            return new GalleryViewHolder(contentView);
        }

        @Override
        public GalleryViewHolder onCreateMonthContentViewHolder(ViewGroup parent, int viewType) {
            ItemGallaryMonthBinding contentView = (ItemGallaryMonthBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_gallary_month, parent, false);
            contentView.setVariable(52, linker);
            return new GalleryViewHolder(contentView);
        }

        @Override
        public GalleryHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            // Headers use one layout for both show ways.
            ItemGallaryHeaderBinding headerView = (ItemGallaryHeaderBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_gallary_header, parent, false);
            return new GalleryHeaderViewHolder(headerView);
        }

    }

    /**
     * Show way values: day (0) and mouth (1). The decoration insets, the span count and the date
     * style all switch on them.
     */
    @IntDef({GalleryShowWay.day, GalleryShowWay.mouth})
    public @interface GalleryShowWay {
        int day = 0;
        int mouth = 1;
    }

    public static class GalleryHeaderViewHolder extends RecyclerView.ViewHolder {
        public ItemGallaryHeaderBinding binding;

        public GalleryHeaderViewHolder(ItemGallaryHeaderBinding headerView) {
            super(headerView.getRoot());
            binding = headerView;
        }
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds an ItemGallaryDayBinding or an ItemGallaryMonthBinding, depending on which create
         * method built it.
         */
        public ViewDataBinding binding;

        public GalleryViewHolder(ViewDataBinding contentView) {
            super(contentView.getRoot());
            binding = contentView;
        }
    }

    /**
     * Data-binding entry point that runs only when all six attributes are set; "uiData" supplies
     * the camera linker. Each call reuses the decoration, layout manager and adapter already on
     * the RecyclerView, so repeated binds update them instead of stacking new ones.
     */
    @BindingAdapter(value = {"itemData", "uiData", "localData", "showWay", "onItemClickListener", "multi"}, requireAll = true)
    public static void galleryShowListData(RecyclerView recyclerView, PiCameraLinker videoPlayerVM,
                                           List<PiFileEntries.PiFileEntity> itemData, List<PiFileEntries.PiFileEntity> localData,
                                           @GalleryShowWay int showWay, OnItemClickListener<PiFileEntries.PiFileEntity> onItemClickListener, boolean multi) {
        Context context = recyclerView.getContext();
        // Assumes the decoration at index 0 is a GalleryItemDecoration; only that one is updated.
        if (recyclerView.getItemDecorationCount() > 0) {
            GalleryItemDecoration itemDecoration = (GalleryItemDecoration) recyclerView.getItemDecorationAt(0);
            itemDecoration.setShowWay(showWay);
        } else {
            recyclerView.addItemDecoration(new GalleryItemDecoration(context, showWay));
        }
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            // A newly created manager takes its column count from showWay.
            layoutManager = new GridLayoutManager(context, showWay == GalleryShowWay.mouth ? 2 : 1);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            // An existing manager switches between 1 and 2 columns. An unknown show way throws
            // here, while the creation branch above falls back to 1 column.
            switch (showWay) {
                case GalleryShowWay.day: {
                    layoutManager.setSpanCount(1);
                    break;
                }
                case GalleryShowWay.mouth: {
                    layoutManager.setSpanCount(2);
                    break;
                }
                default:
                    throw new RuntimeException("Unknown ShowWay:" + showWay);

            }
        }
        GalleryRecyclerViewDataBinding.GalleryAdapter galleryAdapter = (GalleryRecyclerViewDataBinding.GalleryAdapter) recyclerView.getAdapter();
        if (galleryAdapter == null) {
            // The listener is only taken on this first bind.
            galleryAdapter = new GalleryRecyclerViewDataBinding.GalleryAdapter(context, videoPlayerVM, itemData, localData, showWay);
            // The field is set directly because a new adapter has no selection to clear.
            galleryAdapter.multiSelect = multi;
            galleryAdapter.setOnItemClickListener(onItemClickListener);
            recyclerView.setAdapter(galleryAdapter);
        } else {
            // Later binds regroup the data and may clear the selection, but they ignore the
            // listener passed in.
            galleryAdapter.refreshData(itemData, localData, showWay, multi);
        }
    }
}
