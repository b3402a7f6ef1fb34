/*
 * Appends a short identity tag for an object: its simple class name, an opening brace and its
 * identity hash code in hex, or "null" for a null object.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ClassTagUtils {
    private ClassTagUtils() {

    }

    public static void buildShortClassTag(Object cls, StringBuilder out) {
        if (cls == null) {
            out.append("null");
            return;
        }

        String simpleName = cls.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the text after the last dot of the full
        // name is used, e.g. "a.b.Outer$1" gives "Outer$1".
        if (simpleName.length() <= 0) {
            String name = cls.getClass().getName();
            int lastDot = name.lastIndexOf('.');
            simpleName = lastDot > 0 ? name.substring(lastDot + 1) : name;
        }
        out.append(simpleName);
        out.append('{');
        out.append(Integer.toHexString(System.identityHashCode(cls)));
    }

}
