// Stand-in for DBFlow's SQLOperator (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition (or an assignment) of a query. */
public interface SQLOperator {
    /** Writes the SQL of the condition; text values go to args as parameters. */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
