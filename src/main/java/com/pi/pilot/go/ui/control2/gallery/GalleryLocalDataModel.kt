/*
 * Loads the local gallery from the media database and the downloaded-files list, and publishes it
 * as LiveData split by media type. Companion query functions count the matching rows, then read
 * one page ordered by creation time into Entity objects, and return them in a JsonObject with
 * totalEntries and entries that Gson maps back into a PiFileEntity. loadAllAsync runs that query
 * on ThreadPoolHolder's executor, appends the entries from loadOldGalleryData, and posts the
 * result to allEntries and allCount. Mediators set up in init filter allEntries into one sorted
 * list per type and post each size to its count. Each count feeds setTypeCount, which writes it
 * into captureList, and into selectedCount when it matches currentFileType.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pi.basic.utils.IoUtils
import com.pi.pilot.core.media.PiMediaLib
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.DistinctLiveData
import com.pi.pilot.go.utils.ThreadPoolHolder
import com.pi.pilot.go.utils.TimeUtils
import com.pi.pilot.open.client.OSCJsonUtils
import com.pi.pilot.open.core.entity.PiFileEntries
import com.pi.pilot.open.entity.PiFileEntity
import download.DownloadFileUtils
import com.pi.pilot.core.media.util.LogHelper as Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GalleryLocalDataModel : ViewModel() {
    /**
     * Count shown for the type picked in currentFileType, updated by setTypeCount and by
     * loadAllAsync when "all" is selected.
     */
    val selectedCount = DistinctLiveData(0)
    /**
     * Type key currently selected; compared against the keys passed to setTypeCount, such as "np"
     * or "all".
     */
    val currentFileType = DistinctLiveData("all")
    /**
     * Type entries whose count fields are rewritten in place by setTypeCount each time one of the
     * count sources in init changes.
     */
    val captureList = MediatorLiveData<List<CaptureEntity>>()
    /**
     * Merged list from loadAllAsync (database rows followed by downloaded entries); the per-type
     * mediators below all derive from it.
     */
    val allEntries = MutableLiveData<MutableList<PiFileEntity.Entity>>(mutableListOf())
    val allCount = DistinctLiveData(0)
    val npEntries = MediatorLiveData<MutableList<PiFileEntity.Entity>>()
    val npCount = DistinctLiveData(0)
    val itpEntries = MediatorLiveData<MutableList<PiFileEntity.Entity>>()
    val itpCount = DistinctLiveData(0)
    val btpEntries = MediatorLiveData<MutableList<PiFileEntity.Entity>>()
    val btpCount = DistinctLiveData(0)
    val nvEntries = MediatorLiveData<MutableList<PiFileEntity.Entity>>()
    val nvCount = DistinctLiveData(0)
    val tlvEntries = MediatorLiveData<MutableList<PiFileEntity.Entity>>()
    val tlvCount = DistinctLiveData(0)
    val smvEntries = MediatorLiveData<MutableList<PiFileEntity.Entity>>()
    val smvCount = DistinctLiveData(0)
    val plvEntries = MediatorLiveData<MutableList<PiFileEntity.Entity>>()
    val plvCount = DistinctLiveData(0)
    /**
     * Raw downloaded entities kept by loadOldGalleryData so that findOldEntityByName can map a
     * merged Entity back to its source record by name.
     */
    val oldGalleryList = MutableLiveData<List<PiFileEntries.PiFileEntity>>(mutableListOf())

    companion object {
        // Log tag used by every Logger call in this class.
        val TAG: String = GalleryLocalDataModel::class.java.simpleName

        fun getInstance(): GalleryLocalDataModel {
            // Creates the instance through ViewModelHelper against the application object, so
            // callers across screens reach the same model through this method.
            return ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance,
                GalleryLocalDataModel::class.java
            )
        }

        /**
         * 查询多类型本地媒体信息
         */
        private fun queryAllTypes(
            context: Context,
            fileTypes: Array<String>,
            order: String,
            lastFilePath: String?,
            entryCount: Int,
        ): JsonObject {
            // Reads one page of media rows whose media_type is in fileTypes. It optionally resumes
            // after the row stored at lastFilePath and stops after entryCount rows. The result
            // holds totalEntries, which counts every matching row regardless of paging, and
            // entries, which is the page as JSON trees.
            val entries = JsonArray()
            val entityList = mutableListOf<PiFileEntity.Entity>()
            var cursor: Cursor? = null
            // Three states: "" means no resume point was given, a value is the group_id of the
            // resume row, and null means lastFilePath was not found in the table, which skips the
            // page query below.
            var lastGroupId: String? = ""
            var lastDateCreate: String? = ""
            var totalNum = 0

            try {
                /* 指定最后一个文件 */
                if (lastFilePath != null && lastFilePath.isNotEmpty()) {
                    val columns = arrayOf("group_id", "date_create")
                    val where = "file_path=?"
                    val whereArgs = arrayOf(lastFilePath)
                    cursor = PiMediaLib.self().piMediaSql().query(context, columns, where, whereArgs, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        lastGroupId = cursor.getString(0)
                        // date_create is read as a long and turned into a string so it can be
                        // bound as a selection argument next to group_id.
                        lastDateCreate = cursor.getLong(1).toString()
                    } else {
                        lastGroupId = null
                        lastDateCreate = null
                    }
                    IoUtils.closeQuietly(cursor)
                }

                // With fileTypes ["np","nv"], buildTypeList gives "'np','nv'", so this becomes
                // media_type in ('np','nv'). An empty type string throws here and ends in the
                // catch below.
                var where = ("media_type in (" + buildTypeList(fileTypes) + ")")
                var whereArgs: Array<String?> = arrayOf()

                /* 查询结果中的文件总数 */
                var columns = arrayOf("COUNT(*) as _count")
                // The count uses only the type filter, before any resume clause is added, so
                // totalEntries stays the same across pages.
                cursor = PiMediaLib.self().piMediaSql().query(context, columns, where, whereArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    totalNum = cursor.getInt(0)
                    IoUtils.closeQuietly(cursor)

                    // When the resume path was not found, the method returns the total count with
                    // an empty entries array.
                    if (lastGroupId != null) {
                        val sortOrder: String
                        if ("asc" == order) {
                            if (lastGroupId.isNotEmpty()) {
                                where += " and (date_create>? or (date_create=? and group_id>?))"
                                whereArgs = arrayOf(lastDateCreate, lastDateCreate, lastGroupId)
                            }
                            sortOrder = "date_create asc,group_id asc"
                        } else {
                            if (lastGroupId.isNotEmpty()) {
                                where += " and (date_create<? or (date_create=? and group_id>?))"
                                whereArgs = arrayOf(lastDateCreate, lastDateCreate, lastGroupId)
                            }
                            sortOrder = "date_create desc,group_id asc"
                        }

                        columns = arrayOf(
                            "group_id",
                            "file_path",
                            "size",
                            "date_create",
                            "resolution",
                            "thumbnails",
                            "media_type",
                            "count",
                            "duration",
                            "stitch_state",
                            "artist",
                            "mode",
                        )

                        // The page query reuses the where text and arguments built above; without
                        // a resume point, whereArgs is empty and the query starts from the first
                        // row in sort order.
                        cursor = PiMediaLib.self().piMediaSql().query(context, columns, where, whereArgs, sortOrder)
                        if (cursor != null && cursor.moveToFirst()) {
                            // Column indexes are looked up once before the loop rather than per
                            // row.
                            val groupIdColumnIndex = cursor.getColumnIndex("group_id")
                            val filePathColumnIndex = cursor.getColumnIndex("file_path")
                            val fileSizeColumnIndex = cursor.getColumnIndex("size")
                            val dateCreateColumnIndex = cursor.getColumnIndex("date_create")
                            val resolutionColumnIndex = cursor.getColumnIndex("resolution")
                            val thumbnailsColumnIndex = cursor.getColumnIndex("thumbnails")
                            val fileTypeColumnIndex = cursor.getColumnIndex("media_type")
                            val fileCountColumnIndex = cursor.getColumnIndex("count")
                            val videoDurationColumnIndex = cursor.getColumnIndex("duration")
                            val processStateColumnIndex  = cursor.getColumnIndex("stitch_state")
                            val artistColumnIndex        = cursor.getColumnIndex("artist")
                            val modeColumnIndex          = cursor.getColumnIndex("mode")
                            var index = 0
                            do {
                                val groupId = cursor.getString(groupIdColumnIndex)
                                val entity = PiFileEntity.Entity()
                                val filePath = cursor.getString(filePathColumnIndex)

                                val file = File(filePath)

                                entity.groupId = groupId
                                entity.name = file.name
                                entity._filePath = file.absolutePath
                                entity.fileUrl = ""
                                entity.size = cursor.getLong(fileSizeColumnIndex)
                                // Creation time is stored as epoch milliseconds and turned into
                                // text in the pattern used by formatDate.
                                entity.dateTimeZone = formatDateMillis(
                                    cursor.getLong(dateCreateColumnIndex))
                                entity.lat = null
                                entity.lng = null

                                val resolution = cursor.getString(resolutionColumnIndex)
                                /* 解析像素宽高 */
                                try {
                                    // Resolution is stored as width*height, so "1920*1080" gives
                                    // width 1920 and height 1080. A null, malformed or non-numeric
                                    // value lands in the catch and sets both to 0.
                                    val split = resolution.split("*")
                                    entity.width = split[0].toInt()
                                    entity.height = split[1].toInt()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                    entity.width = 0
                                    entity.height = 0
                                }

                                val thumbnails = cursor.getBlob(thumbnailsColumnIndex)
                                // Replaces the absolute path set above with the path exactly as
                                // stored in the row.
                                entity._filePath = filePath
                                // Any stitch_state above 0 counts as processed; 0 or a negative
                                // value does not.
                                entity.isProcessed = (cursor.getInt(processStateColumnIndex) > 0)

                                entity.fileType = cursor.getString(fileTypeColumnIndex)
                                entity.groupCount = cursor.getInt(fileCountColumnIndex)
                                val duration = cursor.getString(videoDurationColumnIndex)
                                // An empty or null duration string becomes 0; otherwise the text
                                // must parse as an Int, or the exception stops the whole query in
                                // the outer catch.
                                entity.duration = if (TextUtils.isEmpty(duration)) 0 else duration.toInt()

                                entity.artist = cursor.getString(artistColumnIndex)
                                entity.model = cursor.getString(modeColumnIndex)

                                // Every database row is marked with downloadState 3 and a progress
                                // of 100, in contrast to the downloaded entries, which copy their
                                // own values in loadOldGalleryData.
                                entity.downloadState = 3
                                entity.downloadProgress = 100

                                val isFps = "nv" == entity.fileType
                                // Only nv, tlv, smv and plv rows get child file names and video
                                // details; photo types skip the extra per-row query.
                                if (isFps || entity.fileType == "tlv"
                                    || entity.fileType == "smv"
                                    || entity.fileType == "plv"
                                ) {
                                    if (file.isDirectory) {
                                        entity.childFilesNames = file.list()
                                    }
                                    // When several detail rows end in .mp4 but not preview.mp4,
                                    // the last one in the returned order sets fps, bitrate and
                                    // encodeType, and for plv it also sets the name and path.
                                    val videoDetail = PiMediaLib.self().piMediaSql().queryVideoDetail(context, groupId)
                                    if (videoDetail != null) {
                                        for (detail in videoDetail) {
                                            if (detail.display_name.endsWith(".mp4") &&
                                                !detail.display_name.endsWith("preview.mp4")) {
                                                entity.fps = detail.fps
                                                entity.bitrate = detail.bitrate
                                                entity.encodeType = detail.encode_type
                                                if (entity.fileType == "plv") {
                                                    entity.name = detail.display_name
                                                    entity._filePath = detail.file_path
                                                }
                                            }
                                        }
                                    }
                                }

                                // The entity is serialized with OSCJsonUtils so the caller can map
                                // the same JSON back through Gson into PiFileEntity.
                                entries.add(OSCJsonUtils.toJsonTree(entity))
                                entityList.add(entity)
                                index++

                                if (index >= entryCount) {
                                    break
                                }
                            } while (cursor.moveToNext())
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // Closes the last cursor opened; the earlier cursors were closed right after use.
                IoUtils.closeQuietly(cursor)
            }

            val result = JsonObject()
            result.addProperty("totalEntries", totalNum)
            result.add("entries", entries)
            return result
        }

        /**
         * 查询对应相册所有图片
         */
        private fun queryLocalImages(
            context: Context,
            groupId: String,
            lastFilePath: String?,
            order: String,
            entryCount: Int
        ): JsonObject {
            // Pages through the image detail rows of one group whose stitch_state is 0, in date
            // order. It resumes after lastFilePath's date when given, and reports the group's full
            // matching count as totalEntries.
            val entries = JsonArray()
            var pictureCount = 0
            var cursor: Cursor? = null
            try {
                // Stays "" when no resume path is given and becomes null when the path is not
                // found; TextUtils.isEmpty treats both the same, so either way the page starts
                // from the top.
                var lastDateCreate: String? = ""
                /* 指定最后一个文件 */
                if (lastFilePath != null && lastFilePath.isNotEmpty()) {
                    val columns = arrayOf("group_id", "date_create")
                    val where = "file_path=?"
                    val whereArgs = arrayOf(lastFilePath)
                    cursor = PiMediaLib.self().piMediaSql().queryImageDetail(context, columns, where, whereArgs, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        lastDateCreate = cursor.getLong(1).toString()
                    } else {
                        lastDateCreate = null
                    }
                    IoUtils.closeQuietly(cursor)
                }
                var where: String
                var whereArgs: Array<String?>?;

                /* 查询结果中的文件总数 */
                where = "group_id=? and stitch_state=0"
                whereArgs = arrayOf(groupId)
                var columns = arrayOf("COUNT(*) as _count")
                cursor = PiMediaLib.self().piMediaSql().queryImageDetail(
                    context, columns, where, whereArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    pictureCount = cursor.getInt(0)
                    IoUtils.closeQuietly(cursor)

                    val sortOrder: String
                    if ("asc" == order) {
                        if (!TextUtils.isEmpty(lastDateCreate)) {
                            where = where + " and date_create>?"
                            whereArgs = arrayOf(groupId, lastDateCreate)
                        }
                        sortOrder = "date_create asc"
                    } else {
                        if (!TextUtils.isEmpty(lastDateCreate)) {
                            where = where + " and date_create<?"
                            whereArgs = arrayOf(groupId, lastDateCreate)
                        }
                        sortOrder = "date_create desc"
                    }
                    // The page query passes null for the columns, and the column indexes below are
                    // looked up by name on whatever the cursor returns.
                    cursor = PiMediaLib.self().piMediaSql().queryImageDetail(context, null, where, whereArgs, sortOrder)
                    if (cursor != null && cursor.moveToFirst()) {
                        val groupIdColumnIndex = cursor.getColumnIndex("group_id")
                        val filePathColumnIndex = cursor.getColumnIndex("file_path")
                        val fileSizeColumnIndex = cursor.getColumnIndex("size")
                        val dateCreateColumnIndex = cursor.getColumnIndex("date_create")
                        val resolutionColumnIndex = cursor.getColumnIndex("resolution")
                        val thumbnailsColumnIndex = cursor.getColumnIndex("thumbnails")
                        val fileTypeColumnIndex = cursor.getColumnIndex("media_type")
                        val processStateColumnIndex = cursor.getColumnIndex("stitch_state")
                        val artistColumnIndex        = cursor.getColumnIndex("artist")
                        val modeColumnIndex          = cursor.getColumnIndex("mode")

                        var index = 0
                        do {
                            val id = cursor.getString(groupIdColumnIndex)
                            val entity = PiFileEntity.Entity()
                            val filePath = cursor.getString(filePathColumnIndex)
                            val file = File(filePath)
                            entity.groupId = id
                            entity.name = file.name
                            entity._filePath = file.absolutePath
                            entity.size = cursor.getLong(fileSizeColumnIndex)
                            entity.dateTimeZone = formatDateMillis(cursor.getLong(dateCreateColumnIndex))
                            entity.lat = null
                            entity.lng = null

                            val resolution = cursor.getString(resolutionColumnIndex)
                            /* 解析像素宽高 */
                            try {
                                val split = resolution.split("*")
                                entity.width = split[0].toInt()
                                entity.height = split[1].toInt()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                entity.width = 0
                                entity.height = 0
                            }

                            // Unlike queryAllTypes, this sets no count, duration or download
                            // fields, so those keep the Entity defaults.
                            entity.isProcessed = (cursor.getInt(processStateColumnIndex) > 0)

                            entity.fileType = cursor.getString(fileTypeColumnIndex)

                            entity.artist = cursor.getString(artistColumnIndex)
                            entity.model = cursor.getString(modeColumnIndex)

                            entries.add(OSCJsonUtils.toJsonTree(entity))
                            index = index + 1
                        } while (index < entryCount && cursor.moveToNext())
                    }
                }
            } catch (e: java.lang.Exception) {
                // Errors are printed and leave a partial result, the same as in queryAllTypes.
                e.printStackTrace()
            } finally {
                IoUtils.closeQuietly(cursor)
            }

            val result = JsonObject()
            result.addProperty("totalEntries", pictureCount)
            result.add("entries", entries)
            return result
        }

        // Wraps epoch milliseconds in a Date; the result is never null, because a Date is always
        // passed on.
        fun formatDateMillis(date: Long): String? {
            return formatDate(Date(date))
        }

        /**
         * 将日期格式化为字符串（yyyy:MM:dd HH:mm:ssZZZ）
         *
         * @return 如果date为null 则返回null
         */
        fun formatDate(date: Date?): String? {
            if (date != null) {
                // A new SimpleDateFormat is built per call. The pattern puts colons between the
                // date fields and ends with the numeric zone offset, such as +0800, in the default
                // locale.
                val sdf = SimpleDateFormat("yyyy:MM:dd HH:mm:ssZZZ", Locale.getDefault())
                return sdf.format(date)
            }
            return null
        }

        /**
         * 构建媒体类型条件语句
         *
         * @param fileTypes 媒体类型
         * @return 用于 in (...) 的媒体类型列表
         */
        @Throws(java.lang.Exception::class)
        private fun buildTypeList(fileTypes: Array<String>): String{
            // Quotes each type and joins them with commas for the SQL in clause. Any null or empty
            // type throws, so no blank value is quoted into the query.
            val builder = StringBuilder()
            val length = fileTypes.size
            for (i in 0 until length) {
                if (TextUtils.isEmpty(fileTypes[i])) {
                    throw Exception("fileTypes")
                }
                builder.append("'").append(fileTypes[i]).append("'")
                if (i < length - 1) {
                    builder.append(",")
                }
            }
            return builder.toString()
        }

        // Runs queryLocalImages and maps its JSON into a PiFileEntity, returning null only if that
        // mapping throws.
        fun loadLocalEntity(
            context: Context,
            groupId: String,
            lastFilePath: String?,
            order: String,
            entryCount: Int
        ): PiFileEntity? {
            return try {
                val jsonObject = queryLocalImages(context, groupId, lastFilePath, order, entryCount)
                Logger.log(TAG, "loadLocalAllTypesData jsonObject=$jsonObject")
                Gson().fromJson(jsonObject, PiFileEntity::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Runs queryAllTypes and maps its JSON into a PiFileEntity. Query failures are caught
        // inside queryAllTypes, so null here comes only from logging or Gson.
        fun loadLocalAllTypesEntity(
            context: Context,
            fileTypes: Array<String>,
            order: String,
            lastFilePath: String?,
            entryCount: Int
        ): PiFileEntity? {
            return try {
                val jsonObject = queryAllTypes(
                    context,
                    fileTypes,
                    order,
                    lastFilePath,
                    entryCount
                )
                Logger.log(TAG, "loadLocalAllTypesData jsonObject=$jsonObject")
                Gson().fromJson(jsonObject, PiFileEntity::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Copies the list before sorting, so the caller's list keeps its order. A null input gives
        // an empty list, and the order comes from Entity's own comparison.
        fun toSortedList(newList: List<PiFileEntity.Entity>?): MutableList<PiFileEntity.Entity> {
            val entityList = mutableListOf<PiFileEntity.Entity>()
            if (newList != null) {
                entityList.addAll(newList)
            }
            entityList.sort()
            return entityList
        }
    }

    /**
     * Wiring runs once per instance. The MediatorLiveData sources only fire while the mediator
     * they feed has an active observer, so the per-type lists and counts stay unset until
     * something observes them.
     */
    init {
        /* 初始化文件类型列表 */
        captureList.postValue(captureTypesAll)

        /* 监听各类型数量，同步到文件类型列表 */
        captureList.addSource(allCount, Observer {
            // Each count change is copied into captureList through setTypeCount under its type
            // key.
            Logger.log(TAG, "allTypesLocalCountLiveData value=${it}")
            setTypeCount("all", it)
        })

        captureList.addSource(npCount, Observer {
            setTypeCount("np", it)
        })
        captureList.addSource(itpCount, Observer {
            setTypeCount("itp", it)
        })
        captureList.addSource(btpCount, Observer {
            setTypeCount("btp", it)
        })
        captureList.addSource(nvCount, Observer {
            setTypeCount("nv", it)
        })
        captureList.addSource(tlvCount, Observer {
            setTypeCount("tlv", it)
        })
        captureList.addSource(smvCount, Observer {
            setTypeCount("smv", it)
        })
        captureList.addSource(plvCount, Observer {
            setTypeCount("plv", it)
        })

        /** 监听全部图片类型，把属于某个类型的图片分离成一个独立的list */
        npEntries.addSource(allEntries, Observer {
            // Each per-type mediator keeps only the matching fileType from allEntries. Entries
            // typed "trp" by loadOldGalleryData match none of these filters and show up only under
            // "all".
            val newList = it.filter { record ->
                record.fileType == "np"
            }.toMutableList()
            // The list is set synchronously on the main thread, while the count is posted, so the
            // count source and the setTypeCount call it triggers run on a later main-loop pass.
            npEntries.value = toSortedList(newList)

            npCount.postValue(npEntries.value?.size ?: 0)
        })

        itpEntries.addSource(allEntries, Observer {
            val newList = it.filter { record ->
                record.fileType == "itp"
            }.toMutableList()
            itpEntries.value = toSortedList(newList)

            itpCount.postValue(itpEntries.value?.size ?: 0)
        })

        nvEntries.addSource(allEntries, Observer {
            val newList = it.filter { record ->
                record.fileType == "nv"
            }.toMutableList()
            nvEntries.value = toSortedList(newList)

            nvCount.postValue(nvEntries.value?.size ?: 0)
        })

        tlvEntries.addSource(allEntries, Observer {
            val newList = it.filter { record ->
                record.fileType == "tlv"
            }.toMutableList()
            tlvEntries.value = toSortedList(newList)

            tlvCount.postValue(tlvEntries.value?.size ?: 0)
        })

        btpEntries.addSource(allEntries, Observer {
            val newList = it.filter { record ->
                record.fileType == "btp"
            }.toMutableList()
            btpEntries.value = toSortedList(newList)

            btpCount.postValue(btpEntries.value?.size ?: 0)
        })

        smvEntries.addSource(allEntries, Observer {
            val newList = it.filter { record ->
                record.fileType == "smv"
            }.toMutableList()
            smvEntries.value = toSortedList(newList)

            smvCount.postValue(smvEntries.value?.size ?: 0)
        })

        plvEntries.addSource(allEntries, Observer {
            val newList = it.filter { record ->
                record.fileType == "plv"
            }.toMutableList()
            plvEntries.value = toSortedList(newList)
            plvCount.postValue(plvEntries.value?.size ?: 0)
        })
    }

    fun findOldEntityByName(item: PiFileEntity.Entity): PiFileEntries.PiFileEntity? {
        // Returns the first downloaded entity with the same name, or null when none matches or
        // loadOldGalleryData has not posted a list yet.
        return oldGalleryList.value?.filter { it.name == item.name }?.firstOrNull()
    }

    fun getCountByType(fileType: String): DistinctLiveData<Int> {
        // Unknown keys get a new holder at 0 that nothing updates, so observers of such a key only
        // ever see 0.
        return when (fileType) {
            "np" -> npCount

            "nv" -> nvCount

            "all" -> allCount

            "btp" -> btpCount

            "itp" -> itpCount

            "plv" -> plvCount

            "smv" -> smvCount

            "tlv" -> tlvCount

            else -> DistinctLiveData(0)
        }
    }

    /**
     * 根据类型获取entries列表
     */
    fun getEntriesByType(fileType: String): MutableList<PiFileEntity.Entity>? {
        // The result can be null for a known type whose mediator has never run because it had no
        // observer; unknown types get a new empty list.
        return when(fileType) {
            "np" -> {
                npEntries.value
            }
            "nv" -> {
                nvEntries.value
            }
            "all" -> {
                allEntries.value
            }
            "btp" -> {
                btpEntries.value
            }
            "itp" -> {
                itpEntries.value
            }
            "plv" -> {
                plvEntries.value
            }
            "smv" -> {
                smvEntries.value
            }
            "tlv" -> {
                tlvEntries.value
            }
            else -> {
                mutableListOf()
            }
        }
    }

    fun loadEntityAsync(
        context: Context,
        groupId: String,
        lastFilePath: String?,
        order: String,
        entryCount: Int,
        callback: ((PiFileEntity?) -> Unit)?) {
        // The query runs on the shared executor and the callback is posted to the main looper, so
        // callers may touch the UI in it; a null callback is skipped.
        ThreadPoolHolder.getExecutor().submit {
            val entity = loadLocalEntity(context, groupId, lastFilePath, order, entryCount)
            Handler(Looper.getMainLooper()).post {
                callback?.invoke(entity)
            }
        }
    }

    fun loadAllAsync(context: Context, callback: ((List<PiFileEntity.Entity>) -> Unit)?) {
        ThreadPoolHolder.getExecutor().submit {
            // Requests every expanded type in descending date order, with no resume path and
            // Int.MAX_VALUE as the limit, so a single page holds every matching row.
            val fileEntity = loadLocalAllTypesEntity(context, MediaTypeFilter.expandTypes("all"), "desc", "", Int.MAX_VALUE)
            if (fileEntity != null) {
                val entries = fileEntity.entries
                // Starts from the database total and grows by the downloaded count, so 10 rows
                // plus 3 downloaded entries give 13.
                var totalEntries = fileEntity.totalEntries
                val oldList = loadOldGalleryData(context)
                Logger.log(TAG, "oldList.size = ${oldList.size}")
                if (entries != null) {
                    if (oldList.size > 0) {
                        // Downloaded entries are appended after the date-ordered database rows,
                        // not merged into that order.
                        entries.addAll(oldList)
                        totalEntries += oldList.size
                    }
                }
                // postValue is used because this runs off the main thread; the mediators in init
                // then rebuild the per-type lists from this list.
                allEntries.postValue(entries)
                allCount.postValue(totalEntries)
                if (currentFileType.value == "all") {
                    selectedCount.postValue(totalEntries)
                }

                Handler(Looper.getMainLooper()).post {
                    // The callback receives a copy of the merged list, while allEntries holds the
                    // list itself.
                    callback?.invoke(entries?.toMutableList() ?: ArrayList())
                }
            } else {
                // This branch is reached only when the JSON mapping fails; the gallery then falls
                // back to the downloaded entries alone.
                Logger.log(TAG, "fileEntity is null")
                val oldList = loadOldGalleryData(context)
                Logger.log(TAG, "oldList.size = ${oldList.size}")
                if (oldList.size > 0) {
                    allEntries.postValue(oldList)
                    allCount.postValue(oldList.size)
                } else {
                    allEntries.postValue(mutableListOf())
                    allCount.postValue(0)
                }
                Handler(Looper.getMainLooper()).post {
                    callback?.invoke(oldList.toMutableList())
                }
            }
        }
    }

    fun loadOldGalleryData(context: Context): MutableList<PiFileEntity.Entity> {
        val entityList = mutableListOf<PiFileEntity.Entity>()
        // Keeps only .jpg and .mp4 names that do not start with "test", so every kept entry is one
        // of those two extensions.
        val oldList = DownloadFileUtils.listDownloadedEntities(context)?.filter { info ->
            (info.name.endsWith(".jpg") || info.name.endsWith(".mp4")) && !info.name.startsWith("test")
        }
        if (oldList != null) {
            for (entity in oldList) {
                val item = PiFileEntity.Entity()
                item.name = entity.name
                item._filePath = entity.absolutePath
                item.downloadState = entity.downloadState
                item.downloadProgress = entity.downloadProgress
                item.dateTimeZone = entity.dateTimeZone
                item.mediaUri = entity.mediaUri
                // Duration is stored as text on the downloaded record and parsed by TimeUtils; fps
                // falls back to 0 when it is null.
                item.duration = TimeUtils.parseTimeString(entity.duration)
                item.groupCount = 1
                item.size = entity.size
                item.fps =  entity.fps?.toFloat() ?: 0f
                item.is_5_x_Data = true
                // The checks run in order, so a .jpg is always "np". A video entry becomes "nv",
                // and a tour entry takes its tour size and count as "trp". Any other entry keeps
                // the default fileType.
                if (entity.name.endsWith(".jpg")) {
                    item.fileType = "np"
                } else if (entity.isVideo) {
                    item.fileType = "nv"
                } else if (entity.isTour) {
                    item.size = entity.tourSize
                    item.groupCount = entity.tourCount
                    item.fileType = "trp"
                }
                Logger.log(TAG, "loadOldGalleryData item=$item")
                entityList.add(item)
            }
        }
        // The filtered raw list is posted for findOldEntityByName, and is null when no download
        // list is available.
        oldGalleryList.postValue(oldList)
        return entityList
    }

    fun setTypeCount(fileType: String, count: Int) {
        // The type entries are changed in place and the same list is posted again, so observers
        // receive the updated counts even though the list object does not change.
        val cur = captureList.value
        cur?.let {
            for (capture in cur) {
                if (capture.type == fileType) {
                    capture.count = count
                }
            }
            captureList.postValue(cur)
        }

        val type = currentFileType.value
        // Only the count for the selected type is mirrored into selectedCount; counts for other
        // types do not touch it.
        if (type == fileType) {
            selectedCount.postValue(count)
        }
    }
}
