/*
 * Names four ColorPaper columns, id, number, name and brand, as typed DBFlow properties for
 * building where clauses on that table.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the ColorPaper table.
 */
public final class ColorPaper_Table {

    public static final Property<Integer> ID = new Property<>(ColorPaper.class, "id");
    public static final Property<String> NUMBER = new Property<>(ColorPaper.class, "number");
    public static final Property<String> NAME = new Property<>(ColorPaper.class, "name");
    public static final Property<String> BRAND = new Property<>(ColorPaper.class, "brand");

    private ColorPaper_Table() {
    }
}
