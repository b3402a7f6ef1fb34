package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the SoldafenDevice table used by the NFC connect dialog; the same columns as DeviceTable.
 */
public final class DeviceTable_Table {

    public static final Property<String> emailName = new Property<>(SoldafenDevice.class, "emailName");
    public static final Property<String> deviceMac = new Property<>(SoldafenDevice.class, "deviceMac");
    public static final Property<Integer> sceneId = new Property<>(SoldafenDevice.class, "sceneId");
    public static final Property<Integer> realStatus = new Property<>(SoldafenDevice.class, "realStatus");

    private DeviceTable_Table() {
    }
}
