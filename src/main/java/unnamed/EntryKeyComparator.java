/*
 * Orders map entries by their keys alone, handing each key pair to the comparator given at
 * construction, so values never affect the order.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public final class EntryKeyComparator implements Comparator {
    public final Comparator comparator;

    public EntryKeyComparator(Comparator direction) {
        this.comparator = direction;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        // Both arguments must be Map.Entry instances: anything else fails on the casts above, and
        // null entries fail here with NullPointerException before any key is read.
        Objects.requireNonNull(entry);
        Objects.requireNonNull(entry2);
        return this.comparator.compare(entry.getKey(), entry2.getKey());
    }
}
