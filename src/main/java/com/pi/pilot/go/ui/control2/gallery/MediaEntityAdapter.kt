/*
 * Binds PiFileEntity.Entity items into item_group_player views, marking the one equal to the
 * selected entity and loading a thumbnail. A local thumbnail from the media library is preferred
 * when the entity has both a group id and a file path. Otherwise the remote thumbnail URL is used
 * if present.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pi.pi8895.R
import com.pi.pilot.core.media.PiMediaLib
import com.pi.pilot.go.ui.control2.BaseSelectAdapter
import com.pi.pilot.go.ui.control2.CameraModeAdapter
import com.pi.pilot.go.utils.loadUri
import com.pi.pilot.go.utils.loadUrl
import com.pi.pilot.open.entity.PiFileEntity
import com.pi.pilot.core.media.util.LogHelper as Logger
/**
 * gallery selecter
 */
class MediaEntityAdapter(
    context: Context?,
    list: List<PiFileEntity.Entity>,
    select: PiFileEntity.Entity
) : CameraModeAdapter<PiFileEntity.Entity>(context, list, select) {
    /**
     * Uses Entity's equals, so selection matching follows however that class defines equality.
     */
    override fun isSameItem(item1: PiFileEntity.Entity, item2: PiFileEntity.Entity): Boolean {
        return item1 == item2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraModeAdapter.CameraModeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_group_player, parent, false)
        return CameraModeAdapter.CameraModeViewHolder(view)
    }

    val selected: PiFileEntity.Entity?
        get() = selectedItem

    override fun onBindViewHolder(holder: CameraModeAdapter.CameraModeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val detail = items[position]
        Logger.d(
            BaseSelectAdapter.TAG,
            "onBindViewHolder detail=$detail select=$selected position=$position"
        )
        // Throws if no item is selected, since selectedItem is forced non-null.
        holder.icon.isSelected = isSameItem(detail, selectedItem!!)
        if (!TextUtils.isEmpty(detail.groupId) && !TextUtils.isEmpty(detail._filePath)) {
            // The _filePath check only gates this branch; the URI itself is looked up by groupId
            // and name.
            loadUri(
                holder.icon, R.drawable.defualt_thumbnail,
                PiMediaLib.self().piMediaSql()
                    .obtainImageThumbnailsUri(detail.groupId, detail.name)
            )
        } else if (!TextUtils.isEmpty(detail.thumbnailUrl)) {
            loadUrl(holder.icon, R.drawable.defualt_thumbnail, detail.thumbnailUrl)
        }
    }

    /**
     * GroupSelectFragment reads this value as itemRatio and passes it to its layout manager.
     */
    override fun getItemRatio(): Float = 1.0f
}
