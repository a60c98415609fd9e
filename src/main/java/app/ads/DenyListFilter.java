/*
 * A deny-list filter: a value passes only when it is absent from the set being checked, which is
 * the filter's own entries or a set passed in by the caller.
 */
package app.ads;

import java.util.HashMap;
import java.util.HashSet;

public class DenyListFilter extends BaseFilter {
    public DenyListFilter(final HashSet<String> set, final HashMap<String, HashSet<String>> map) {
        super(set, map);
    }
    
    @Override
    public boolean isAllowed(final String value) {
        // A null value is allowed unless the set itself holds null.
        return !this.entries.contains((Object)value);
    }
    
    @Override
    public boolean isAllowedIn(final HashSet<String> set, final String value) {
        return !set.contains((Object)value);
    }
}
