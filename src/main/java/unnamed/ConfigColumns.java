/*
 * Declares the DeviceConfigInfo columns as typed DBFlow properties for where clauses and selects.
 * Each property is typed by the value it compares, Integer, Boolean or byte[], so a condition such
 * as haveGM.eq(true) is checked against that type. ALL_COLUMN_PROPERTIES lists 28 properties, one
 * per column from id to configured. The three alias fields and the ten spare blob and int columns
 * are not in it, so a select built from it leaves the spare columns out.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the DeviceConfigInfo table. deviceType names the lightType column, classify the
 * deviceClassify column and protocolType the connectionType column, as the callers spell them.
 * The blob and int columns are the spare columns that DatabaseMigrations adds.
 */
public final class ConfigColumns {

    /**
     * Each property pairs DeviceConfigInfo.class with a column name string, and that string has to
     * match the model's column exactly, since it is what the query names.
     */
    public static final Property<Integer> id = new Property<>(DeviceConfigInfo.class, "id");
    public static final Property<Integer> lightType = new Property<>(DeviceConfigInfo.class, "lightType");
    /**
     * Both fields hold a property with the same column name, so a condition built on either one
     * filters the same column and the two can be mixed in one query.
     */
    public static final Property<Integer> deviceType = new Property<>(DeviceConfigInfo.class, "lightType");
    public static final Property<Integer> deviceClassify = new Property<>(DeviceConfigInfo.class, "deviceClassify");
    public static final Property<Integer> classify = new Property<>(DeviceConfigInfo.class, "deviceClassify");
    public static final Property<Integer> sceneClassify = new Property<>(DeviceConfigInfo.class, "sceneClassify");
    public static final Property<Integer> connectionType = new Property<>(DeviceConfigInfo.class, "connectionType");
    /**
     * Like classify, this is a second property over a column already named above; it adds no
     * column to the table.
     */
    public static final Property<Integer> protocolType = new Property<>(DeviceConfigInfo.class, "connectionType");
    public static final Property<Integer> commandType = new Property<>(DeviceConfigInfo.class, "commandType");
    /**
     * The minimum and maximum colour temperatures are separate integer columns, so a range test
     * needs a condition on each.
     */
    public static final Property<Integer> minColorTemperature = new Property<>(DeviceConfigInfo.class, "minColorTemperature");
    public static final Property<Integer> maxColorTemperature = new Property<>(DeviceConfigInfo.class, "maxColorTemperature");
    public static final Property<Boolean> haveGM = new Property<>(DeviceConfigInfo.class, "haveGM");
    public static final Property<Boolean> supportRGBCW = new Property<>(DeviceConfigInfo.class, "supportRGBCW");
    public static final Property<Boolean> supportHSI = new Property<>(DeviceConfigInfo.class, "supportHSI");
    public static final Property<Boolean> supportDC = new Property<>(DeviceConfigInfo.class, "supportDC");
    public static final Property<Boolean> supportFanMode = new Property<>(DeviceConfigInfo.class, "supportFanMode");
    public static final Property<Integer> fanModeType = new Property<>(DeviceConfigInfo.class, "fanModeType");
    public static final Property<Boolean> supportXY = new Property<>(DeviceConfigInfo.class, "supportXY");
    public static final Property<Boolean> supportGroup = new Property<>(DeviceConfigInfo.class, "supportGroup");
    public static final Property<Boolean> haveEffectPicker = new Property<>(DeviceConfigInfo.class, "haveEffectPicker");
    public static final Property<Integer> deviceLightImageId = new Property<>(DeviceConfigInfo.class, "deviceLightImageId");
    public static final Property<Integer> deviceDarkImageId = new Property<>(DeviceConfigInfo.class, "deviceDarkImageId");
    public static final Property<Integer> groupLightImageId = new Property<>(DeviceConfigInfo.class, "groupLightImageId");
    public static final Property<Integer> groupDarkImageId = new Property<>(DeviceConfigInfo.class, "groupDarkImageId");
    public static final Property<Integer> firmwareUpdateMode = new Property<>(DeviceConfigInfo.class, "firmwareUpdateMode");
    public static final Property<Integer> gelsClassify = new Property<>(DeviceConfigInfo.class, "gelsClassify");
    public static final Property<Integer> pixelEffectClassify = new Property<>(DeviceConfigInfo.class, "pixelEffectClassify");
    public static final Property<Integer> intUnit = new Property<>(DeviceConfigInfo.class, "intUnit");
    public static final Property<Boolean> supportDmxMode = new Property<>(DeviceConfigInfo.class, "supportDmxMode");
    public static final Property<Boolean> available = new Property<>(DeviceConfigInfo.class, "available");
    public static final Property<Boolean> configured = new Property<>(DeviceConfigInfo.class, "configured");

    /**
     * Six byte[] columns and, from firstIntColumn on, four Integer columns, each named only by its
     * position; they are typed like the others, so conditions on them are built the same way.
     */
    public static final Property<byte[]> firstBlobColumn = new Property<>(DeviceConfigInfo.class, "firstBlobColumn");
    public static final Property<byte[]> secondBlobColumn = new Property<>(DeviceConfigInfo.class, "secondBlobColumn");
    public static final Property<byte[]> thirdBlobColumn = new Property<>(DeviceConfigInfo.class, "thirdBlobColumn");
    public static final Property<byte[]> fourthBlobColumn = new Property<>(DeviceConfigInfo.class, "fourthBlobColumn");
    public static final Property<byte[]> fifthBlobColumn = new Property<>(DeviceConfigInfo.class, "fifthBlobColumn");
    public static final Property<byte[]> sixthBlobColumn = new Property<>(DeviceConfigInfo.class, "sixthBlobColumn");
    public static final Property<Integer> firstIntColumn = new Property<>(DeviceConfigInfo.class, "firstIntColumn");
    public static final Property<Integer> secondIntColumn = new Property<>(DeviceConfigInfo.class, "secondIntColumn");
    public static final Property<Integer> thirdIntColumn = new Property<>(DeviceConfigInfo.class, "thirdIntColumn");
    public static final Property<Integer> fourthIntColumn = new Property<>(DeviceConfigInfo.class, "fourthIntColumn");

    /**
     * Every column of the model, so a select of these loads whole rows.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, lightType, deviceClassify,
            sceneClassify, connectionType, commandType, minColorTemperature, maxColorTemperature, haveGM,
            supportRGBCW, supportHSI, supportDC, supportFanMode, fanModeType, supportXY, supportGroup,
            haveEffectPicker, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId,
            firmwareUpdateMode, gelsClassify, pixelEffectClassify, intUnit, supportDmxMode, available, configured};

    /**
     * Private and empty, so the class cannot be instantiated from outside and serves only its
     * static fields.
     */
    private ConfigColumns() {
    }
}
