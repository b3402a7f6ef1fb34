/*
 * Exposes four typed DBFlow Property handles, each pairing the TimelapseParam class with one
 * column name and its Java type, so queries built from them are typed; the private constructor
 * blocks instantiation.
 */
package soldafen.nginx.annularlight.entity;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the TimelapseParam table that the queries and migrations name.
 */
public final class TimelapseParam_Table {

    public static final Property<String> deviceMac = new Property<>(TimelapseParam.class, "deviceMac");
    public static final Property<Boolean> isEightyCentimeters = new Property<>(TimelapseParam.class, "isEightyCentimeters");
    public static final Property<Boolean> isPageStatus = new Property<>(TimelapseParam.class, "isPageStatus");
    public static final Property<Integer> trackTagCode = new Property<>(TimelapseParam.class, "trackTagCode");

    private TimelapseParam_Table() {
    }
}
