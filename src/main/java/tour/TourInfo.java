package tour;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents of the JSON description a camera writes into a photo tour ("trp"/"trv") directory: the
 * tour's group id, its display name and the images that belong to it, in tour order.
 */
public class TourInfo {
    public String groupId;
    public String displayName;
    public List<TourImageEntry> images = new ArrayList<>();

    /**
     * One tour image, named without its suffix; entries are equal when their names are.
     */
    public static class TourImageEntry {
        public String name;

        public TourImageEntry(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TourImageEntry)) {
                return false;
            }
            String other = ((TourImageEntry) o).name;
            return name == null ? other == null : name.equals(other);
        }

        @Override
        public int hashCode() {
            return name == null ? 0 : name.hashCode();
        }
    }
}
