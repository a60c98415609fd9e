/*
 * Static helpers that classify camera media by file and folder names, pair stitched ("_s") and
 * unstitched ("_u") outputs, and find companion files such as the JPG beside a DNG or RAW, or the
 * "0.mp4" inside an unstitched video folder. Classification relies only on name suffixes, path
 * prefixes under the storage roots and existence checks on disk. getFileKey and getGroupKey split
 * names on underscores, isStitchedFile builds on them, and getOtherStitchPath maps one half of a
 * pair to the other. The AlbumFile checks at the end combine these to decide whether an item lacks
 * its partner.
 */
package app.media.file;

import android.text.TextUtils;

import com.pi.pilot.core.media.album.AlbumFile;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.core.media.util.MediaFileUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaPathUtils {
    public static final String TAG = "d";

    /**
     * A directory counts as stitched only when it holds at least one JPG and every JPG group,
     * keyed by the first two underscore parts, has an "_s.jpg" name. A file, or a path that does
     * not exist, is judged by whether its name key starts with "_s". Null gives false.
     */
    public static boolean isStitchedFile(File dir) {
        if (dir == null ) {
            return false;
        }

        if (!dir.isFile() && dir.exists()) {
            String[] names = dir.list();
            if (names != null&& names.length > 0) {
                //验证文件是否全部成对出现
                Map<String, String> groupMap = new HashMap<>(names.length);
                // Names of one group are concatenated, e.g. "A_1_s.jpg" and "A_1_u.jpg" under key
                // "A_1" give "A_1_s.jpgA_1_u.jpg".
                for (String fileName:names){
                    if(fileName.endsWith(".jpg")) {
                        String key = getGroupKey(fileName);
                        String value = groupMap.get(key);
                        if (TextUtils.isEmpty(value)) {
                            value = "";
                        }
                        groupMap.put(key, value+fileName);
                    }
                }

                AtomicInteger matchNum = new AtomicInteger(0);
                Set<Map.Entry<String, String>> entries = groupMap.entrySet();
                for (Map.Entry<String, String> item:entries){
                    // Removing the key from that example leaves "_s.jpg_u.jpg", which starts with
                    // "_s.jpg", so the group counts; the endsWith test catches an "_s.jpg" name
                    // that was listed last.
                    String s = item.getValue().replace(item.getKey(), "");
                    if (s.startsWith( "_s.jpg") || s.endsWith("_s.jpg")) {
                        matchNum.getAndIncrement();
                    }
                }

                // The non-zero check rejects folders with no JPG, where the map is empty and 0 ==
                // 0 would otherwise pass.
                return matchNum.get() != 0 && matchNum.get() == groupMap.size();
            }
            return false;
        }
        // For both "X_s.jpg" and "X_s_hdr.jpg" the key is "_s", so both count as stitched.
        return  getFileKey(dir.getName()).startsWith("_s");
    }

    /**
     * A path that does not exist fails the exists check, so it is judged by its name alone.
     */
    public static boolean isStitchedPath(String path) {
        File file = new File(path);
        return isStitchedFile(file);
    }

    /**
     * 全景相机
     */
    public static boolean isVideoType(String type) {
        // The type must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "nv":
            case "plv":
            case "smv":
            case "stv":
            case "tlv":
                return true;
        }
        return false;
    }

    public static boolean isVideoFile(File file) {
        return file.getName().endsWith(".mp4") || file.getName().endsWith(".sti");
    }

    /**
     * Only the file name is tested; with prefix "_u" and suffix ".jpg" it matches names ending in
     * "_u.jpg". The File parameter lets it fit a FilenameFilter lambda.
     */
    public static boolean matchesSuffixPair(String prefix, String suffix, File workDir, String fileName) {
        return fileName.endsWith(prefix + suffix);
    }

    public static boolean endsWithAny(String[] suffixes, File dir, String name) {
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isJpgName(File dir, String name) {
        return name.endsWith(".jpg");
    }

    /**
     * Null or empty suffixes list every entry. File.listFiles returns null when dir is not a
     * directory or an I/O error occurs, so callers must check for null.
     */
    public static File[] listFilesWithSuffixes(File dir, String... suffixes) {
        if (suffixes != null && suffixes.length > 0) {
            return dir.listFiles((File file, String name) -> endsWithAny(suffixes, file, name));
        } else {
            return dir.listFiles();
        }
    }

    public static File[] listImageAndRawFiles(File dir) {
        return listFilesWithSuffixes(dir, new String[]{".jpg", ".dng", ".raw"});
    }

    public static File[] listJpegAndDngFiles(File dir) {
        return listFilesWithSuffixes(dir, new String[]{".jpg", ".dng"});
    }

    public static File[] listJpgFiles(File dir) {
        return dir.listFiles((File file, String name) -> isJpgName(file, name));
    }

    /**
     * 去重，将非sd卡缓存路径 替换为 sd卡缓存路径
     */
    public static List<String> filterDuplicatePaths(List<String> fileList) {
        // The result keeps input order. A raw path is swapped for its existing sibling JPG. A path
        // under the storage root is dropped when the same name exists in the most recent outside
        // directory seen. A path outside the root removes from the result the path that
        // MediaFileUtils.getLocalPathFromSdcard maps it to.
        List<String> newList = new ArrayList<>();
        String filePrefix = StorageDirs.getRootOrDefault().getAbsolutePath();
        // newPrefix stays empty until a path outside the root is met, so root paths listed before
        // it pass this check and the result depends on list order.
        String newPrefix = "";
        for (String p : fileList) {
            File jpgFile = MediaPathUtils.getJpgFileForRaw(p, ".dng", ".raw");
            if (jpgFile != null) {
                p = jpgFile.getAbsolutePath();
            }
            if (p.startsWith(filePrefix)) {
                //文件替换路径前缀，由应用内缓存路径，换成app存储路径
                if (!TextUtils.isEmpty(newPrefix)) {
                    //替换前先判断要添加的字符串 是否已存在，以展示最新的
                    String replace = p.substring(p.lastIndexOf("/"));
                    // The lookup is on the input list, not newList, so a later duplicate in the
                    // input still suppresses this path.
                    if (fileList.contains(newPrefix + replace)) {
                        newList.remove(p);
                        continue;
                    }
                }
            } else {
                // The outside path's directory, with no trailing slash, becomes the prefix tested
                // for later root paths.
                newPrefix = p.substring(0, p.lastIndexOf("/"));
                //去掉旧路径，优先使用新路径文件
                String sdCardPath = MediaFileUtils.getLocalPathFromSdcard(p);
                if (!TextUtils.isEmpty(sdCardPath) && fileList.contains(sdCardPath)) {
                    newList.remove(sdCardPath);
                }
            }
            // Stops the same path from being added twice, e.g. when "A.dng" and "A.raw" both map
            // to an existing "A.jpg".
            if (!newList.contains(p)) {
                newList.add(p);
            }
        }
        return newList;
    }

    public static long parseCreateTimeFromName(String info){
        long time = 0;
        // The leading "yyMMdd_HHmmssSSS" stamp is read in the default locale and time zone.
        // DateFormat.parse reads from the start and ignores any trailing text. On a ParseException
        // the method logs and returns 0.
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd_HHmmssSSS",
                Locale.getDefault());
        try {
            Date parse = format.parse(info);
            if (parse != null) {
                time = parse.getTime();
            }
        } catch (ParseException pe) {
            LogHelper.w(TAG, "getCreateTimeByName parse err :" + info);
        }
        return time;
    }

    /**
     * 根据文件路径，获取文件分类类型
     */
    public static String getFileType(File file) {
        String path = file.getAbsolutePath();
        String name = file.getName();
        // A path is in the Gallery when it lies under the root's Gallery directory or the DCIM
        // Gallery child. The DCIM lookup may return null and is then skipped; Tours and StreetView
        // use the same pattern.
        boolean isGalleryDir = path.startsWith(StorageDirs.getDirInRoot("Gallery").getAbsolutePath());
        if (!isGalleryDir) {
            File gallery = StorageDirs.getChildInDcim("Gallery");
            isGalleryDir = gallery != null && path.startsWith(gallery.getAbsolutePath());
        }
        if (isGalleryDir) {
            if (isJpgLikeName(name)) {
                String prefix = MediaFileUtils.getFileNamePrefix(name);
                // Only JPG-like names whose prefix ends in np_s or np_u, with or without "_hdr",
                // become "np".
                if (prefix.endsWith("np_s") || prefix.endsWith("np_u")
                        || prefix.endsWith("np_s_hdr") || prefix.endsWith("np_u_hdr")) {
                    return "np";
                }
            }

            // Concatenating "" turns a null parent into the text "null", so the endsWith tests
            // cannot throw.
            String parentPath = file.getParent() + "";
            // The first rule that matches wins, so "itp" and "btp" are tested before any video
            // type. A video type matches a stitched MP4 name or a folder name, either as the file
            // itself or as its parent.
            if (name.endsWith("itp") || parentPath.endsWith("itp")) {
                return "itp";
            } else if (name.endsWith("btp") || parentPath.endsWith("btp")) {
                return "btp";
            } else if (name.endsWith("nv_s.mp4") || name.endsWith("nv_u") || parentPath.endsWith("nv_u")) {
                return "nv";
            } else if (name.endsWith("tlv_s.mp4") || name.endsWith("tlv_u") || parentPath.endsWith("tlv_u")) {
                return "tlv";
            } else if (name.endsWith("plv_s.mp4") || name.endsWith("plv_s") || parentPath.endsWith("plv_s")) {
                return "plv";
            } else if (name.endsWith("smv_u") || parentPath.endsWith("smv_u") || name.endsWith("smv_s.mp4")) {
                return "smv";
            }
        }

        // A Gallery file that matches no rule goes on to the Tours and StreetView checks instead
        // of returning.
        File tour = StorageDirs.getChildInDcim("Tours");
        boolean isTourDir = path.startsWith(StorageDirs.getDirInRoot("Tours").getAbsolutePath());
        if(!isTourDir){
            isTourDir = tour != null && path.startsWith(tour.getAbsolutePath());
        }
        if (isTourDir) {
            return "trp";
        }

        File street = StorageDirs.getChildInDcim("StreetView");
        boolean isStreeDir = path.startsWith(StorageDirs.getDirInRoot("StreetView").getAbsolutePath());
        if(!isStreeDir){
            isStreeDir = street != null && path.startsWith(street.getAbsolutePath());
        }

        if (isStreeDir) {
            // JPG-like names are "stp"; everything else, folders included, is "stv".
            return isJpgLikeName(name) ? "stp" : "stv";
        }
        // Paths outside all three areas are logged and returned as "unknown".
        LogHelper.w(TAG, "getFileTypeFromFile warning :" + path);
        //查询到的文件为垃圾文件
        return "unknown";
    }



    /**
     * 获取种子文件对应的JPG文件
     *
     * @param path 种子文件绝对地址
     * @return 返回从种子文件转换的可显示图片地址
     */
    public static File getJpgFileForRaw(String path, String... suffix) {
        // Returns the sibling ".jpg" for the first suffix the path ends with, and only if that JPG
        // exists; "/d/A.dng" with ".dng" and ".raw" gives "/d/A.jpg". An empty path or no suffixes
        // gives null.
        if (!TextUtils.isEmpty(path) && suffix != null && suffix.length > 0) {
            for (String s : suffix) {
                if (path.endsWith(s)) {
                    return MediaPathUtils.getFileWithSuffix(path, ".jpg");
                }
            }
        }
        return null;
    }

    /**
     * 根据文件地址，获取 非原始文件地址
     *
     * @param path _s 返回 _u ; np_s返回 np_u ; _u返回 _s.mp4;xxx_hdr_s.jpg返回xxx_hdr_u.jpg
     */
    public static File getOtherStitchFile(String path) {
        String other = getOtherStitchPath(path);
        if (!TextUtils.isEmpty(other)) {
            File otherFile = new File(other);
            if (otherFile.exists()) {
                return otherFile;
            }
        }
        return null;
    }

    public static String getOtherStitchPath(String path) {
        // Worked mappings: "/d/A_s.jpg" to "/d/A_u.jpg", "/d/A_u.jpg" to "/d/A_s.jpg",
        // "/d/A_s.mp4" to folder "/d/A_u", "/d/A_u" to "/d/A_s.mp4", "/d/A_s_hdr.jpg" to
        // "/d/A_u_hdr.jpg". Any other input gives null.
        try {
            int index = path.lastIndexOf("_");
            if (index < 0) {
                return null;
            }
            String suffix = path.substring(index);
            // A tail that starts with "_hdr" is kept whole, so the marker before it is the one
            // swapped. Otherwise only the extension is kept, so "_s.jpg" becomes ".jpg". A tail
            // with no dot, as in folder "A_u", stays "_u".
            if (!suffix.startsWith("_hdr") && suffix.contains(".")) {
                //结尾到扩展名
                suffix = suffix.substring(suffix.lastIndexOf("."));
            }

            String dstSuffix = "_s" + suffix;
            String otherSuffix = "_u" + suffix;

            if (path.endsWith(dstSuffix)) {
                // String.replace swaps every occurrence of the tail. A stitched MP4 maps to the
                // bare "_u" folder name.
                return path.replace(dstSuffix, path.endsWith(".mp4") ? "_u" : otherSuffix);
            }

            //_hdrxxx
            if (path.endsWith(otherSuffix)) {
                return path.replace(otherSuffix, dstSuffix);
            }

            // Reached for a folder such as "A_u": its tail "_u" builds "_s_u" and "_u_u", which
            // match neither test above.
            if (path.endsWith("_u")) {
                return path.substring(0, path.length() - 2) + "_s.mp4";
            }

        } catch (Exception e) {
            // A null path throws inside the try, is logged here and gives null.
            LogHelper.e(TAG, "getOtherStitchPath err :" + path + "," + e.getMessage());
        }
        return null;
    }

    /**
     * Keeps the first two underscore parts, so "A_1_s.jpg" gives "A_1". A name with no underscore
     * is returned whole.
     */
    public static String getGroupKey(String filename) {
        String[] split = filename.split("_");
        if (split.length >= 2) {
            return split[0] + "_" + split[1];
        }
        return filename;
    }

    /**
     * Returns the last underscore marker without its extension: "X_s.jpg" gives "_s", "X_u" gives
     * "_u", and "X_s_hdr.jpg" skips "_hdr" to give "_s". A name with no underscore is returned
     * whole.
     */
    public static String getFileKey(String filename) {
        int i = filename.lastIndexOf("_");
        if (i < 0) {
            return filename;
        }
        String info = filename.substring( i);
        // "_hdr" is skipped only when another underscore precedes it, so a bare "_hdr.jpg" takes
        // the extension branch and gives "_hdr".
        if (info.startsWith("_hdr") && filename.lastIndexOf("_", i - 1) >= 0) {
            filename = filename.substring(0, i);
            return filename.substring(filename.lastIndexOf("_"));
        } else {
            int lastPoint = info.lastIndexOf(".");
            if (lastPoint < 0) {
                return info;
            }
            return info.substring(0, lastPoint);
        }
    }


    /**
     * 全景相机
     */
    public static int getFileTypeCode(File file) {
        // Checked first because a "plv_s.mp4" name also has key "_s" and would otherwise get code
        // 1.
        if (file.getName().endsWith("plv_s.mp4")) {
            return 5;
        }
        return isStitchedFile(file) ? 1 : 0;
    }

    public static File getFileWithSuffix(String path, String suffix) {
        return getReplacedSuffixFile(path, suffix, true);
    }

    public static File getReplacedSuffixFile(String path, String suffix, boolean needExist) {
        try {
            // "/d/A.dng" with ".jpg" gives "/d/A.jpg". A path with no dot makes substring(0, -1)
            // throw, which is caught, logged and returns null.
            String filePath = path.substring(0, path.lastIndexOf(".")) + suffix;
            if (TextUtils.isEmpty(filePath)) {
                return null;
            }
            File file = new File(filePath);
            // With needExist false the File is returned even if it is absent.
            if (needExist && !file.exists()) {
                return null;
            }
            return file;
        } catch (Exception e) {
            LogHelper.e(TAG, "getDngFile err :" + path + "," + e.getMessage());
        }
        return null;
    }

    public static File getOtherStitchFileOf(File cacheStvFile) {
        // The partner is looked up only for stitched input, so an "_u" file or folder gives null.
        if (isStitchedFile(cacheStvFile)) {
            String otherStitch = getOtherStitchPath(cacheStvFile.getAbsolutePath());
            if (!TextUtils.isEmpty(otherStitch)) {
                File otherStv = new File(otherStitch);
                if (otherStv.exists()) {
                    return otherStv;
                }
            }
        }
        return null;
    }

    /**
     * 获取相同文件夹的其他视频文件
     */
    public static File getVideoInStitchDir(File cacheStvFile) {
        //获取 未拼文件夹
        File otherStitchFile = MediaPathUtils.getOtherStitchFileOf(cacheStvFile);
        // For "A_s.mp4" the partner is folder "A_u" and the video is its "0.mp4"; null when either
        // is missing.
        if (otherStitchFile != null) {
            File videoStvFile = new File(otherStitchFile, "0.mp4");
            if (videoStvFile.exists()) {
                return videoStvFile;
            }
        }
        return null;
    }

    public static File getVideoFile(File videoStvFile) {
        File videoFile;
        // The argument is treated as a folder. A "plv_s" folder holds a video named after itself
        // with ".mp4" added; any other folder holds "0.mp4".
        if (videoStvFile.getName().endsWith("plv_s")) {
            videoFile = new File(videoStvFile, videoStvFile.getName() + ".mp4");
        } else {
            videoFile = new File(videoStvFile, "0.mp4");
        }
        if (!videoFile.exists()) {
            return null;
        }
        return videoFile;
    }

    public static boolean containsStitchFile(String prefix, String suffix, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File targetPath = new File(path);
        if (!targetPath.exists()) {
            return false;
        }
        // For a plain file only the prefix is tested against its name and suffix is ignored. A
        // folder passes when any entry ends with prefix plus suffix.
        if (targetPath.isFile()) {
            return targetPath.getName().contains(prefix);
        }
        //e.g. *_u.jpg
        String[] fileNames = targetPath.list((File file, String name) -> {
            return matchesSuffixPair(prefix, suffix, file, name);
        });
        // File.list returns null on an I/O error, which counts as no match.
        return fileNames != null && fileNames.length > 0;
    }

    public static boolean isDngPath(String path) {
        return !TextUtils.isEmpty(path) && path.endsWith(".dng");
    }
    public static boolean isRawPath(String path) {
        return !TextUtils.isEmpty(path) && path.endsWith(".raw");
    }
    public static boolean isImageOrRawFile(File file) {
        String name = file.getName();
        return name.endsWith(".jpg") || name.endsWith(".dng") || name.endsWith(".raw");
    }

    /**
     * Case-insensitive, unlike isImageOrRawFile, and it also accepts ".jpeg".
     */
    public static boolean isJpgLikeName(String name) {
        return name.toLowerCase().endsWith(".jpg") || name.toLowerCase().endsWith(".jpeg")
                || name.toLowerCase().endsWith(".dng")  || name.toLowerCase().endsWith(".raw");
    }


    /**
     * The type must be non-null, as for isVideoType.
     */
    public static boolean isKnownFileType(String type) {
        switch (type) {
            case "np":
            case "btp":
            case "itp":
            case "stp":
            case "trp":
                return true;
            default:
                break;
        }
        return false;
    }


    public static boolean isItpOrBtpType(String type) {
        return TextUtils.equals(type, "itp") || TextUtils.equals(type, "btp");
    }


    public static boolean isUnlinkedFile(AlbumFile f) {
        // itp or btp items are unlinked when containsStitchFile finds no "_u.jpg" partner. Known
        // non-JPG items, such as a DNG, are linked only when an existing sibling JPG is found.
        // Every other type returns false.
        if (isItpOrBtpType(f.media_type)) {
            //itp或btp已拼拼接文件（image.jpg-xxx_s.jpg） 的， 归为关联文件
            return !containsStitchFile("_u", ".jpg", f.file_path);
        } else if(isKnownFileType(f.media_type) && !f.file_path.endsWith(".jpg")){
            //非jpg结尾文件，需要在jpg文件中查找
            if (getJpgFileForRaw(f.file_path, ".dng", ".raw") != null) {
                //归为关联文件
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOnlyUnstitchedFile(AlbumFile f) {
        String sourcePath = f.file_path;
        // Only stitched paths can return true, and only when the unstitched partner is missing: no
        // "_u.jpg" for itp or btp, or no existing partner path for other types.
        if (isStitchedPath(sourcePath)) {
            if (isItpOrBtpType(f.media_type)) {
                //itp或btp已拼拼接文件（image.jpg-xxx_s.jpg） 的， 归为关联文件 *_u.jpg为未拼接，需要补充
                boolean containsUnstitchJpg = containsStitchFile("_u", ".jpg", sourcePath);
                if (!containsUnstitchJpg) {
                    LogHelper.w(TAG, "only unStitch file group :" + sourcePath);
                    return true;
                }
            } else {
                String otherPath = getOtherStitchPath(sourcePath);
                if (TextUtils.isEmpty(otherPath) || !new File(otherPath).exists()) {
                    LogHelper.w(TAG, "only unStitch file :" + sourcePath);
                    return true;
                }
                // For a video type whose partner is a folder, the folder still counts as missing
                // when it has no "0.mp4".
                if (isVideoType(f.media_type) && new File(otherPath).isDirectory()) {
                    //文件夹中没有0.mp4
                    return !new File(otherPath, "0.mp4").exists();
                }
            }
        }
        return false;
    }


}
