/*
 * Refreshes an existing media-store record when a file on disk no longer matches its stored
 * AlbumFile. intercept runs needUpdate against the request's old record, and only when a
 * difference is found calls update. update checks the change with filterDoubleDiffFile, rebuilds
 * the row from the file under the old group id, writes it by short name, and then refreshes the
 * detail rows through updateDetails. Every skipped or failed case returns PiMediaResponse.Error. A
 * file that can no longer be turned into an AlbumFile returns Success with DELETE, and a completed
 * refresh returns Success with UPDATE.
 */
package com.pi.pilot.core.media.core

import android.content.ContentResolver
import android.text.TextUtils
import app.media.file.MediaPathUtils
import app.media.file.StorageDirs
import com.pi.pilot.core.media.PiMediaStore
import com.pi.pilot.core.media.album.AlbumFile
import com.pi.pilot.core.media.util.LogHelper
import com.pi.pilot.core.media.util.MediaFactory
import com.pi.pilot.core.media.util.MediaFileUtils
import com.pi.pilot.core.media.util.parseFileConfig
import tour.TourInfo
import tour.TourInfoReader
import java.io.File

class UpdateInterceptor : Interceptor {
    val TAG = UpdateInterceptor::class.java.simpleName

    /**
     * A null oldAlbumFile short-circuits before needUpdate, so a request without a stored record
     * always gets an Error and never reaches the resolver.
     */
    override fun intercept(core: Interceptor.Core): PiMediaResponse {
        val request = core.request()
        val file = request.file
        val old = request.oldAlbumFile
        return if (old != null && needUpdate(old, file, request)) {
            update(request.context.contentResolver, file, old, request.stitchType)
        } else
            PiMediaResponse.Error("not needUpdate :${file.absolutePath}")
    }


    /**
     * Returns true when the update must be rejected, meaning none of the five allow cases holds;
     * all but the sdcard case also require both paths to be on the same side of the root prefix.
     * Example: new and old are both prefix/x.dng, so samePath, curDng and sameStorage are true,
     * dng is true, and the method returns false, letting update proceed. Example: a new raw file
     * under the prefix replacing a raw file at a different path outside it fails every case and
     * returns true.
     */
    private fun filterDoubleDiffFile(file: File, oldAlbumFile: AlbumFile, stitchType: Int): Boolean {
        val path = file.absolutePath
        val samePath = TextUtils.equals(path, oldAlbumFile.file_path)
        val curDng = MediaPathUtils.isDngPath(path)
        val oldDng = MediaPathUtils.isDngPath(oldAlbumFile.file_path)
        val curRaw = MediaPathUtils.isRawPath(path)
        val oldRaw = MediaPathUtils.isRawPath(oldAlbumFile.file_path)
        val prefix = StorageDirs.getRootOrDefault().absolutePath
        // 两个路径同在本地存储下，或同不在本地存储下
        val sameStorage = (path.startsWith(prefix) && oldAlbumFile.file_path.startsWith(prefix))
                || (!path.startsWith(prefix) && !oldAlbumFile.file_path.startsWith(prefix))
        // filter dng,raw
        val dng = (curDng && samePath || !samePath && oldDng) && sameStorage
        // Because && binds tighter than ||, raw (like dng) holds when the paths match and the
        // current path has the extension, or the paths differ and the old path has it.
        val raw = (curRaw && samePath || !samePath && oldRaw) && sameStorage
        // file 类型：非dng、raw，且不是拼接图或拼接类型为1、5
        val fileType = (!curDng && !curRaw) && (!oldAlbumFile.isStitch || stitchType == 1 || stitchType == 5) && sameStorage
        // A directory at the same stored path is allowed only when its stitch type has changed.
        val dir = File(path).isDirectory && samePath && oldAlbumFile.stitch_type != stitchType && sameStorage
        // The only case that ignores sameStorage: a new path outside the root prefix replacing an
        // old one inside it.
        val sdcard = !path.startsWith(prefix) && oldAlbumFile.file_path.startsWith(prefix)
        val filter = dng || raw || fileType || dir || sdcard
        if (!filter)
            LogHelper.w(TAG, "filter dng:$dng,raw:$raw ,file:$fileType dir:$dir,sd:$sdcard")
        return !filter
    }

    /**
     * Checks run in order. The file must exist, then filterDoubleDiffFile must allow it, and both
     * failures return Error before any write. Any exception from the factory or store calls is
     * caught and returned as Error with its cause.
     */
    fun update(resolver: ContentResolver?, file: File, old: AlbumFile, stitchType: Int): PiMediaResponse {
        val path = file.absolutePath
        if (!file.exists()) {
            return PiMediaResponse.Error("update file no exists :$path")
        }
        try {
            if (filterDoubleDiffFile(file, old, stitchType))
                return PiMediaResponse.Error("update error filter :$path")

            // The rebuilt record reuses the old group id. A null result means the file cannot be
            // represented, so its row is deleted instead of updated.
            var albumFile = MediaFactory.createAlbumFile(file, old.group_id, true)
            if (albumFile == null) {
                LogHelper.w(TAG, "update warning ,file wrongful, need delete :$path")
                val cnt = PiMediaStore.Files.deleteByPath(resolver, path, false)
                // deleteByPath signals failure with -1. Any other count, including 0, is reported
                // as a DELETE success carrying the count as text.
                return if (cnt!=-1)
                    //delete
                    PiMediaResponse.Success(DELETE, "$cnt", path)
                else
                    //error
                    PiMediaResponse.Error("update error,del error :$path")
            }
            // fix_data_count is copied from the old record so the rewrite keeps it.
            albumFile.fix_data_count = old.fix_data_count
            LogHelper.d(TAG, "update old path : ${albumFile.file_path}")


            // Rows are matched by short_name, so every row sharing the rebuilt record's short name
            // receives these values.
            val whereClause = "short_name=?"
            val whereArgs = arrayOf(albumFile.short_name)
            var skipFittings = true
            // fittings_type is written only when the rebuilt record has 0 and the file config
            // yields a value. Otherwise the key is dropped, so the stored column keeps its current
            // value.
            if (albumFile.fittings_type == 0) {
                val prefix = file.absolutePath
                val fileConfig = parseFileConfig(prefix)
                if (fileConfig != null) {
                    LogHelper.d(TAG, "$fileConfig")
                    albumFile.fittings_type = fileConfig.fittings
                    skipFittings = false
                }
            }

            val values = MediaFactory.createContentValues(albumFile)
            // Keys removed from ContentValues are not touched by the update, so the stored stitch
            // state and stitch time survive the refresh.
            values.remove("stitch_state")
            values.remove("stitch_time")
            if (skipFittings)
                values.remove("fittings_type")
            var count = PiMediaStore.Files.update(resolver, values, whereClause, whereArgs)
            LogHelper.i(TAG, "update data result :$count")
            // Detail rows are refreshed only after a successful row update. updateDetails passes
            // the count through unless a single-file detail write fails, which turns it into -1.
            if (count != -1) {
                count = updateDetails(file, albumFile, resolver, count)
            }

            return if (count != -1)
                //update
                PiMediaResponse.Success(UPDATE, old.group_id, path)
            else
                //error
                PiMediaResponse.Error("update error id:$count,$path")
        } catch (e: Exception) {
            return PiMediaResponse.Error("update error :$path", e)
        }
    }


    /**
     * Compares in a fixed order and returns true at the first difference, logging which check
     * fired: modification time, media type, display name, missing old path, the
     * isLocalAndSdcardFile pair, then stitch type. Only when all of these match are video records
     * checked further; non-video records return false.
     */
    private fun needUpdate(oldAlbumFile: AlbumFile, file: File, request: PiMediaRequest): Boolean {
        val lastModified = file.lastModified()
        val mediaType = request.mediaType
        val need = if (oldAlbumFile.date_modify != lastModified)
            // The result of LogHelper.d is discarded, and let maps it to true so each branch
            // yields a Boolean.
            LogHelper.d(TAG, "needUpdate by modify:" + oldAlbumFile.date_modify + ", cur:" + lastModified).let { true }
        else if (!TextUtils.equals(oldAlbumFile.media_type, mediaType))
            LogHelper.d(TAG, "needUpdate by type :" + oldAlbumFile.media_type + " ," + mediaType).let { true }
        else if (!TextUtils.equals(oldAlbumFile.display_name, file.name))
            LogHelper.d(TAG, "needUpdate by name :" + oldAlbumFile.display_name + " ," + file.name).let { true }
        else if (!File(oldAlbumFile.file_path).exists())
            LogHelper.d(TAG, "needUpdate by path !exists: ${oldAlbumFile.file_path}").let { true }
        else if (MediaFileUtils.isLocalAndSdcardFile(oldAlbumFile.file_path, file.absolutePath))
            LogHelper.d(TAG, "needUpdate by sdcard :${oldAlbumFile.file_path}, ${file.absolutePath}").let { true }
        else if (oldAlbumFile.stitch_type != request.stitchType)
            LogHelper.d(TAG, "needUpdate by stitch :" + request.stitchType).let { true }
        else {
            if (MediaPathUtils.isVideoType(oldAlbumFile.media_type)) {
                // A video with no positive duration forces an update only if allowFix permits.
                // Otherwise the stored size is compared with getVideoFileLength, and any mismatch
                // forces an update.
                if (oldAlbumFile.duration <= 0 && oldAlbumFile.allowFix()) {
                    LogHelper.d(TAG, "needUpdate by duration :" + oldAlbumFile.duration).let { true }
                } else {
                    val videoFileLength = MediaFactory.getVideoFileLength(file)
                    if (oldAlbumFile.size != videoFileLength) {
                        LogHelper.d(TAG, "needUpdate by fileLength :" + oldAlbumFile.size + " ,new:" + videoFileLength)
                        true
                    } else false
                }
            } else false
        }
        return need
    }

    /**
     * Returns resultCode unchanged except when a single non-raw, non-dng file fails
     * insertOrUpdateDetail, which yields -1. Directory processing never changes the code, and a
     * single raw or dng file writes nothing.
     */
    private fun updateDetails(file: File, albumFile: AlbumFile, resolver: ContentResolver?, resultCode: Int = -1): Int {
        var code = resultCode
        if (file.isDirectory) {
            val knownType = MediaPathUtils.isKnownFileType(albumFile.media_type)
            // For a known media type, the jpg, dng and raw children are kept; otherwise only mp4
            // children not ending in preview.mp4. listFiles can return null, in which case no
            // detail row is written or deleted.
            val files = file.listFiles { _, name ->
                knownType && (name.endsWith(".jpg") || name.endsWith(".dng") || name.endsWith(".raw"))
                        || (!knownType && name.endsWith(".mp4") && !name.endsWith("preview.mp4"))
            }
            files?.let {
                var tourFix: Boolean = false
                var tourFiles: List<TourInfo.TourImageEntry>? = null
                // For trp and trv types, only children whose name prefix appears among the tour's
                // image entries are written. If no tour info can be read, every child is filtered
                // out.
                if (TextUtils.equals("trp", albumFile.media_type) || TextUtils.equals("trv", albumFile.media_type)) {
                    tourFix = true
                    val tour = TourInfoReader.readTourInfo(file)
                    tourFiles = tour?.images
                }

                // ds records the paths already written in this pass, so each target is written at
                // most once.
                val ds = mutableListOf("")
                it.forEach {
                    LogHelper.d(TAG, "update query dir child:${it.name}")
                    if (tourFix) {
                        if (tourFiles != null && tourFiles!!.contains(TourInfo.TourImageEntry(MediaFileUtils.getFileNamePrefix(it.name))))
                            PiMediaStore.Files.insertOrUpdateDetail(resolver, albumFile.media_type, albumFile.group_id, it)
                        else LogHelper.w(TAG, "update tour child filter :" + it.absolutePath)
                    } else {
                        if (!it.name.endsWith("stitching.mp4")) {
                            var target = it
                            // 过滤dng、raw文件,保留jpg
                            val jpg = MediaPathUtils.getJpgFileForRaw(it.absolutePath, ".dng", ".raw")
                            if (jpg != null) {
                                if (ds.contains(jpg.absolutePath)) {
                                    LogHelper.w(TAG, "updateDetails filter again ===> ${it.absolutePath}")
                                    return@forEach
                                }
                                target = jpg
                            }
                            if (ds.contains(target.absolutePath)) {
                                LogHelper.w(TAG, "updateDetails filter again ===> ${target.absolutePath}")
                            } else {
                                PiMediaStore.Files.insertOrUpdateDetail(resolver, albumFile.media_type, albumFile.group_id, target)
                                ds.add(target.absolutePath)
                            }
                        }
                    }
                }
                // 删除多余的分片
                PiMediaStore.Files.deleteDetailByGroupIdAndScanDate(resolver, albumFile.group_id, albumFile.date_scan, albumFile.media_type)
            }
        } else if (!MediaPathUtils.isRawPath(file.absolutePath) && !MediaPathUtils.isDngPath(file.absolutePath)) {
            LogHelper.d(TAG, "update query data :${file.name}")
            val updated = PiMediaStore.Files.insertOrUpdateDetail(resolver, albumFile.media_type, albumFile.group_id, file)
            if (!updated)
                code = -1
        }
        return code
    }

}
