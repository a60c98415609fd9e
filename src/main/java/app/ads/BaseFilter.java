package app.ads;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Decides whether a value may pass, from a set of entries and a map of named entry sets.
 */
public abstract class BaseFilter {
    public final HashSet<String> entries;
    public final HashMap<String, HashSet<String>> groups;

    public BaseFilter(final HashSet<String> entries, final HashMap<String, HashSet<String>> groups) {
        this.entries = entries;
        this.groups = groups;
    }

    public abstract boolean isAllowed(String value);

    public abstract boolean isAllowedIn(HashSet<String> set, String value);
}
