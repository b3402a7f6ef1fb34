// Stand-in for DBFlow's QueryBuilder quoting helpers (library not served by any registry).
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    private QueryBuilder() {
    }

    /** The name in backticks, unless it is quoted already. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`") && name.length() > 1)) {
            return "`" + name + "`";
        }
        return name;
    }

    /** The name without its backticks. */
    public static String stripQuotes(String name) {
        if (name != null && name.startsWith("`") && name.endsWith("`") && name.length() > 1) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
