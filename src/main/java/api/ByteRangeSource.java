package api;

/**
 * Finds the index of the byte range that holds a point.
 */
public interface ByteRangeSource {
    int indexOf(long point);
}
