/*
 * Offers static DBFlow column handles for building queries on SoldafenDevice; the private
 * constructor keeps it from being instantiated. Three handles point at the emailName column and
 * two at realStatus, so a condition built with any alias filters the same data.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the SoldafenDevice table. email and userEmail name the account column emailName,
 * and syncStatus the realStatus column, as the callers spell them.
 */
public final class DeviceTable {

    /**
     * The type argument only types the values given to conditions; the column string is what
     * reaches SQL, so it has to match the model's field.
     */
    public static final Property<Integer> deviceId = new Property<>(SoldafenDevice.class, "deviceId");
    public static final Property<String> emailName = new Property<>(SoldafenDevice.class, "emailName");
    /**
     * Identical to emailName above, so the two can be mixed in one query without changing its
     * meaning.
     */
    public static final Property<String> email = new Property<>(SoldafenDevice.class, "emailName");
    public static final Property<String> userEmail = new Property<>(SoldafenDevice.class, "emailName");
    public static final Property<String> deviceMac = new Property<>(SoldafenDevice.class, "deviceMac");
    public static final Property<Integer> deviceType = new Property<>(SoldafenDevice.class, "deviceType");
    public static final Property<String> deviceStyle = new Property<>(SoldafenDevice.class, "deviceStyle");
    public static final Property<String> modifiedName = new Property<>(SoldafenDevice.class, "modifiedName");
    public static final Property<Integer> groupId = new Property<>(SoldafenDevice.class, "groupId");
    public static final Property<String> groupIdList = new Property<>(SoldafenDevice.class, "groupIdList");
    public static final Property<Integer> serverGroupId = new Property<>(SoldafenDevice.class, "serverGroupId");
    public static final Property<String> serverGroupIdList = new Property<>(SoldafenDevice.class, "serverGroupIdList");
    public static final Property<Integer> sceneId = new Property<>(SoldafenDevice.class, "sceneId");
    public static final Property<Integer> serverSceneId = new Property<>(SoldafenDevice.class, "serverSceneId");
    public static final Property<Boolean> switchPower = new Property<>(SoldafenDevice.class, "switchPower");
    public static final Property<Boolean> online = new Property<>(SoldafenDevice.class, "online");
    public static final Property<Integer> realStatus = new Property<>(SoldafenDevice.class, "realStatus");
    /**
     * Reads realStatus; ordering or filtering by syncStatus gives the same result as by
     * realStatus.
     */
    public static final Property<Integer> syncStatus = new Property<>(SoldafenDevice.class, "realStatus");

    private DeviceTable() {
    }
}
