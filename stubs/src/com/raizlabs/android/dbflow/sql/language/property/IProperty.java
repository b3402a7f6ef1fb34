// Stand-in for DBFlow's IProperty (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

/** A column of a model's table. */
public interface IProperty<P extends IProperty> {
    NameAlias getNameAlias();

    Class<?> getTable();

    /** The column quoted, as a query writes it. */
    String getQuery();
}
