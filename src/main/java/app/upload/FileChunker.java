/*
 * Splits a file into fixed-size pieces for upload. chunkCount says how many pieces a given size
 * yields. getChunkFile copies one piece into a file named chunk plus the source's extension,
 * inside a per-file cache directory from getTempDirPath. Each getChunkFile call deletes and
 * rewrites that same file, so a caller must finish with one piece before requesting the next.
 */
package app.upload;

import com.pi.basic.utils.AppUtils;
import com.pi.basic.utils.FileHashUtils;
import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileChunker {

    public static int chunkCount(File file, int chunkSize) {
        //文件按照chunkSize划分后的总片数
        BigDecimal chunkTotal = BigDecimal.valueOf(file.length()).divide(BigDecimal.valueOf(chunkSize), RoundingMode.UP);//总片数

        // Rounding up counts a final partial piece: 2500 bytes with chunkSize 1000 gives 3, and an
        // empty file gives 0. A chunkSize of 0 makes the BigDecimal divide throw
        // ArithmeticException.
        return chunkTotal.intValue();
    }

    public static File getChunkFile(int chunk, int chunkSize, File file) {
        LogHelper.log("MultipartFileHelper", "getChunkFile sourceFile=" + file.getName());
        String fileName = file.getName();
        // The name must contain a dot, otherwise substring(-1) throws; "video.mp4" gives
        // "chunk.mp4".
        String newFileName = "chunk" + fileName.substring(fileName.lastIndexOf("."));

        // Holds the temporary directory path ending in a separator, so appending the chunk name
        // gives the full path.
        String fileMd5 = getTempDirPath(fileName);
        File pp = new File(fileMd5);
        if (!pp.exists()) pp.mkdirs();

        byte[] buffer = new byte[chunkSize];
        //生成最终的文件
        File targetFile = new File(fileMd5 + newFileName);
        RandomAccessFile raf_r = null;
        OutputStream out = null;
        try {
            if (targetFile.exists()) targetFile.delete();
            targetFile.createNewFile();
            LogHelper.log("MultipartFileHelper", "getChunkFile chunk=" + chunk + ",md5=" + FileHashUtils.getFileHexDigest(fileMd5 + newFileName));
            raf_r = new RandomAccessFile(file, "r");
            out = new FileOutputStream(targetFile);
            // The long cast keeps the offset from overflowing int: chunk 3 of size 1000 starts at
            // 3000.
            long beginIndex = (long) chunk * chunkSize;
            LogHelper.log("MultipartFileHelper", "getChunkFile pointer = " + beginIndex);
            // A chunk index at or past the end of the file leaves the target created but empty.
            if (beginIndex < file.length()) {
                raf_r.seek(beginIndex);
                int len;
                // For 2500 bytes and chunkSize 1000, chunk 2 starts at 2000, and since 3000
                // exceeds 2500 the read stops at end of file after at most 500 bytes.
                if ((beginIndex + chunkSize) <= file.length()) {
                    len = raf_r.read(buffer, 0, chunkSize);
                } else {
                    len = raf_r.read(buffer);
                }
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (raf_r != null) raf_r.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        LogHelper.log("MultipartFileHelper", "getChunkFile targetFile = " + targetFile.length() + " sourceFile = " + file.length());
        return targetFile;
    }


    /**
     * 获取用来临时存放分块文件的目录路径
     */
    public static String getTempDirPath(String filname) {
        // Strips the extension, so "video.mp4" maps to the cache directory plus
        // temp_upload/video/.
        String newFileName = filname.substring(0, filname.lastIndexOf("."));
        return AppUtils.getContext().getCacheDir() + File.separator + "temp_upload" + File.separator + newFileName + File.separator;
    }

}
