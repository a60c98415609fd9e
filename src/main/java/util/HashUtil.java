package util;

/**
 * Builds hash codes step by step: each step multiplies the running value by 37 and adds the next
 * field's hash.
 */
public final class HashUtil {

    private static final int OFFSET = 37;

    private HashUtil() {
    }

    public static int hashInt(final int seed, final int hashcode) {
        return seed * OFFSET + hashcode;
    }

    public static int hashBoolean(final int seed, final boolean b) {
        return hashInt(seed, b ? 1 : 0);
    }

    public static int hashObject(final int seed, final Object obj) {
        return hashInt(seed, obj != null ? obj.hashCode() : 0);
    }
}
