/*
 * Returns an iterator's next element, or null once it has no more.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorHelper {
    public static Object nextOrNull(Iterator it, Object t) {
        return it.hasNext() ? it.next() : null;
    }
}
