package download.chunk;

/**
 * How many chunks a download of the given length is split into.
 */
public interface ChunkCounter {
    int count(long length);
}
