/*
 * Reads, creates, updates and deletes a JSON sidecar config kept for a media file. getConfigFile
 * maps a media path to its config file, and the other functions go through it. parseFileConfig
 * turns the JSON into a FileConfig, fillFileConfig copies its fittings into an AlbumFile, and
 * updateFileFittings rewrites the fittings key on a pool thread. A stitched file other than one
 * ending in plv_s.mp4 is keyed by the file MediaPathUtils.getOtherStitchFile returns for it.
 */
package com.pi.pilot.core.media.util

import app.media.file.MediaPathUtils
import app.media.file.StorageDirs

import android.text.TextUtils

import com.pi.pilot.core.media.album.AlbumFile

import java.io.File

import org.json.JSONObject

const val TAG = "StitchFittings"

/**
 * 获取媒体文件对应的配置文件，新建创建空文件，或直接返回本地已存在的文件
 *
 * [srcFilePath] 传入的要获取配置的文件绝对路径
 * [createIfNotExist] 是否需要新建配置文件
 * [storeRoot] 配置文件存储的路径，可以手动新建构建后传入，如果传空，则系统自适应分配
 */
fun getConfigFile(
    srcFilePath: String,
    storeRoot: String? = null,
    createIfNotExist: Boolean = false
): File? {
    val forward = File(srcFilePath)
    var target: File? = forward
    // When the paired file is null or does not exist, the check below returns null, so no config
    // is found for this path.
    if (MediaPathUtils.isStitchedFile(forward)) {
        if (!forward.name.endsWith("plv_s.mp4")) {
            target = MediaPathUtils.getOtherStitchFile(srcFilePath)
        }
    }

    if (target == null || !target.exists()) {
        LogHelper.e(TAG, "getConfigFile filter no exists ! :$srcFilePath, $target")
        return null
    }
    // An explicit storeRoot wins. Otherwise, paths under the storage root use the root's .config
    // dir, and paths under DCIM use DCIM's .config. Any other path gets null.
    var storePath: File? = null
    if (!TextUtils.isEmpty(storeRoot)) {
        storePath = File(storeRoot!!)
    } else {
        val rootPath = StorageDirs.getRootOrDefault()
        if (srcFilePath.startsWith(rootPath.absolutePath)) {
            storePath = StorageDirs.getDirInRoot(".config")
        } else {
            val dcimDir = StorageDirs.getDcimDir()
            storePath = StorageDirs.getChildInDcim(".config")
            if (storePath == null || dcimDir == null || !srcFilePath.startsWith(dcimDir.absolutePath)) {
                return null
            }
        }
    }

    if (storePath != null) {
        // The config name is the target's name plus .config, e.g. clip.mp4 gives clip.mp4.config
        // inside the store directory.
        val configFile = File(storePath, target.name + ".config")
        LogHelper.d(TAG, "getConfigFile result : ${configFile.absolutePath}")
        // A missing file is created only when createIfNotExist is set; otherwise callers get null
        // rather than a path that does not exist.
        if (configFile != null && !configFile.exists()) {
            if (createIfNotExist) {
                configFile.createNewFile()
            } else {
                return null
            }
        }
        return configFile
    }
    return null
}

/**
 * Looks the config up without creating it, so false means either no config file was found or the
 * delete failed.
 */
fun deleteFileConfig(sourceFile: File, groundDirPath: String? = null): Boolean {
    val configFile = getConfigFile(sourceFile.absolutePath, groundDirPath)
    if (configFile != null) {
        return configFile.delete()
    }

    return false
}

fun parseFileConfig(srcFilePath: String, groundDirPath: String? = null): FileConfig? {
    if (TextUtils.isEmpty(srcFilePath)) return null
    // Passing false means a media file with no config yields null, instead of an empty file being
    // created.
    val configFile = getConfigFile(srcFilePath, groundDirPath, false)
    if (configFile != null) {
        // A config that cannot be read gives null as well.
        val configFileStr = try {
            MediaFileUtils.readContentForString(configFile?.absolutePath)
        } catch (e: Exception) {
            LogHelper.e(TAG, "parseFileConfig read[${configFile.absolutePath}] error :${e.message}")
            return null
        }

        if (!TextUtils.isEmpty(configFileStr)) {
            try {
                // Absent keys take the opt defaults, not FileConfig's. A missing fittings reads as
                // 0, a missing fieldOfView as 0 instead of 90, and missing strings become empty.
                val json = JSONObject(configFileStr)
                val config = FileConfig(fittings = json.optInt("fittings"))
                config.fps = json.optInt("fps")
                config.bitrate = json.optLong("bitrate")
                config.resolution = json.optString("resolution")
                config.version = json.optString("version")
                config.timelapseRatio = json.optInt("timelapseRatio")
                config.spatialAudio = json.optBoolean("spatialAudio")
                config.fieldOfView = json.optInt("fieldOfView")
                config.hdrCount = json.optInt("hdrCount")

                return config
            } catch (e: Exception) {
                LogHelper.e(
                    TAG,
                    "parseFileConfig file[${configFile.absolutePath}],content[$configFileStr] error :${e.message}"
                )
            }
        }
    }

    return null
}

fun updateFileFittings(srcFilePath: String, fitting: Int) {
    updateFileFittings(srcFilePath, null, fitting)
}

fun fillFileConfig(file: AlbumFile?) {
    fillFileConfig(file, null)
}

/**
 * Only fittings_type is changed, and only when a config parses. A path containing _s is first
 * swapped for its paired stitch file when one is returned.
 */
fun fillFileConfig(file: AlbumFile?, groundDirPath: String? = null) {
    if (file != null) {
        var filePath = file.file_path
        if (filePath.contains("_s")) {
            val otherFile = MediaPathUtils.getOtherStitchFile(filePath)
            if (otherFile != null) {
                filePath = otherFile.absolutePath
            }
        }
        val config = parseFileConfig(filePath, groundDirPath)
        if (config != null) {
            file.fittings_type = config.fittings
        }
    }
}

fun updateFileFittings(srcFilePath: String, groundDirPath: String? = null, fitting: Int) {
    LogHelper.d(TAG, "updateFittings prepare ==> $srcFilePath ,$fitting")
    if (TextUtils.isEmpty(srcFilePath)) return
    // The read-modify-write runs on a pool thread, so this returns before the file changes and an
    // immediate parseFileConfig may still see the old value.
    ThreadPool.self().scheduleBuilder().execute {
        // Passing true creates an empty config on first update, which the empty-content branch
        // fills with a fittings-only object.
        val configFile = getConfigFile(srcFilePath, groundDirPath, true)
        if (configFile != null) {
            var configFileStr =
                MediaFileUtils.readContentForString(configFile.absolutePath)

            if (TextUtils.isEmpty(configFileStr)) {
                val json = JSONObject().put("fittings", fitting)
                configFileStr = json.toString()
            } else {
                try {
                    // The default fitting.inv() is ~fitting, which never equals fitting, e.g. 2
                    // against -3, so only a stored equal value skips the write.
                    val json = JSONObject(configFileStr)
                    // A missing or non-integer fittings entry never matches, so it is written
                    // alongside the other keys.
                    if (fitting == json.optInt("fittings", fitting.inv())) {
                        LogHelper.w(TAG, "updateFittings filter $srcFilePath: same value :$fitting")
                        return@execute
                    }
                    json.remove("fittings")
                    json.put("fittings", fitting)
                    configFileStr = json.toString()
                } catch (e: Exception) {
                    LogHelper.e(
                        TAG,
                        "parse config[${configFile.absolutePath}] fitting[$configFileStr]  err :${e.message}"
                    )
                    // Unparsable content is replaced by an object holding only fittings, dropping
                    // any other keys the file held.
                    configFileStr = JSONObject().put("fittings", fitting).toString()
                }
            }
            LogHelper.d(TAG, "updateFittings end ==> $srcFilePath ,$fitting")
            MediaFileUtils.modifyFileContent(configFile.absolutePath, configFileStr, false)
        }
    }
}
