/*
 * Answers feature and capability questions about lights by device type, by MAC address or by group
 * id, mostly by reading DeviceConfigInfo rows from the DBFlow database. MAC overloads resolve the
 * device through DataSyncUtils2 and then defer to the type-based method. Group methods collect the
 * current user's devices in a group and either combine their configs in Java or query
 * DeviceConfigInfo with an OR over the group's distinct types. Image lookups and the fan-mode
 * repair scan the static DeviceConfigInfo.DEVICE_CONFIGS list instead of the database.
 * initDeviceConfigInfo copies that static list into the table, so database-backed answers depend
 * on it having run.
 */
package unnamed;

import android.util.Range;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import com.blankj.utilcode.util.StringUtils;

public class DeviceConfigHelper {

    public static boolean enabled = true;

    /**
     * Returns the stored fan mode type, repairing it first when the config supports fan mode but
     * holds 0; a missing config or a type still 0 after repair yields 1.
     */
    public static int getFanModeType(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return 1;
        }

        // The repair only runs while the stored value is 0, so a value that is already set is
        // never overwritten from the static list.
        if (config.isSupportFanMode() && config.getFanModeType() == 0) {
            int fanModeType = 0;
            // The loop does not break, so if several static entries share the light type, the last
            // one wins.
            for (DeviceConfigInfo deviceConfigInfo : DeviceConfigInfo.DEVICE_CONFIGS) {
                if (deviceConfigInfo.getLightType() == config.getLightType()) {
                    fanModeType = deviceConfigInfo.getFanModeType();
                }
            }
            // The value is persisted only when the static list supplies a nonzero type; otherwise
            // the row is left as it is and the fallback below applies.
            if (fanModeType != 0) {
                config.setFanModeType(fanModeType);
                config.save();
            }
        }
        return config.getFanModeType() != 0 ? config.getFanModeType() : 1;
    }

    public static boolean haveCCT(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return false;
        }
        return config.isHaveCct();
    }

    public static boolean haveGM(int i) {
        DeviceConfigInfo config = getConfig(i);
        return config != null && config.isHaveGM();
    }

    public static boolean supportHSI(int i) {
        DeviceConfigInfo config = getConfig(i);
        return config != null && config.isSupportHSI();
    }

    public static boolean supportRGBCW(int i) {
        DeviceConfigInfo config = getConfig(i);
        return config != null && config.isSupportRGBCW();
    }

    public static boolean supportFanMode(int i) {
        DeviceConfigInfo config = getConfig(i);
        return config != null && config.isSupportFanMode();
    }


    public static boolean supportXY(int i) {
        DeviceConfigInfo config = getConfig(i);
        return config != null && config.isSupportXY();
    }

    public static boolean supportDC(int i) {
        DeviceConfigInfo config = getConfig(i);
        return config != null && config.isSupportDC();
    }

    public static boolean supportEffcetPicker(int i) {
        DeviceConfigInfo config = getConfig(i);
        return config != null && config.isHaveEffectPicker();
    }

    /**
     * Decided by two hard-coded type codes, with no config lookup.
     */
    public static boolean supportDmxMode(int i) {
        return i == 96 || i == 208;
    }


    /**
     * Types whose battery icon is drawn in four steps; getDeviceBatteryImageId checks this set
     * second.
     */
    public static boolean batteryFour(int i) {
        switch (i) {
            case 20:
            case 34:
            case 202:
            case 228:
            case 26:
            case 42:
            case 206:
            case 265:
            case 106:
            case 223:
            case 264:
            case 19:
            case 56:
            case 8:
            case 85:
            case 96:
            case 18:
            case 43:
            case 71:
            case 88:
            case 62:
            case 90:
            case 112:
            case 16:
            case 108:
            case 21:
            case 104:
            case 243:
            case 259:
            case 245:
            case 246:
            case 251:
            case 252:
            case 253:
            case 254:
            case 255:
            case 257:
            case 267:
                return true;
            default:
                return false;
        }
    }

    /**
     * Types whose battery icon uses the "four" images plus battery_0, in five steps.
     */
    public static boolean batteryFive(int i) {
        return i == 59 || i == 115 || i == 95 || i == 50 || i == 101 || i == 239;
    }

    /**
     * Types whose battery icon uses the dedicated five_1 to five_5 images.
     */
    public static boolean batteryFive2(int i) {
        return i == 247 || i == 248;
    }

    /**
     * Types whose battery icon is drawn in three steps; getDeviceBatteryImageId checks this set
     * first.
     */
    public static boolean batteryThree(int i) {
        return i == 100 || i == 65 || i == 69 || i == 64 || i==218 || i==40;
    }


    /**
     * The hard-coded list is exactly the union of the types in batteryThree, batteryFour,
     * batteryFive and batteryFive2, so adding a type to one of those sets also needs it here. The
     * string argument plays no part in the result.
     */
    public static boolean showBattery(int i, String str) {
        // In a demo scene no battery is shown, whatever the type.
        if (App.getInstance().currentScene.isDemoScene()) {
            return false;
        } else if (i == 20 || i == 34 || i == 202 || i == 19 || i == 56 || i == 8 || i == 85 || i == 96 || i == 26 || i == 42 || i == 59 || i == 115 || i == 95 || i == 50 || i == 101 || i == 206 || i == 265 || i == 106 || i == 223 || i == 264 || i == 228 || i == 64 || i == 218 || i == 40 || i == 69 || i == 100 || i == 65 || i == 18 || i == 43 || i == 71 || i == 88 || i == 62 || i == 21 || i == 90 || i == 112 || i == 16 || i == 108 || i == 104 || i == 243 || i == 259 || i == 245 || i == 246 || i == 247 || i == 248 || i == 251 || i == 252 || i == 253 || i == 254 || i == 255 || i == 239 || i == 257 || i == 267) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps a battery level i and a device type to an icon. The type picks the step set, and the
     * level picks the step within it. In every set, 0 gives battery_00, 240 gives battery_ing, and
     * any other value outside 1 to 100 (negative, 101 to 239, above 240) gives the full icon.
     * Types in none of the sets always get three_3. Example: level 50 on a batteryFour type falls
     * in 26 to 50 and gives four_2.
     */
    @DrawableRes
    public static int getDeviceBatteryImageId(int i, int deviceType) {
        int defaultImageId = R.mipmap.app_device_battery_three_3;
        if (batteryThree(deviceType)) {
            if (i > 0 && i <= 35) {
                return R.mipmap.app_device_battery_three_1;
            }
            if (i > 35 && i <= 65) {
                return R.mipmap.app_device_battery_three_2;
            }
            // Levels 66 to 100 make this condition false and fall through to three_3. Only 0 or
            // less, or above 100, reach the ternary.
            if (i <= 65 || i > 100) {
                return i == 0 ? R.mipmap.app_device_battery_00 : i == 240 ? R.mipmap.app_device_battery_ing : R.mipmap.app_device_battery_three_3;
            }
            return R.mipmap.app_device_battery_three_3;
        } else if (batteryFour(deviceType)) {
            if (i > 0 && i <= 25) {
                return R.mipmap.app_device_battery_four_1;
            }
            if (i > 25 && i <= 50) {
                return R.mipmap.app_device_battery_four_2;
            }
            if (i > 50 && i <= 75) {
                return R.mipmap.app_device_battery_four_3;
            }
            if (i <= 75 || i > 100) {
                return i == 0 ? R.mipmap.app_device_battery_00 : i == 240 ? R.mipmap.app_device_battery_ing : R.mipmap.app_device_battery_four_4;
            }
            return R.mipmap.app_device_battery_four_4;
        } else if (batteryFive(deviceType)) {
            if (i > 0 && i <= 20) {
                return R.mipmap.app_device_battery_0;
            }
            if (i > 20 && i <= 40) {
                return R.mipmap.app_device_battery_four_1;
            }
            if (i > 40 && i <= 60) {
                return R.mipmap.app_device_battery_four_2;
            }
            if (i > 60 && i <= 80) {
                return R.mipmap.app_device_battery_four_3;
            }
            if (i <= 80 || i > 100) {
                return i == 0 ? R.mipmap.app_device_battery_00 : i == 240 ? R.mipmap.app_device_battery_ing : R.mipmap.app_device_battery_four_4;
            }
            return R.mipmap.app_device_battery_four_4;
        } else if (!batteryFive2(deviceType)) {
            return defaultImageId;
        } else {
            if (i > 0 && i <= 20) {
                return R.mipmap.app_device_battery_five_1;
            }
            if (i > 20 && i <= 40) {
                return R.mipmap.app_device_battery_five_2;
            }
            if (i > 40 && i <= 60) {
                return R.mipmap.app_device_battery_five_3;
            }
            if (i > 60 && i <= 80) {
                return R.mipmap.app_device_battery_five_4;
            }
            if (i <= 80 || i > 100) {
                return i == 0 ? R.mipmap.app_device_battery_00 : i == 240 ? R.mipmap.app_device_battery_ing : R.mipmap.app_device_battery_five_5;
            }
            return R.mipmap.app_device_battery_five_5;
        }
    }

    /**
     * Returns null when the type has no config row, unlike the MAC overload, which falls back to
     * 3200 to 5600.
     */
    public static Range<Integer> getDeviceCCTRange(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config != null) {
            return config.getColorTemperatureRange();
        }
        return null;
    }

    /**
     * Type 0 gets a fixed 3200 to 5600 range without a lookup. Other types can still return null.
     */
    public static Range<Integer> getDeviceCCTRangeForType(int i) {
        if (i == 0) {
            return new Range<>(3200, 5600);
        } else {
            return getDeviceCCTRange(i);
        }
    }

    /**
     * Narrows the group's colour temperature range to the intersection of every available member
     * config. Example: 2700 to 6500 and 3200 to 5600 give 3200 to 5600. An empty group or one with
     * no available configs keeps the 3200 to 5600 default.
     */
    public static Range<Integer> getGroupCCTRange(int i) {
        Range<Integer> range = new Range<>(3200, 5600);
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return range;
        }
        List<DeviceConfigInfo> configListByGroup = getConfigListByGroup(groupDeviceListById);
        if (configListByGroup.isEmpty()) {
            return range;
        }
        // The first config seeds the range, because intersecting with the default first would clip
        // every result to 3200 to 5600.
        for (int index = 0; index < configListByGroup.size(); index++) {
            Range<Integer> colorTemperatureRange = configListByGroup.get(index).getColorTemperatureRange();
            if (index == 0) {
                range = colorTemperatureRange;
            } else {
                // android.util.Range.intersect throws IllegalArgumentException when the two ranges
                // do not overlap, so disjoint member ranges make this method throw.
                range = range.intersect(colorTemperatureRange);
            }
        }
        return range;
    }

    /**
     * Returns 2 when every available config in the group has CCT, 1 when the group is mixed, and 0
     * when none do or the group is empty.
     */
    public static int getGroupCCTState(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        int state = 0;
        if (groupDeviceListById.isEmpty()) {
            return 0;
        }
        List<DeviceConfigInfo> configListByGroup = getConfigListByGroup(groupDeviceListById);
        int withoutCctCount = 0;
        int withCctCount = 0;
        for (DeviceConfigInfo deviceConfigInfo : configListByGroup) {
            if (deviceConfigInfo.isHaveCct()) {
                withCctCount++;
            } else {
                withoutCctCount++;
            }
        }
        // Trace: with 2 and 0, the result is 2. With 1 and 1, the second test passes and gives 1.
        // With 0 and 2, both tests fail and state stays 0. With 0 and 0 (members but no available
        // configs), withoutCctCount <= 0 holds and gives 1.
        if (withCctCount > 0 && withoutCctCount == 0) {
            state = 2;
        } else if (withCctCount != 0 || withoutCctCount <= 0) {
            state = 1;
        }
        return state;
    }

    /**
     * True if any available config in the group has device classify 1; this is the same check as
     * haveRingLightByGroup.
     */
    public static boolean getGroupHaveRing(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }
        for (DeviceConfigInfo deviceConfigInfo : getConfigListByGroup(groupDeviceListById)) {
            if (deviceConfigInfo.getDeviceClassify() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when every available config in the group has a nonzero int unit. A group whose
     * members have no available configs also gives true, because the loop never runs.
     */
    public static boolean getGroupIntTypeNum(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }
        for (DeviceConfigInfo deviceConfigInfo : getConfigListByGroup(groupDeviceListById)) {
            if (deviceConfigInfo.getIntUnit() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns 2 only when at least one available config exists and all of them have GM; every
     * other case, including mixed groups, gives 0, so this never returns 1.
     */
    public static int getGroupGMState(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return 0;
        }
        List<DeviceConfigInfo> configListByGroup = getConfigListByGroup(groupDeviceListById);
        int withoutGmCount = 0;
        int withGmCount = 0;
        for (DeviceConfigInfo deviceConfigInfo : configListByGroup) {
            if (deviceConfigInfo.isHaveGM()) {
                withGmCount++;
            } else {
                withoutGmCount++;
            }
        }
        if (withGmCount <= 0 || withoutGmCount != 0) {
            return 0;
        }
        return 2;
    }

    public static int getGELSClassify(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return 0;
        }
        return config.getGelsClassify();
    }

    /**
     * The MAC overload returns 0 both for an unknown MAC and for a type without a config.
     */
    public static int getGELSClassify(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return 0;
        }
        return getGELSClassify(deviceByMac.getDeviceType());
    }

    /**
     * Classifies the group's gels support by counting available configs with gels classify 0 and
     * with 1. Configs with other classify values are not counted.
     */
    public static int getGroupGELSClassify(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return 0;
        }
        // A HashSet de-duplicates types, so each type adds one OR term however many devices share
        // it.
        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            hashSet.add(lightDevice.getDeviceType());
        }
        // The OR group is passed to where() and then ANDed with the classify and availability
        // filters, so it restricts each query to the group's types.
        OperatorGroup and = OperatorGroup.clause();

        for (Integer num : hashSet) {
            and.or(ConfigColumns.lightType.eq(num));
        }

        List<DeviceConfigInfo> gels0List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.gelsClassify.eq(0))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> gels1List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.gelsClassify.eq(1))
                .and(ConfigColumns.available.eq(true))
                .queryList();

        LogUtils.d(new Object[]{gels0List.size(), gels1List.size()});

        // Trace: no classify-1 config gives -1, even when classify-0 configs exist. Both kinds
        // present gives 0. Only classify 1 gives 1.
        if (gels1List.isEmpty() || !gels0List.isEmpty()) {
            return gels1List.isEmpty() ? -1 : 0;
        }
        return 1;
    }

    public static int getPixelEffectClassify(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return 0;
        }
        return config.getPixelEffectClassify();
    }

    public static int getPixelEffectClassify(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return 0;
        }
        return getPixelEffectClassify(deviceByMac.getDeviceType());
    }

    /**
     * Same query pattern as the gels classification, but over pixel effect classify values 0 to 3,
     * merged by priority below.
     */
    public static int getGroupPixelEffectClassify(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return 0;
        }
        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            hashSet.add(lightDevice.getDeviceType());
        }
        OperatorGroup and = OperatorGroup.clause();
        for (Integer num : hashSet) {
            and.or(ConfigColumns.lightType.eq(num));
        }
        List<DeviceConfigInfo> effect0List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.pixelEffectClassify.eq(0))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> effect1List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.pixelEffectClassify.eq(1))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> effect3List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.pixelEffectClassify.eq(3))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> effect2List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.pixelEffectClassify.eq(2))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        LogUtils.d(new Object[]{effect0List.size(), effect1List.size(), effect3List.size()});
        boolean noEffect2 = effect2List.isEmpty();
        boolean noEffect0 = effect0List.isEmpty();
        boolean noEffect1 = effect1List.isEmpty();
        boolean noEffect3 = effect3List.isEmpty();
        // Any classify-0 config forces 0 for the whole group.
        if (!noEffect0) {
            return 0;
        }
        // Classify 2 survives only on its own. Example: 2 with 3 gives 0, and 2 alone gives 2.
        if (!noEffect2) {
            return (noEffect1 && noEffect3) ? 2 : 0;
        } else if (!noEffect1) {
            return 1;
        } else {
            return !noEffect3 ? 3 : -1;
        }
    }

    public static int getSceneClassify(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return 0;
        }
        return config.getSceneClassify();
    }

    /**
     * Runs one query per scene classify value 0 to 6 and 8 over the group's distinct types and
     * merges which ones occur. Configs with any other value are treated as absent.
     */
    public static int getGroupSceneClassify(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return 0;
        }
        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            hashSet.add(lightDevice.getDeviceType());
        }
        OperatorGroup and = OperatorGroup.clause();
        for (Integer num : hashSet) {
            and.or(ConfigColumns.lightType.eq(num));
        }
        List<DeviceConfigInfo> scene0List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.sceneClassify.eq(0))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> scene1List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.sceneClassify.eq(1))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> scene2List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.sceneClassify.eq(2))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> scene3List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.sceneClassify.eq(3))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> scene4List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.sceneClassify.eq(4))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> scene5List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.sceneClassify.eq(5))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> scene6List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.sceneClassify.eq(6))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        List<DeviceConfigInfo> scene8List = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.sceneClassify.eq(8))
                .and(ConfigColumns.available.eq(true))
                .queryList();
        LogUtils.d(new Object[]{scene0List.size(), scene1List.size(), scene2List.size(), scene3List.size(), scene4List.size(), scene5List.size(),
                scene6List.size(), scene8List.size()});
        // Only whether each list is empty matters, not how many configs it holds.
        return resolveGroupSceneClassify(!scene0List.isEmpty(), !scene1List.isEmpty(), !scene2List.isEmpty(), !scene3List.isEmpty(),
                !scene4List.isEmpty(), !scene5List.isEmpty(), !scene6List.isEmpty(), !scene8List.isEmpty());
    }

    /**
     * Loads every device row for the current user's email and keeps those whose group id list
     * contains i, so App.getInstance().user must be set before any group method runs. A device can
     * belong to several groups.
     */
    private static List<SoldafenDevice> getGroupDeviceListById(int i) {
        List<SoldafenDevice> queryList = SQLite.select()
                .from(SoldafenDevice.class)
                .where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .queryList();
        List<SoldafenDevice> arrayList = new ArrayList<>();
        for (SoldafenDevice lightDevice : queryList) {
            // Membership is filtered in Java, not in SQL, so the cost grows with all of the user's
            // devices, not with the group's size.
            if (lightDevice.getGroupIdInts().contains(i)) {
                arrayList.add(lightDevice);
            }
        }
        return arrayList;
    }

    /**
     * Returns one available config per distinct type in the list. Members whose type has no row,
     * or an unavailable row, drop out, so they never affect the group checks built on this result.
     */
    private static List<DeviceConfigInfo> getConfigListByGroup(List<SoldafenDevice> list) {
        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : list) {
            hashSet.add(lightDevice.getDeviceType());
        }
        OperatorGroup and = OperatorGroup.clause();
        for (Integer intValue : hashSet) {
            and.or(ConfigColumns.lightType.eq(intValue));
        }
        return SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.available.eq(true))
                .queryList();
    }

    public static DeviceConfigInfo getConfig(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return null;
        }
        return getConfig(deviceByMac.getDeviceType());
    }

    /**
     * querySingle returns one row for the type or null. Unlike the group queries it ignores the
     * available flag.
     */
    public static DeviceConfigInfo getConfig(int i) {
        return SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(ConfigColumns.lightType.eq(i))
                .querySingle();
    }

    /**
     * A type without a config row counts as classify 3.
     */
    public static int getDeviceClassify(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return 3;
        }
        return config.getDeviceClassify();
    }

    public static int getCommandType(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return 0;
        }
        return config.getCommandType();
    }

    public static int getFirmwareUpdateMode(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return 0;
        }
        return config.getFirmwareUpdateMode();
    }


    public static boolean haveCCT(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return false;
        }
        return haveCCT(deviceByMac.getDeviceType());
    }

    public static boolean isHaveEffectPicker(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return false;
        }
        return getEffectPickerType(deviceByMac.getDeviceType());
    }

    public static boolean haveRingLightByGroup(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }
        for (DeviceConfigInfo deviceConfigInfo : getConfigListByGroup(groupDeviceListById)) {
            if (deviceConfigInfo.getDeviceClassify() == 1) {
                return true;
            }
        }
        return false;
    }

    public static int getSceneClassify(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return 0;
        }
        return getSceneClassify(deviceByMac.getDeviceType());
    }

    public static boolean getEffectPickerType(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return false;
        }
        return config.isHaveEffectPicker();
    }

    public static boolean supportHSI(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return false;
        }
        return supportHSI(deviceByMac.getDeviceType());
    }

    public static boolean supportRGBCW(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return false;
        }
        return supportRGBCW(deviceByMac.getDeviceType());
    }

    public static boolean supportXY(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return false;
        }
        return supportXY(deviceByMac.getDeviceType());
    }

    /**
     * Both capability checks here come from LightModelCatalog by type, not from the config table.
     */
    public static boolean supportDIY(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return false;
        }
        return !LightModelCatalog.isNotSupportDIY(deviceByMac.getDeviceType());
    }

    public static boolean supportRGBW(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return false;
        }
        return LightModelCatalog.isSupportRGBW(deviceByMac.getDeviceType());
    }

    public static boolean haveRing(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return false;
        }
        return isRealRingLight(deviceByMac.getDeviceType());
    }

    public static boolean haveGM(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return false;
        }
        return haveGM(deviceByMac.getDeviceType());
    }


    /**
     * An unknown MAC yields 3200 to 5600, but a known device whose type has no config still gets
     * null from the int overload.
     */
    public static Range<Integer> getDeviceCCTRange(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return new Range<>(3200, 5600);
        }
        return getDeviceCCTRange(deviceByMac.getDeviceType());
    }

    /**
     * True when any device in the group has type 256, checked on device rows with no config
     * lookup.
     */
    public static boolean haveAs1200c(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }
        Iterator it = groupDeviceListById.iterator();
        while (it.hasNext()) {
            if (((SoldafenDevice) it.next()).getDeviceType() == 256) {
                return true;
            }
        }

        return false;
    }

    public static boolean supportGroup(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return false;
        }
        return config.isSupportGroup();
    }

    /**
     * Checks the group for a counterexample: true when no available config among its types has
     * supportHSI false. Types without a config row cannot veto. Example: types A (HSI) and B (no
     * row) give true.
     */
    public static boolean getGroupSupportHSI(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }
        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            hashSet.add(lightDevice.getDeviceType());
        }
        OperatorGroup and = OperatorGroup.clause();
        for (Integer num : hashSet) {
            and.or(ConfigColumns.lightType.eq(num));
        }
        List<DeviceConfigInfo> list = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.available.eq(true))
                .and(ConfigColumns.supportHSI.eq(false))
                .queryList();
        return list.isEmpty();
    }

    public static boolean getGroupSupportRGBCW(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }

        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            hashSet.add(lightDevice.getDeviceType());
        }

        OperatorGroup and = OperatorGroup.clause();
        for (Integer num : hashSet) {
            and.or(ConfigColumns.lightType.eq(num));
        }

        return SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.available.eq(true))
                .and(ConfigColumns.supportRGBCW.eq(false))
                .queryList().isEmpty();
    }

    /**
     * With no empty-group check, an empty group passes the loop and returns true.
     */
    public static boolean getGroupSupportRGBW(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);

        for (SoldafenDevice lightDevice : groupDeviceListById) {
            if (!LightModelCatalog.isSupportRGBW(lightDevice.getDeviceType())) {
                return false;
            }
        }

        return true;
    }

    public static boolean getGroupNotSupportRGB(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            if (LightModelCatalog.isNotSupportRGB(lightDevice.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an empty group; any one member flagged by LightModelCatalog makes it true.
     */
    public static boolean getGroupNotSupportLightSourceLib(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            if (LightModelCatalog.isNotSupportLightSourceLib(lightDevice.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    public static boolean getGroupNotSupportLightSourceMatch(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            if (LightModelCatalog.isNotSupportLightSourceMatch(lightDevice.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    public static boolean getGroupNotSupportPicker(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            if (LightModelCatalog.isNotSupportPicker(lightDevice.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    public static boolean getGroupNotSupportCCTFilm(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            if (LightModelCatalog.isNotSupportColorTemperatureFilm(lightDevice.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same counterexample query as getGroupSupportHSI, applied to supportXY.
     */
    public static boolean getGroupSupportXY(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }

        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            hashSet.add(lightDevice.getDeviceType());
        }

        OperatorGroup and = OperatorGroup.clause();
        for (Integer num : hashSet) {
            and.or(ConfigColumns.lightType.eq(num));
        }

        return SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.available.eq(true))
                .and(ConfigColumns.supportXY.eq(false))
                .queryList().isEmpty();
    }

    /**
     * True only when the group is non-empty and LightModelCatalog reports music effects for every
     * member type.
     */
    public static boolean getGroupSupportMusicFx(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }
        Iterator<SoldafenDevice> it = groupDeviceListById.iterator();
        while (it.hasNext()) {
            if (!LightModelCatalog.isSupportMusicFx(it.next().getDeviceType())) {
                return false;
            }
        }
        return true;
    }

    public static boolean getGroupSupportDC(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        if (groupDeviceListById.isEmpty()) {
            return false;
        }
        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            hashSet.add(lightDevice.getDeviceType());
        }
        OperatorGroup and = OperatorGroup.clause();
        for (Integer num : hashSet) {
            and.or(ConfigColumns.lightType.eq(num));
        }
        List<DeviceConfigInfo> list = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.available.eq(true))
                .and(ConfigColumns.supportDC.eq(false))
                .queryList();

        return list.isEmpty();
    }

    /**
     * Positive form of the HSI check: true when at least one available config among the group's
     * types supports HSI, so a mixed group gives true here but false in getGroupSupportHSI.
     */
    public static boolean haveSupportHSIByGroup(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            hashSet.add(lightDevice.getDeviceType());
        }
        OperatorGroup and = OperatorGroup.clause();
        for (Integer num : hashSet) {
            and.or(ConfigColumns.lightType.eq(num));
        }
        return !SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.available.eq(true))
                .and(ConfigColumns.supportHSI.eq(true))
                .queryList().isEmpty();
    }

    public static boolean haveSupportRGBCWByGroup(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            hashSet.add(lightDevice.getDeviceType());
        }
        OperatorGroup and = OperatorGroup.clause();
        for (Integer num : hashSet) {
            and.or(ConfigColumns.lightType.eq(num));
        }
        return !SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.available.eq(true))
                .and(ConfigColumns.supportRGBCW.eq(true))
                .queryList().isEmpty();
    }

    public static boolean haveSupportXYByGroup(int i) {
        List<SoldafenDevice> groupDeviceListById = getGroupDeviceListById(i);
        HashSet<Integer> hashSet = new HashSet<>();
        for (SoldafenDevice lightDevice : groupDeviceListById) {
            hashSet.add(lightDevice.getDeviceType());
        }
        OperatorGroup and = OperatorGroup.clause();
        for (Integer num : hashSet) {
            and.or(ConfigColumns.lightType.eq(num));
        }
        return !SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(and)
                .and(ConfigColumns.available.eq(true))
                .and(ConfigColumns.supportXY.eq(true))
                .queryList().isEmpty();
    }

    /**
     * Scans the static list rather than the database, so image lookups work before
     * initDeviceConfigInfo has written anything.
     */
    @DrawableRes
    public static int getDeviceLightImageId(int i) {
        int defaultImageId = R.mipmap.app_neewerpro_nh;

        // Returns on the first matching entry, whereas getFanModeType's scan keeps the last.
        for (DeviceConfigInfo items : DeviceConfigInfo.DEVICE_CONFIGS) {
            if (items.getLightType() == i) {
                return items.getDeviceLightImageId();
            }
        }

        return defaultImageId;
    }

    @DrawableRes
    public static int getGroupLightImageId(int i) {
        int defaultImageId = R.mipmap.img_srp16_srp18_groups_hig;

        for (DeviceConfigInfo items : DeviceConfigInfo.DEVICE_CONFIGS) {
            if (items.getLightType() == i) {
                return items.getGroupLightImageId();
            }
        }

        return defaultImageId;
    }

    @DrawableRes
    public static int getDeviceDarkImageId(int i) {
        int defaultImageId = R.mipmap.device1_d;

        for (DeviceConfigInfo items : DeviceConfigInfo.DEVICE_CONFIGS) {
            if (items.getLightType() == i) {
                return items.getDeviceDarkImageId();
            }
        }

        return defaultImageId;
    }

    @DrawableRes
    public static int getGroupDarkImageId(int i) {
        int defaultImageId = R.mipmap.img_srp16_srp18_groups_dis;

        for (DeviceConfigInfo items : DeviceConfigInfo.DEVICE_CONFIGS) {
            if (items.getLightType() == i) {
                return items.getGroupDarkImageId();
            }
        }

        return defaultImageId;
    }


    /**
     * Upserts every entry of the static config list into the table, keyed by light type. The
     * transaction is asynchronous, so the method can return before the rows are written.
     */
    public static void initDeviceConfigInfo(){
        FlowManager.getDatabase(DatabaseMigrations.class).beginTransactionAsync(databaseWrapper -> {
            // 添加 或者 更新 数据 库
            for (DeviceConfigInfo items : DeviceConfigInfo.DEVICE_CONFIGS) {
                // Looks up the existing row per type. Without this, save() on a fresh item could
                // add a second row for the same type, and getConfig would then see only one of
                // them.
                DeviceConfigInfo dbInfo = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.lightType.eq(items.getLightType())).querySingle();
                if (dbInfo != null) {
                    // Copies the static values into the loaded row, so the update keeps that row's
                    // identity and any fields copy does not overwrite.
                    dbInfo.copy(items);
                    dbInfo.update(databaseWrapper);
                } else {
                    items.save(databaseWrapper);
                }
            }
        }).error((transaction, error) -> {
            // Errors are only logged, and a failed transaction leaves the table as it was before
            // the call.
            LogUtils.e(error.getMessage());
        }).execute();
    }

    /**
     * A type without a config row is treated as connection type 1.
     */
    public static int getConnectionType(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config == null) {
            return 1;
        }
        return config.getConnectionType();
    }

    public static int intType(String str) {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
        if (deviceByMac == null) {
            return 0;
        }
        return intTypeNum(deviceByMac.getDeviceType());
    }

    /**
     * Returns the config's int unit, or 0 when the type has no row.
     */
    public static int intTypeNum(int i) {
        DeviceConfigInfo config = getConfig(i);
        if (config != null) {
            return config.getIntUnit();
        }
        return 0;
    }

    /**
     * Loads every classify-2 config except types 4 and 33, then checks i against them in Java. The
     * available flag is not applied.
     */
    public static boolean isRealLEDLight(int i) {
        List<DeviceConfigInfo> list = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(ConfigColumns.deviceClassify.eq(2))
                .and(ConfigColumns.lightType.notIn(4, 33))
                .queryList();
        if (list.isEmpty()) {
            return false;
        }
        for (DeviceConfigInfo deviceConfigInfo : list) {
            if (deviceConfigInfo.getLightType() == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ring-light membership is config classify 1, regardless of the available flag.
     */
    public static boolean isRealRingLight(int i) {
        List<DeviceConfigInfo> list = SQLite.select()
                .from(DeviceConfigInfo.class)
                .where(ConfigColumns.deviceClassify.eq(1))
                .queryList();
        if (list.isEmpty()) {
            return false;
        }
        for (DeviceConfigInfo deviceConfigInfo : list) {
            if (deviceConfigInfo.getLightType() == i) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRealRingLight(String str) {
        // Null, empty or whitespace-only MACs return false without a lookup.
        if (str != null && !StringUtils.isTrimEmpty(str)) {
            SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(str);
            if (deviceByMac != null) {
                return isRealRingLight(deviceByMac.getDeviceType());
            }
        }
        return false;
    }

    // Merges which scene classifications occur in a group into one; -1 when the mix has none in common.
    private static int resolveGroupSceneClassify(boolean hasScene0, boolean hasScene1, boolean hasScene2, boolean hasScene3, boolean hasScene4,
                                                 boolean hasScene5, boolean hasScene6, boolean hasScene8) {
        // Any of classifies 2, 3, 4, 5, 6 or 8 counts as "other" when 0 or 1 is also present.
        boolean hasOtherScene = hasScene2 || hasScene3 || hasScene4 || hasScene5 || hasScene6 || hasScene8;
        // Trace: {0, 1} gives 0, {0} gives 0, and {0, 3} gives -1. From 1: {1, 4} gives 0 and {1}
        // gives 1.
        if (hasScene0) {
            if (hasScene1) {
                return 0;
            }
            return hasOtherScene ? -1 : 0;
        }
        if (hasScene1) {
            return hasOtherScene ? 0 : 1;
        }
        // Without 0 or 1, the checks run in priority order, so {4, 2} gives 4 and {5, 6} gives 5.
        if (hasScene4) {
            return 4;
        }
        if (hasScene5) {
            return 5;
        }
        // 6 mixed with 2 or 8 gives 5. Example: {6, 8} gives 5, while {6, 3} gives 6.
        if (hasScene6) {
            return (hasScene2 || hasScene8) ? 5 : 6;
        }
        if (hasScene2) {
            return 2;
        }
        // 3 mixed with 8 gives 2, so {3, 8} gives 2, and an empty set reaches -1.
        if (hasScene3) {
            return hasScene8 ? 2 : 3;
        }
        if (hasScene8) {
            return 8;
        }
        return -1;
    }
}
