package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the PageStatus table that the queries name.
 */
public final class PageStatus_Table {

    public static final Property<String> deviceMac = new Property<>(PageStatus.class, "deviceMac");

    private PageStatus_Table() {
    }
}
