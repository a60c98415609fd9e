/*
 * Writes downloaded bytes into a file opened read-write, through a BufferedOutputStream that
 * shares the RandomAccessFile's descriptor, so seek, write and truncate act on the same open file
 * and file position. Bytes pass through the buffer first; flush pushes them to the descriptor, and
 * sync or syncToDisk forces them to storage.
 */
package download.task;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.SyncFailedException;

import com.ss.android.socialbase.downloader.h.DownloadException;

import app.download.bridge.ProcessUtils;

public final class RandomFileWriter implements Closeable {

    public FileDescriptor fd;

    public BufferedOutputStream os;
    public RandomAccessFile resource;

    public RandomFileWriter(File file, int bufferSize) throws DownloadException {
        try {
            this.resource = new RandomAccessFile(file, "rw");
            this.fd = this.resource.getFD();
            // A positive size is clamped, so 4096 becomes 8192 and 200000 becomes 131072; zero or
            // less keeps BufferedOutputStream's default size.
            if (bufferSize > 0) {
                // keep the buffer between 8 KB and 128 KB
                if (bufferSize < 8192) {
                    bufferSize = 8192;
                } else if (bufferSize > 131072) {
                    bufferSize = 131072;
                }
                this.os = new BufferedOutputStream(new FileOutputStream(this.resource.getFD()), bufferSize);
            } else {
                this.os = new BufferedOutputStream(new FileOutputStream(this.resource.getFD()));
            }
        } catch (IOException e) {
            // Any failure while opening surfaces as DownloadException code 1039 carrying the
            // IOException.
            throw new DownloadException(1039, e);
        }
    }

    /**
     * The flush must come before the descriptor sync, since sync only persists bytes already
     * handed to the OS.
     */
    public final void syncToDisk() throws IOException {
        BufferedOutputStream bufferedOutputStream = this.os;
        if (bufferedOutputStream != null) {
            bufferedOutputStream.flush();
        }
        FileDescriptor fileDescriptor = this.fd;
        if (fileDescriptor != null) {
            fileDescriptor.sync();
        }
    }

    public final void sync() throws SyncFailedException {
        FileDescriptor fileDescriptor = this.fd;
        if (fileDescriptor != null) {
            fileDescriptor.sync();
        }
    }

    /**
     * Moves the shared descriptor position; flush first, or bytes still in the buffer are written
     * at the new position when they drain.
     */
    public final void seek(long position) throws IOException {
        this.resource.seek(position);
    }

    public final void write(byte[] buffer, int count) throws IOException {
        this.os.write(buffer, 0, count);
    }

    public final void flush() throws IOException {
        BufferedOutputStream bufferedOutputStream = this.os;
        if (bufferedOutputStream != null) {
            bufferedOutputStream.flush();
        }
    }

    public final void close() {
        ProcessUtils.closeQuietly(this.os, this.resource);
    }

    public final void truncate(long length) throws IOException {
        this.resource.setLength(length);
    }
}
