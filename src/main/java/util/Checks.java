/*
 * notNull and check throw IllegalArgumentException, while checkNotNull throws NullPointerException
 * with the caller's message.
 */
package util;

/**
 * Argument checks that fail fast with the given name or message.
 */
public final class Checks {

    private Checks() {
    }

    public static void notNull(final Object argument, final String name) {
        if (argument == null) {
            // The message is built from the name, so a name of "url" gives "url may not be null".
            throw new IllegalArgumentException(name + " may not be null");
        }
    }

    public static void check(final boolean expression, final String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(final Object reference, final String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
