/*
 * Copies an array into a read-only list, rejecting the whole array with a NullPointerException on
 * the first null element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ListUtils {
    public static List asUnmodifiableList(Object[] elements) {
        ArrayList arrayList = new ArrayList(elements.length);
        for (Object element : elements) {
            // Checking each element before adding means no list is returned if any element is
            // null.
            Objects.requireNonNull(element);
            arrayList.add(element);
        }
        return Collections.unmodifiableList(arrayList);
    }
}
