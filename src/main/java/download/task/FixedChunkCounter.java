/*
 * ChunkCounter that reports one chunk for any length, zero or negative included.
 */
package download.task;

import download.chunk.ChunkCounter;

public final class FixedChunkCounter implements ChunkCounter {
    public final int count(long length) {
        return 1;
    }
}
