package app.ads;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Filter that allows a value unless it is listed in the given set.
 */
public class DenyListFilter extends BaseFilter {
    public DenyListFilter(final HashSet<String> set, final HashMap<String, HashSet<String>> map) {
        super(set, map);
    }
    
    @Override
    public boolean isAllowed(final String s) {
        return !this.entries.contains((Object)s);
    }
    
    @Override
    public boolean isAllowedIn(final HashSet<String> set, final String s) {
        return !set.contains((Object)s);
    }
}
