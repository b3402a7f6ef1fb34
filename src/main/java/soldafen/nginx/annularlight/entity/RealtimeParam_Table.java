/*
 * Static DBFlow column handles for RealtimeParam, used in typed clauses such as deviceMac.eq(mac).
 * Each Property names its column by a string that has to match the column name. The private
 * constructor prevents instances.
 */
package soldafen.nginx.annularlight.entity;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the RealtimeParam table that the queries and migrations name.
 */
public final class RealtimeParam_Table {

    public static final Property<String> deviceMac = new Property<>(RealtimeParam.class, "deviceMac");
    public static final Property<Boolean> isEightyCentimeters = new Property<>(RealtimeParam.class, "isEightyCentimeters");
    public static final Property<Boolean> isPageStatus = new Property<>(RealtimeParam.class, "isPageStatus");
    public static final Property<Integer> trackTagCode = new Property<>(RealtimeParam.class, "trackTagCode");

    private RealtimeParam_Table() {
    }
}
