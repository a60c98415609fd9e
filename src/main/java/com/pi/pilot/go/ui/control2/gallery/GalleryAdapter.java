/*
 * Shows a flat list of file entities as year-month sections in a grouped RecyclerView adapter,
 * each section a header row followed by its item rows. The constructor and updateData rebuild the
 * groups through getGalleryGroup, and the header and content bind callbacks read those groups by
 * group and item index. A tap either reports a plain click or, in select mode, toggles the entity
 * in selectedEntities and passes the listener a rebuilt selectedList. selectedEntities is keyed by
 * flat adapter position. findPosition and removeItem both walk the groups counting one slot per
 * header, so they rely on this header-first layout.
 */
package com.pi.pilot.go.ui.control2.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.basic.utils.DateStyle;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ItemGallaryListHeaderBinding;
import com.pi.pilot.go.databinding.ItemGalleryListContentBinding;
import com.pi.pilot.go.utils.DateUtil;
import com.pi.pilot.go.utils.LanguageUtils;
import com.pi.pilot.open.entity.PiFileEntity;

import gallery.GroupedAdapter;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryAdapter extends GroupedAdapter<GalleryAdapter.HeaderViewHolder, GalleryAdapter.ContentViewHolder> {
    public static final String TAG = "z1";
    public final LayoutInflater inflater;
    /**
     * Selected entities keyed by the adapter position captured at bind time; updateData clears it
     * only outside select mode, and setSelectMode never clears it.
     */
    public final Map<Integer, PiFileEntity.Entity> selectedEntities = new HashMap<>();
    /**
     * One list instance reused for every onItemSelected call and refilled from the
     * selectedEntities values, so its order follows HashMap iteration rather than tap order.
     */
    public final List<PiFileEntity.Entity> selectedList = new ArrayList<>();
    public final Context context;
    public List<GalleryListBean> groups;
    public OnGalleryItemListener<PiFileEntity.Entity> itemListener;
    public boolean selectMode = false;

    public GalleryAdapter(Context context, List<PiFileEntity.Entity> dataList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        groups = getGalleryGroup(dataList);
    }

    /**
     * Does nothing at all without a listener, so no selection is tracked until setItemListener is
     * called. In select mode, tapping a selected entity removes its first matching value from the
     * map; otherwise the entity is stored under position. The row is then redrawn so
     * onBindContentViewHolder repaints its mask.
     */
    private void handleItemClick(PiFileEntity.Entity entity, int position, ContentViewHolder holder, View v) {
        if (itemListener != null) {
            if (selectMode) {
                if (selectedEntities.containsValue(entity)) {
                    selectedEntities.values().remove(entity);
                    entity.isSelected = false;
                } else {
                    selectedEntities.put(position, entity);
                    entity.isSelected = true;
                }
                selectedList.clear();
                selectedList.addAll(selectedEntities.values());
                itemListener.onItemSelected(holder.binding.getRoot(), position, entity, selectedList);
                notifyItemChanged(position);
            } else {
                itemListener.onItemClick(holder.binding.getRoot(), entity);
            }
        }
    }

    /**
     * Returns year-month text in Chinese or English style depending on the app language;
     * getGalleryGroup compares these strings, so the format decides which entities share a group.
     */
    public final String getDateText(PiFileEntity.Entity filePath) {
        boolean cn = !LanguageUtils.isEnglish(context);
        DateStyle dateStyle = cn ? DateStyle.YYYY_MM_CN : DateStyle.YYYY_MM_EN;
        return DateUtil.formatAnyDate(filePath.dateTimeZone, dateStyle);
    }

    /**
     * Returns the last item of the last group, or null when there are no groups or that group is
     * null or empty.
     */
    public PiFileEntity.Entity getLastEntity() {
        if (groups != null && groups.size() > 0) {
            GalleryListBean galleryListBean = groups.get(groups.size() - 1);
            if (galleryListBean != null) {
                List<PiFileEntity.Entity> mGalleryList = galleryListBean.getPiFileEntityList();
                if (mGalleryList != null && mGalleryList.size() > 0) {
                    return mGalleryList.get(mGalleryList.size() - 1);
                }
            }
        }
        return null;
    }

    /**
     * Returns the flat adapter position of the first entity equal to newEntity. Example: groups of
     * 2 and 3 items put header 0 at 0, its items at 1 and 2, header 1 at 3 and its items at 4 to
     * 6, so the second item of group 1 gives 5. When nothing matches, the walk ends at the total
     * row count, here 7.
     */
    public int findPosition(PiFileEntity.Entity newEntity) {
        int pPosition = 0;
        PiFileEntity.Entity p;
        List<PiFileEntity.Entity> entities;
        for (int i = 0; i < getGroupCount(); i++) {
            // each group's header takes one position ahead of its items
            pPosition++;
            entities = groups.get(i).getPiFileEntityList();
            for (int j = 0; j < entities.size(); j++) {
                if (entities.get(j).equals(newEntity)) {
                    LogHelper.log(TAG, "getPositionFromItem  for position = " + pPosition);
                    return pPosition;
                }
                pPosition++;
            }
        }
        LogHelper.log(TAG, "getPositionFromItem  position = " + pPosition);
        return pPosition;
    }

    /**
     * Groups only consecutive entities: a new group starts whenever the date text differs from the
     * last group's, so input months A, A, B, A give three groups [A, A], [B], [A]. Input order is
     * kept, and an empty input gives an empty list.
     */
    public final List<GalleryListBean> getGalleryGroup(List<PiFileEntity.Entity> galleryList) {
        List<GalleryListBean> gallaryList = new ArrayList<>();
        GalleryListBean bean;
        List<PiFileEntity.Entity> mGallaryList;
        for (int i = 0; i < galleryList.size(); i++) {
            PiFileEntity.Entity itemEntity = galleryList.get(i);
            bean = null;
            if (gallaryList.isEmpty()) {
                mGallaryList = new ArrayList<>();
                bean = new GalleryListBean();
                mGallaryList.add(itemEntity);
                bean.setPiFileEntityList(mGallaryList);
                bean.setTime(getDateText(itemEntity));
                gallaryList.add(bean);
            } else {
                bean = gallaryList.get(gallaryList.size() - 1);
                // The empty branch keeps the last group when its time text matches; any mismatch
                // nulls bean so a new group is created below.
                if (bean != null && TextUtils.equals(bean.getTime(), getDateText(itemEntity))) {
                } else {
                    bean = null;
                }
                if (bean == null) {
                    bean = new GalleryListBean();
                    bean.setTime(getDateText(itemEntity));

                    mGallaryList = new ArrayList<>();
                    mGallaryList.add(itemEntity);
                    bean.setPiFileEntityList(mGallaryList);
                    gallaryList.add(bean);
                } else {
                    mGallaryList = bean.getPiFileEntityList();
                    mGallaryList.add(itemEntity);
                    bean.setPiFileEntityList(mGallaryList);
                }
            }
        }
        return gallaryList;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getGroupItemCount(int group) {
        return groups.get(group).getPiFileEntityList().size();
    }

    /**
     * Ids equal flat positions, so they shift when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Sets only the entity binding, without the selection mask and click handling that
     * onBindContentViewHolder adds.
     */
    public void bindContent(ContentViewHolder contentViewHolder, PiFileEntity.Entity entity) {
        ItemGalleryListContentBinding binding = contentViewHolder.binding;
        binding.setEntity(entity);
        binding.executePendingBindings();
    }

    /**
     * Removes the first item equal to entity and, if that empties its group, the group too. It
     * then notifies the item row and, for an emptied group, also its header one slot above. count
     * is read before the removal and used as the changed range. Returning right after the match
     * keeps the loop from running on the shifted groups list.
     */
    public void removeItem(PiFileEntity.Entity entity) {
        int pPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            // each group's header takes one position ahead of its items
            pPosition++;
            List<PiFileEntity.Entity> list = groups.get(i).getPiFileEntityList();
            for (int j = 0; j < list.size(); j++) {
                PiFileEntity.Entity item = list.get(j);
                if (item.equals(entity)) {
                    final int count = getCount();
                    list.remove(item);
                    if (list.size() == 0) {
                        groups.remove(i);
                    }
                    notifyItemRemoved(pPosition);
                    if (pPosition >= 1 && list.size() == 0) {
                        notifyItemRemoved(pPosition - 1);
                        notifyItemRangeChanged(pPosition - 1, count);
                    } else {
                        notifyItemRangeChanged(pPosition, count);
                    }
                    getCount();
                    LogHelper.log(TAG, "notifyItemDeleted  for position = " + pPosition);
                    return;
                }
                pPosition++;
            }
        }
    }

    @Override
    public void onBindContentViewHolder(ContentViewHolder holder, int groupPosition, int itemPosition, int position, int viewType) {
        final PiFileEntity.Entity entity = groups.get(groupPosition).getPiFileEntityList().get(itemPosition);
        ItemGalleryListContentBinding binding = holder.binding;
        binding.setEntity(entity);
        binding.executePendingBindings();
        LogHelper.log(TAG, "onBindContentViewHolder position=" + position + " entity =" + entity);
        // entity.isSelected is rewritten on every bind from selectedEntities, so the map, not the
        // flag, decides what shows as selected; outside select mode the flag is cleared.
        if (selectMode) {
            if (selectedEntities.containsValue(entity)) {
                entity.isSelected = true;
                binding.maskView.setBackgroundColor(Color.parseColor("#33000000"));
                binding.maskView.setAlpha(1f);
                binding.selectView.setImageResource(R.drawable.list_selected);
            } else {
                entity.isSelected = false;
                binding.maskView.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                binding.maskView.setAlpha(0.4f);
                binding.selectView.setImageResource(R.drawable.list_selected_no);
            }
            binding.selectView.setVisibility(View.VISIBLE);
        } else {
            entity.isSelected = false;
            binding.selectView.setVisibility(View.GONE);
            binding.maskView.setBackgroundColor(context.getColor(android.R.color.transparent));
        }
        // The lambda captures position at bind time; handleItemClick uses it as the selection key
        // and as the notifyItemChanged target.
        binding.getRoot().setOnClickListener(v -> handleItemClick(entity, position, holder, v));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        final ItemGallaryListHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_gallary_list_header, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public ContentViewHolder onCreateContentViewHolder(ViewGroup parent, int contentType) {
        final ItemGalleryListContentBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_gallery_list_content, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int groupPosition, int itemPosition, int viewType) {
        GalleryListBean groupName = groups.get(groupPosition);
        holder.binding.setBean(groupName);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<PiFileEntity.Entity> entityList) {
        // Regroups from scratch and redraws every row; in select mode the existing position keys
        // are kept as they were.
        groups = getGalleryGroup(entityList);
        if (!selectMode) {
            selectedEntities.clear();
        }
        notifyDataSetChanged();
    }

    public void setItemListener(OnGalleryItemListener<PiFileEntity.Entity> itemListener) {
        this.itemListener = itemListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectMode(boolean mode) {
        selectMode = mode;
        notifyDataSetChanged();
    }

    /**
     * onItemSelected fires for taps in select mode with the reused selectedList, and onItemClick
     * fires for taps otherwise.
     */
    public interface OnGalleryItemListener<T> {
        void onItemSelected(View view, int position, T entity, List<T> selectedList);

        void onItemClick(View view, T entity);
    }


    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ItemGallaryListHeaderBinding binding;

        public HeaderViewHolder(ItemGallaryListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ItemGalleryListContentBinding binding;

        public ContentViewHolder(ItemGalleryListContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
