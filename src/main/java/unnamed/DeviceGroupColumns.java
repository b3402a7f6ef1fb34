/*
 * Typed column handles for DBFlow queries on the LightGroup table. Each Property pairs LightGroup
 * with a column name string and the Java type of its values. Queries built from these refer to the
 * table's columns by that string, so a renamed column must be renamed here too. The class cannot
 * be instantiated and holds only these constants.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the LightGroup table. id is the local key groupId under the name the cloud sync uses.
 */
public final class DeviceGroupColumns {

    /**
     * id and groupId name the same "groupId" column. A condition on either one filters the same
     * data.
     */
    public static final Property<Integer> id = new Property<>(LightGroup.class, "groupId");
    public static final Property<Integer> groupId = new Property<>(LightGroup.class, "groupId");
    public static final Property<String> emailName = new Property<>(LightGroup.class, "emailName");
    public static final Property<String> groupName = new Property<>(LightGroup.class, "groupName");
    public static final Property<Integer> sceneId = new Property<>(LightGroup.class, "sceneId");
    public static final Property<Integer> serverId = new Property<>(LightGroup.class, "serverId");
    public static final Property<Integer> serverSceneId = new Property<>(LightGroup.class, "serverSceneId");
    public static final Property<Integer> realStatus = new Property<>(LightGroup.class, "realStatus");
    /**
     * Typed Boolean, so conditions on this column take true or false.
     */
    public static final Property<Boolean> unfold = new Property<>(LightGroup.class, "unfold");
    public static final Property<Integer> stateType = new Property<>(LightGroup.class, "stateType");
    /**
     * All the *Data and *ExtraData columns are typed String, so comparisons on them are text
     * comparisons.
     */
    public static final Property<String> stateData = new Property<>(LightGroup.class, "stateData");
    public static final Property<String> stateExtraData = new Property<>(LightGroup.class, "stateExtraData");
    public static final Property<String> effectData = new Property<>(LightGroup.class, "effectData");
    public static final Property<String> effectExtraData = new Property<>(LightGroup.class, "effectExtraData");
    public static final Property<String> paramData = new Property<>(LightGroup.class, "paramData");
    public static final Property<String> paramExtraData = new Property<>(LightGroup.class, "paramExtraData");
    public static final Property<String> extraData = new Property<>(LightGroup.class, "extraData");
    public static final Property<String> backupData = new Property<>(LightGroup.class, "backupData");

    private DeviceGroupColumns() {
    }
}
