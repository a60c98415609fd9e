package api;

/**
 * A long worked out from two ints.
 */
public interface LongValue {
    long compute(int one, int two);
}
