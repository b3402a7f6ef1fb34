/*
 * Defines one record of capabilities per lightType code and a static catalogue of such records.
 * Each DeviceConfigInfo holds classification numbers, colour-temperature bounds, feature flags and
 * four drawable ids. The class initializer builds DEVICE_CONFIGS entry by entry, using the
 * overloaded constructors and then setters for fields no constructor takes, and afterwards fills
 * COMPATIBLE_TYPES with fixed integer sets. Identity rests on lightType alone, so equals, hashCode
 * and list lookups such as indexOf match a catalogue entry by its code. copy overwrites one
 * record's capability fields from another, and the getter rebuilds the cached colour-temperature
 * Range whenever the stored bounds no longer match it.
 */
package unnamed;

import android.util.Range;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import soldafen.nginx.annularlight.R;

/**
 * Extends DBFlow's BaseModel and keeps its state in plain fields with getters and setters. After
 * the no-arg constructor every number is 0 and every flag false, except available and configured,
 * which start true.
 */
public class DeviceConfigInfo extends BaseModel {

    /**
     * A single mutable catalogue that every caller shares, filled once by the static block below.
     * Entries are kept in insertion order, not sorted by lightType: 29 comes right after 2, and
     * 218 after 64, so an index is not a code. Because equals compares lightType only,
     * DEVICE_CONFIGS.indexOf(probe) finds the entry whose code equals probe.getLightType(),
     * whatever probe's other fields hold. final only stops reassignment: a setter called on an
     * element changes that entry for every reader.
     */
    public static final List<DeviceConfigInfo> DEVICE_CONFIGS = new ArrayList<>();
    /**
     * Maps keys 1 to 7, the same values the table passes as deviceClassify, to sets of integers.
     * The sets are not symmetric, and a key need not be in its own set. Key 5's set contains 5,
     * but key 2's set {1, 5, 4} does not contain 2. Key 6's set contains 1, but key 1's set does
     * not contain 6.
     */
    public static final HashMap<Integer, Set<Integer>> COMPATIBLE_TYPES = new HashMap<>();

    static {
        // Scratch reference for rows that need setters after construction. Each such row is built,
        // adjusted, then added. The list stores the reference, so setters run after add would
        // still show. Reassigning config before add, though, would lose that row.
        DeviceConfigInfo config;
        // Fourteen arguments select the base constructor: lightType 1, deviceClassify 1,
        // connectionType 2, sceneClassify 0, colour temperature 3200 to 5600, commandType 0,
        // haveGM false, supportHSI false, supportGroup true, and one drawable for all four image
        // slots. All other fields keep their defaults, so firmwareUpdateMode is 0, supportRGBCW
        // false and fanModeType 0. isHaveCct() is true since 3200 < 5600.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(1, 1, 2, 0, 3200, 5600, 0, false, false, true, R.mipmap.device1, R.mipmap.device1, R.mipmap.device1, R.mipmap.device1));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(2, 2, 2, 0, 3200, 5600, 0, false, false, true, R.mipmap.nl140, R.mipmap.nl140, R.mipmap.nl140, R.mipmap.nl140));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(29, 3, 2, 1, 3200, 5600, 1, false, true, true, R.mipmap.rgb_p280, R.mipmap.rgb_p280, R.mipmap.rgb_p280, R.mipmap.rgb_p280));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(3, 3, 2, 1, 3200, 5600, 1, false, true, true, R.mipmap.device2, R.mipmap.device2, R.mipmap.device2, R.mipmap.device2));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(4, 2, 2, 0, 2900, 7000, 0, false, false, true, R.mipmap.device3, R.mipmap.device3, R.mipmap.device3, R.mipmap.device3));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(5, 3, 2, 1, 3200, 5600, 1, false, true, true, R.mipmap.rgb176, R.mipmap.rgb176, R.mipmap.rgb176, R.mipmap.rgb176));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(6, 3, 2, 1, 3200, 8500, 1, false, true, true, R.mipmap.sl80, R.mipmap.sl80, R.mipmap.sl80, R.mipmap.sl80));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(7, 2, 2, 0, 3200, 5600, 0, false, false, true, R.mipmap.device_snl, R.mipmap.device_snl, R.mipmap.device_snl, R.mipmap.device_snl));
        // A trailing boolean selects the sixteen-argument overload that takes firmwareUpdateMode
        // and supportRGBCW, not the one taking gelsClassify and pixelEffectClassify. Here
        // firmwareUpdateMode is 1 and supportRGBCW false. That overload has no slot for
        // haveEffectPicker, so the next line sets it.
        config = new DeviceConfigInfo(8, 3, 1, 2, 3200, 5600, 2, true, true, true, R.mipmap.rgb1, R.mipmap.rgb1, R.mipmap.rgb1, R.mipmap.rgb1, 1, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(9, 1, 2, 1, 3200, 5600, 1, false, true, true, R.mipmap.rgb18, R.mipmap.rgb18, R.mipmap.rgb18, R.mipmap.rgb18));
        // lightType 10 is the only row with deviceClassify 4. It passes commandType 3, and false
        // for haveGM, supportHSI and supportGroup.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(10, 4, 3, 0, 3200, 5600, 3, false, false, false, R.mipmap.device1, R.mipmap.device1, R.mipmap.device1, R.mipmap.device1));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(11, 3, 2, 1, 3200, 5600, 1, false, true, true, R.mipmap.rgb190, R.mipmap.rgb190, R.mipmap.rgb190, R.mipmap.rgb190));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(12, 3, 2, 1, 3200, 5600, 1, false, true, true, R.mipmap.rgb960, R.mipmap.rgb960, R.mipmap.rgb960, R.mipmap.rgb960));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(13, 2, 2, 0, 3200, 5600, 0, false, false, true, R.mipmap.snl960, R.mipmap.snl960, R.mipmap.snl960, R.mipmap.snl960));
        // Sixteen-argument form with firmwareUpdateMode 2 and supportRGBCW true, on connectionType
        // 1, sceneClassify 3 and a range of 2500 to 10000. No setter follows, so haveEffectPicker
        // stays false for this code.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(14, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_sl90_home_devices_hig, R.mipmap.img_sl90_home_devices_hig, R.mipmap.img_sl90_home_devices_hig, R.mipmap.img_sl90_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(15, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_rgb140_home_devices_hig, R.mipmap.img_rgb140_home_devices_hig, R.mipmap.img_rgb140_home_devices_hig, R.mipmap.img_rgb140_home_devices_hig, 2, false));
        // Sixteen-argument row with connectionType 2, sceneClassify 2 and commandType 1, but
        // supportRGBCW false. Its range of 2500 to 8500 makes isHaveCct() true.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(16, 3, 2, 2, 2500, 8500, 1, true, true, true, R.mipmap.rgb168, R.mipmap.rgb168, R.mipmap.rgb168, R.mipmap.rgb168, 2, false));
        // minColorTemperature equals maxColorTemperature at 5600. getColorTemperatureRange()
        // therefore returns the single-point range [5600, 5600], which the Range constructor
        // accepts, and isHaveCct() is false.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(17, 5, 2, 0, 5600, 5600, 1, false, true, false, R.mipmap.zk_ry, R.mipmap.zk_ry, R.mipmap.zk_ry, R.mipmap.zk_ry));
        // Codes 18, 43, 71 and 88 pass identical arguments and each sets haveEffectPicker
        // afterwards. They stay four distinct records because their lightType values differ.
        config = new DeviceConfigInfo(18, 3, 1, 3, 2500, 8500, 2, true, true, true, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(19, 3, 2, 2, 2500, 10000, 1, true, true, true, R.mipmap.cl124rgb, R.mipmap.cl124rgb, R.mipmap.cl124rgb, R.mipmap.cl124rgb, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(20, 3, 2, 2, 2500, 10000, 1, true, true, true, R.mipmap.rgb176, R.mipmap.rgb176, R.mipmap.rgb176, R.mipmap.rgb176, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(21, 3, 1, 2, 2500, 8500, 2, true, true, true, R.mipmap.img_rgb_c80_home_devices_hig, R.mipmap.img_rgb_c80_home_devices_hig, R.mipmap.img_rgb_c80_home_devices_hig, R.mipmap.img_rgb_c80_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(22, 3, 1, 2, 2700, 6500, 2, true, true, true, R.mipmap.img_cb60rgb_home_devices_hig, R.mipmap.img_cb60rgb_home_devices_hig, R.mipmap.img_cb60rgb_home_devices_hig, R.mipmap.img_cb60rgb_home_devices_hig, 2, false));
        // Zero bounds give the range [0, 0] and make isHaveCct() false. This row also passes false
        // for haveGM, supportHSI and supportGroup.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(23, 5, 2, 0, 0, 0, 4, false, false, false, R.mipmap.img_er1_home_devices_hig, R.mipmap.img_er1_home_devices_hig, R.mipmap.img_er1_home_devices_hig, R.mipmap.img_er1_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(24, 3, 1, 3, 5600, 5600, 2, false, true, true, R.mipmap.img_aoppo_150d_home_devices_hig, R.mipmap.img_aoppo_150d_home_devices_hig, R.mipmap.img_aoppo_150d_home_devices_hig, R.mipmap.img_aoppo_150d_home_devices_hig, 2, false));
        // Same layout as the earlier sixteen-argument rows but with supportRGBCW true.
        // haveEffectPicker is added by the setter.
        config = new DeviceConfigInfo(25, 3, 1, 2, 2700, 6500, 2, true, true, true, R.mipmap.img_ms60c_home_devices_hig, R.mipmap.img_ms60c_home_devices_hig, R.mipmap.img_ms60c_home_devices_hig, R.mipmap.img_ms60c_home_devices_hig, 2, true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(26, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_bh30s_rgb_home_devices_hig, R.mipmap.img_bh30s_rgb_home_devices_hig, R.mipmap.img_bh30s_rgb_home_devices_hig, R.mipmap.img_bh30s_rgb_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // sceneClassify 4 with a fixed 5600 bound. haveGM and supportHSI are false while
        // supportGroup is true.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(27, 2, 2, 4, 5600, 5600, 1, false, false, true, R.mipmap.img_x2_home_devices_hig, R.mipmap.img_x2_home_devices_hig, R.mipmap.img_x2_home_devices_hig, R.mipmap.img_x2_home_devices_hig, 2, false));
        // Codes 28, 30 and 31 pass these same numbers and flags and all set haveEffectPicker. Only
        // the image and lightType differ.
        config = new DeviceConfigInfo(28, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(30, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.img_ms60b_home_devices_hig, R.mipmap.img_ms60b_home_devices_hig, R.mipmap.img_ms60b_home_devices_hig, R.mipmap.img_ms60b_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(31, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.img_cb60_bi_home_devices_hig, R.mipmap.img_cb60_bi_home_devices_hig, R.mipmap.img_cb60_bi_home_devices_hig, R.mipmap.img_cb60_bi_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Eighteen arguments add gelsClassify and pixelEffectClassify after firmwareUpdateMode and
        // supportRGBCW: firmwareUpdateMode 2, supportRGBCW true, gelsClassify 1,
        // pixelEffectClassify 1. Codes 59 and 115 below repeat every argument and setter, and
        // lightType alone tells them apart.
        config = new DeviceConfigInfo(32, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_tl60_rgb_home_devices_hig, R.mipmap.img_tl60_rgb_home_devices_hig, R.mipmap.img_tl60_rgb_home_devices_hig, R.mipmap.img_tl60_rgb_home_devices_hig, 2, true, 1, 1);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Code 33 repeats code 4's numbers (2900 to 7000, commandType 0) but goes through the
        // sixteen-argument overload, so it also carries firmwareUpdateMode 2.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(33, 2, 2, 0, 2900, 7000, 0, false, false, true, R.mipmap.device3, R.mipmap.device3, R.mipmap.device3, R.mipmap.device3, 2, false));
        config = new DeviceConfigInfo(34, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_sl90_home_devices_hig, R.mipmap.img_sl90_home_devices_hig, R.mipmap.img_sl90_home_devices_hig, R.mipmap.img_sl90_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(35, 5, 2, 0, 0, 0, 4, false, false, false, R.mipmap.img_dl200_home_devices_hig, R.mipmap.img_dl200_home_devices_hig, R.mipmap.img_dl200_home_devices_hig, R.mipmap.img_dl200_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(36, 5, 2, 0, 0, 0, 4, false, false, false, R.mipmap.img_gm16_home_devices_hig, R.mipmap.img_gm16_home_devices_hig, R.mipmap.img_gm16_home_devices_hig, R.mipmap.img_gm16_home_devices_hig, 2, false));
        config = new DeviceConfigInfo(37, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.img_fs150b_home_devices_hig, R.mipmap.img_fs150b_home_devices_hig, R.mipmap.img_fs150b_home_devices_hig, R.mipmap.img_fs150b_home_devices_hig, 2, false);
        // setSupportDC only changes supportDC. The fan fields stay at 0 and false for this code.
        config.setSupportDC(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(38, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.img_ms150b_home_devices_hig, R.mipmap.img_ms150b_home_devices_hig, R.mipmap.img_ms150b_home_devices_hig, R.mipmap.img_ms150b_home_devices_hig, 2, false);
        // setSupportFanMode(true) followed by setFanModeType(1) leaves supportFanMode true.
        // Swapping the two calls gives the same result, because a non-zero type forces the flag on
        // anyway.
        config.setSupportFanMode(true);
        config.setFanModeType(1);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Range 2900 to 7000 with haveGM true. This sixteen-argument row has supportRGBCW false
        // and no setters.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(39, 3, 2, 3, 2900, 7000, 1, true, true, true, R.mipmap.img_gl1c_home_devices_hig, R.mipmap.img_gl1c_home_devices_hig, R.mipmap.img_gl1c_home_devices_hig, R.mipmap.img_gl1c_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(40, 3, 2, 2, 2500, 8500, 1, true, true, true, R.mipmap.img_rgb62_home_devices_hig, R.mipmap.img_rgb62_home_devices_hig, R.mipmap.img_rgb62_home_devices_hig, R.mipmap.img_rgb62_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(41, 5, 2, 0, 0, 0, 4, false, false, false, R.mipmap.img_dl300_home_devices_hig, R.mipmap.img_dl300_home_devices_hig, R.mipmap.img_dl300_home_devices_hig, R.mipmap.img_dl300_home_devices_hig, 2, false));
        config = new DeviceConfigInfo(42, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_bh30s_rgb_home_devices_hig, R.mipmap.img_bh30s_rgb_home_devices_hig, R.mipmap.img_bh30s_rgb_home_devices_hig, R.mipmap.img_bh30s_rgb_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(43, 3, 1, 3, 2500, 8500, 2, true, true, true, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(44, 3, 2, 2, 2700, 6500, 1, true, true, true, R.mipmap.img_t100c_home_devices_hig, R.mipmap.img_t100c_home_devices_hig, R.mipmap.img_t100c_home_devices_hig, R.mipmap.img_t100c_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(45, 3, 2, 2, 2700, 6500, 1, true, true, true, R.mipmap.img_a19c_home_devices_hig, R.mipmap.img_a19c_home_devices_hig, R.mipmap.img_a19c_home_devices_hig, R.mipmap.img_a19c_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(46, 3, 2, 2, 2700, 6500, 1, true, true, true, R.mipmap.img_a19c_home_devices_hig, R.mipmap.img_a19c_home_devices_hig, R.mipmap.img_a19c_home_devices_hig, R.mipmap.img_a19c_home_devices_hig, 2, false));
        config = new DeviceConfigInfo(47, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.img_cb300b_home_devices_hig, R.mipmap.img_cb300b_home_devices_hig, R.mipmap.img_cb300b_home_devices_hig, R.mipmap.img_cb300b_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Like the other deviceClassify 5 rows with zero bounds it has all three flags false. Its
        // commandType is 5, the only such value in the table, while codes 23, 35, 36, 41 and 93
        // pass 4.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(48, 5, 2, 0, 0, 0, 5, false, false, false, R.mipmap.img_r360_home_devices_hig, R.mipmap.img_r360_home_devices_hig, R.mipmap.img_r360_home_devices_hig, R.mipmap.img_r360_home_devices_hig, 2, false));
        config = new DeviceConfigInfo(49, 3, 1, 2, 2700, 6500, 2, true, true, true, R.mipmap.img_cb100c_home_devices_hig, R.mipmap.img_cb100c_home_devices_hig, R.mipmap.img_cb100c_home_devices_hig, R.mipmap.img_cb100c_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // On top of the eighteen-argument fields (gelsClassify 1, pixelEffectClassify 1),
        // supportXY is set afterwards because that overload has no XY slot.
        config = new DeviceConfigInfo(50, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_tl90c_tl120c_home_devices_hig, R.mipmap.img_tl90c_tl120c_home_devices_hig, R.mipmap.img_tl90c_tl120c_home_devices_hig, R.mipmap.img_tl90c_tl120c_home_devices_hig, 2, true, 1, 1);
        config.setHaveEffectPicker(true);
        config.setSupportXY(true);
        DEVICE_CONFIGS.add(config);
        // Codes 51 and 52 differ only in the image id. Both have deviceClassify 1, sceneClassify 5
        // and a range of 2900 to 7000.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(51, 1, 2, 5, 2900, 7000, 1, false, false, true, R.mipmap.device1, R.mipmap.device1, R.mipmap.device1, R.mipmap.device1, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(52, 1, 2, 5, 2900, 7000, 1, false, false, true, R.mipmap.img_rl45b_home_devices_hig, R.mipmap.img_rl45b_home_devices_hig, R.mipmap.img_rl45b_home_devices_hig, R.mipmap.img_rl45b_home_devices_hig, 2, false));
        // Fixed 5600 bound with setSupportDC(true). Codes 53 and 54 differ only in image and
        // lightType.
        config = new DeviceConfigInfo(53, 2, 1, 4, 5600, 5600, 2, false, false, true, R.mipmap.img_fs230_home_devices_hig, R.mipmap.img_fs230_home_devices_hig, R.mipmap.img_fs230_home_devices_hig, R.mipmap.img_fs230_home_devices_hig, 2, false);
        config.setSupportDC(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(54, 2, 1, 4, 5600, 5600, 2, false, false, true, R.mipmap.img_fs150_home_devices_hig, R.mipmap.img_fs150_home_devices_hig, R.mipmap.img_fs150_home_devices_hig, R.mipmap.img_fs150_home_devices_hig, 2, false);
        config.setSupportDC(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(55, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.img_fs230b_home_devices_hig, R.mipmap.img_fs230b_home_devices_hig, R.mipmap.img_fs230b_home_devices_hig, R.mipmap.img_fs230b_home_devices_hig, 2, false);
        config.setSupportDC(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(56, 3, 2, 2, 2500, 10000, 1, true, true, true, R.mipmap.cl124rgb, R.mipmap.cl124rgb, R.mipmap.cl124rgb, R.mipmap.cl124rgb, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(57, 1, 2, 3, 2500, 10000, 1, true, true, true, R.mipmap.rgb18, R.mipmap.rgb18, R.mipmap.rgb18, R.mipmap.rgb18, 2, false));
        config = new DeviceConfigInfo(59, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_tl60_rgb_home_devices_hig, R.mipmap.img_tl60_rgb_home_devices_hig, R.mipmap.img_tl60_rgb_home_devices_hig, R.mipmap.img_tl60_rgb_home_devices_hig, 2, true, 1, 1);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Twenty-one arguments reach the widest overload. After firmwareUpdateMode 2, supportRGBCW
        // true, gelsClassify 1 and pixelEffectClassify 0 come supportDC, supportFanMode and
        // supportXY, all true. setFanModeType(2) then stores the type; supportFanMode is already
        // true, so the setter's forcing step changes nothing.
        config = new DeviceConfigInfo(60, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_pl60c_home_devices_hig, R.mipmap.img_pl60c_home_devices_hig, R.mipmap.img_pl60c_home_devices_hig, R.mipmap.img_pl60c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setFanModeType(2);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(61, 3, 2, 3, 2500, 10000, 1, true, true, true, R.mipmap.img_bh40c_home_devices_hig, R.mipmap.img_bh40c_home_devices_hig, R.mipmap.img_bh40c_home_devices_hig, R.mipmap.img_bh40c_home_devices_hig, 2, false));
        // Eighteen arguments give gelsClassify 1 and pixelEffectClassify 0 on a connectionType 2
        // row. haveEffectPicker comes from the setter.
        config = new DeviceConfigInfo(62, 3, 2, 3, 2500, 8500, 1, true, true, true, R.mipmap.img_gr18c_home_devices_hig, R.mipmap.img_gr18c_home_devices_hig, R.mipmap.img_gr18c_home_devices_hig, R.mipmap.img_gr18c_home_devices_hig, 2, true, 1, 0);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(63, 1, 2, 3, 2500, 10000, 1, true, true, true, R.mipmap.img_rp19c_home_devices_hig, R.mipmap.img_rp19c_home_devices_hig, R.mipmap.img_rp19c_home_devices_hig, R.mipmap.img_rp19c_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(65, 3, 2, 2, 2500, 8500, 1, true, true, true, R.mipmap.vl67_light, R.mipmap.vl67_light, R.mipmap.vl67_light, R.mipmap.vl67_light, 2, false));
        // Codes 64 and 218 get identical arguments. As different lightType values they are unequal
        // under equals, so both remain separate entries.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(64, 3, 2, 2, 2500, 8500, 1, true, true, true, R.mipmap.tl97_light, R.mipmap.tl97_light, R.mipmap.tl97_light, R.mipmap.tl97_light, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(218, 3, 2, 2, 2500, 8500, 1, true, true, true, R.mipmap.tl97_light, R.mipmap.tl97_light, R.mipmap.tl97_light, R.mipmap.tl97_light, 2, false));
        config = new DeviceConfigInfo(66, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.hs60b_light, R.mipmap.hs60b_light, R.mipmap.hs60b_light, R.mipmap.hs60b_light, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Codes 67 and 86 share every argument.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(67, 2, 2, 5, 2900, 7000, 1, false, false, true, R.mipmap.device_tl40_height, R.mipmap.device_tl40_height, R.mipmap.device_tl40_height, R.mipmap.device_tl40_height, 2, false));
        // All five deviceClassify 6 rows (68, 235, 114, 240, 258) pass commandType 6, zero
        // colour-temperature bounds and false for the three flags.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(68, 6, 2, 0, 0, 0, 6, false, false, false, R.mipmap.q200_100, R.mipmap.q200_100, R.mipmap.q200_100, R.mipmap.q200_100, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(235, 6, 2, 0, 0, 0, 6, false, false, false, R.mipmap.q120_100, R.mipmap.q120_100, R.mipmap.q120_100, R.mipmap.q120_100, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(69, 3, 2, 2, 2500, 8500, 1, true, true, true, R.mipmap.device_tl21c_on, R.mipmap.device_tl21c_on, R.mipmap.device_tl21c_on, R.mipmap.device_tl21c_on, 2, false));
        config = new DeviceConfigInfo(70, 3, 1, 2, 2700, 6500, 2, true, true, true, R.mipmap.img_ms60c_home_devices_hig, R.mipmap.img_ms60c_home_devices_hig, R.mipmap.img_ms60c_home_devices_hig, R.mipmap.img_ms60c_home_devices_hig, 2, true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(71, 3, 1, 3, 2500, 8500, 2, true, true, true, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(72, 1, 2, 5, 2900, 7000, 1, false, false, true, R.mipmap.device1, R.mipmap.device1, R.mipmap.device1, R.mipmap.device1, 2, false));
        // A sixteen-argument row. gelsClassify becomes 1 only through setGelsClassify, and fan
        // type 4 turns supportFanMode on. Codes 98 and 216 repeat this setup exactly.
        config = new DeviceConfigInfo(73, 3, 1, 2, 2700, 6500, 2, true, true, true, R.mipmap.device_ms150c_light, R.mipmap.device_ms150c_light, R.mipmap.device_ms150c_light, R.mipmap.device_ms150c_light, 2, true);
        config.setSupportFanMode(true);
        config.setFanModeType(4);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        // Range 2500 to 7500 with fan type 3, haveEffectPicker and gelsClassify 1. Code 211
        // repeats this row.
        config = new DeviceConfigInfo(74, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.cb200c_light, R.mipmap.cb200c_light, R.mipmap.cb200c_light, R.mipmap.cb200c_light, 2, true);
        config.setSupportFanMode(true);
        config.setFanModeType(3);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        // Widest overload with supportFanMode true and supportXY false. setFanModeType(6) then
        // records the type. gelsClassify is 1 and pixelEffectClassify 0.
        config = new DeviceConfigInfo(75, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.device_fs150c_light, R.mipmap.device_fs150c_light, R.mipmap.device_fs150c_light, R.mipmap.device_fs150c_light, 2, true, 1, 0, true, true, false);
        config.setFanModeType(6);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(76, 1, 2, 3, 2500, 10000, 1, true, true, true, R.mipmap.device_srp18c_light, R.mipmap.device_srp18c_light, R.mipmap.device_srp18c_light, R.mipmap.device_srp18c_light, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(77, 1, 2, 5, 2900, 7000, 1, false, false, true, R.mipmap.img_rl45b_home_devices_hig, R.mipmap.img_rl45b_home_devices_hig, R.mipmap.img_rl45b_home_devices_hig, R.mipmap.img_rl45b_home_devices_hig, 2, false));
        // Both fan fields end as false and 0 for this code.
        config = new DeviceConfigInfo(78, 2, 1, 4, 5600, 5600, 2, false, false, true, R.mipmap.ms60_light, R.mipmap.ms60_light, R.mipmap.ms60_light, R.mipmap.ms60_light, 2, false);
        config.setSupportFanMode(false);
        DEVICE_CONFIGS.add(config);
        // Unlike the row above, fan support is on: the explicit flag and setFanModeType(1) both
        // leave supportFanMode true.
        config = new DeviceConfigInfo(79, 2, 1, 4, 5600, 5600, 2, false, false, true, R.mipmap.ms150_light, R.mipmap.ms150_light, R.mipmap.ms150_light, R.mipmap.ms150_light, 2, false);
        config.setSupportFanMode(true);
        config.setFanModeType(1);
        DEVICE_CONFIGS.add(config);
        // Code 58 sits between 79 and 214, another sign that codes are not sorted. setIntUnit(1)
        // is the only way the table sets intUnit, since no constructor takes it.
        config = new DeviceConfigInfo(58, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.as600b_light_4_3, R.mipmap.as600b_light_4_3, R.mipmap.as600b_light_4_3, R.mipmap.as600b_light_4_3, 2, false);
        config.setSupportDC(true);
        config.setIntUnit(1);
        config.setSupportFanMode(true);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        // The trailing boolean picks the firmwareUpdateMode overload, which leaves gelsClassify at
        // 0, so setGelsClassify is what makes it 1. The setters also add supportDC, intUnit 1, fan
        // type 5 (with supportFanMode true), supportXY and haveEffectPicker.
        config = new DeviceConfigInfo(214, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.as600c_light_4_3, R.mipmap.as600c_light_4_3, R.mipmap.as600c_light_4_3, R.mipmap.as600c_light_4_3, 2, true);
        config.setSupportDC(true);
        config.setIntUnit(1);
        config.setSupportFanMode(true);
        config.setFanModeType(5);
        config.setSupportXY(true);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(80, 2, 1, 4, 5600, 5600, 2, false, false, true, R.mipmap.img_cb200_home_devices_hig, R.mipmap.img_cb200_home_devices_hig, R.mipmap.img_cb200_home_devices_hig, R.mipmap.img_cb200_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(81, 2, 1, 4, 5600, 5600, 2, false, false, true, R.mipmap.img_cb300_home_devices_hig, R.mipmap.img_cb300_home_devices_hig, R.mipmap.img_cb300_home_devices_hig, R.mipmap.img_cb300_home_devices_hig, 2, false));
        config = new DeviceConfigInfo(82, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, 2, true);
        config.setSupportFanMode(true);
        config.setFanModeType(3);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        // Codes 82, 225, 234 and 236 get the same arguments and setters. Each is still a separate
        // record, because equality follows lightType only.
        config = new DeviceConfigInfo(225, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, 2, true);
        config.setSupportFanMode(true);
        config.setFanModeType(3);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(234, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, 2, true);
        config.setSupportFanMode(true);
        config.setFanModeType(3);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(236, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, R.mipmap.device_cb300c_light, 2, true);
        config.setSupportFanMode(true);
        config.setFanModeType(3);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(84, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.icon_cb120b_light, R.mipmap.icon_cb120b_light, R.mipmap.icon_cb120b_light, R.mipmap.icon_cb120b_light, 2, false));
        // Widest overload with all three trailing flags true, then intUnit 1 and fan type 5. Codes
        // 102 and 204 follow the same pattern.
        config = new DeviceConfigInfo(83, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_ap150c_home_devices_hig, R.mipmap.img_ap150c_home_devices_hig, R.mipmap.img_ap150c_home_devices_hig, R.mipmap.img_ap150c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setIntUnit(1);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        // Like code 8, this row passes firmwareUpdateMode 1 rather than 2, with supportRGBCW
        // false.
        config = new DeviceConfigInfo(85, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.rgb1, R.mipmap.rgb1, R.mipmap.rgb1, R.mipmap.rgb1, 1, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(86, 2, 2, 5, 2900, 7000, 1, false, false, true, R.mipmap.device_tl40_height, R.mipmap.device_tl40_height, R.mipmap.device_tl40_height, R.mipmap.device_tl40_height, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(87, 3, 2, 2, 2700, 6500, 1, true, true, true, R.mipmap.img_t100c_home_devices_hig, R.mipmap.img_t100c_home_devices_hig, R.mipmap.img_t100c_home_devices_hig, R.mipmap.img_t100c_home_devices_hig, 2, false));
        config = new DeviceConfigInfo(88, 3, 1, 3, 2500, 8500, 2, true, true, true, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, R.mipmap.img_rgb1200_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Sixteen-argument row with supportRGBCW true and no setters, so haveEffectPicker stays
        // false. Code 112 matches it.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(90, 3, 1, 2, 2500, 10000, 2, true, true, true, R.mipmap.img_bh20c_home_devices_hig, R.mipmap.img_bh20c_home_devices_hig, R.mipmap.img_bh20c_home_devices_hig, R.mipmap.img_bh20c_home_devices_hig, 2, true));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(89, 3, 2, 2, 2700, 6500, 1, true, true, true, R.mipmap.img_a19c_home_devices_hig, R.mipmap.img_a19c_home_devices_hig, R.mipmap.img_a19c_home_devices_hig, R.mipmap.img_a19c_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(93, 5, 2, 0, 0, 0, 4, false, false, false, R.mipmap.img_dl400_home_devices_hig, R.mipmap.img_dl400_home_devices_hig, R.mipmap.img_dl400_home_devices_hig, R.mipmap.img_dl400_home_devices_hig, 2, false));
        // No constructor takes supportDmxMode, so only its setter or copy can set it. In the table
        // only codes 96 and 208 do.
        config = new DeviceConfigInfo(96, 3, 2, 3, 2500, 10000, 1, true, true, true, R.mipmap.icon_tl98c_high, R.mipmap.icon_tl98c_high, R.mipmap.icon_tl98c_high, R.mipmap.icon_tl98c_high, 2, true);
        config.setHaveEffectPicker(true);
        config.setSupportDmxMode(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(97, 3, 2, 3, 2900, 7000, 1, true, true, true, R.mipmap.img_gl25c_home_devices_hig, R.mipmap.img_gl25c_home_devices_hig, R.mipmap.img_gl25c_home_devices_hig, R.mipmap.img_gl25c_home_devices_hig, 2, true));
        config = new DeviceConfigInfo(94, 1, 2, 3, 2500, 10000, 1, true, true, true, R.mipmap.device_rl45c_light, R.mipmap.device_rl45c_light, R.mipmap.device_rl45c_light, R.mipmap.device_rl45c_light, 2, true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(92, 1, 2, 3, 2500, 10000, 1, true, true, true, R.mipmap.img_rp19c_home_devices_hig, R.mipmap.img_rp19c_home_devices_hig, R.mipmap.img_rp19c_home_devices_hig, R.mipmap.img_rp19c_home_devices_hig, 2, false));
        // haveEffectPicker is false for this code either way. This row combines deviceClassify 2
        // with haveGM, supportHSI and supportRGBCW all true, and then adds supportDC and
        // supportXY.
        config = new DeviceConfigInfo(91, 2, 1, 3, 2700, 6500, 2, true, true, true, R.mipmap.hs60c_light, R.mipmap.hs60c_light, R.mipmap.hs60c_light, R.mipmap.hs60c_light, 2, true);
        config.setHaveEffectPicker(false);
        config.setSupportDC(true);
        config.setSupportXY(true);
        DEVICE_CONFIGS.add(config);
        // Twenty-one arguments with supportDC false, supportFanMode false and supportXY true. No
        // fan type is set, so fanModeType stays 0.
        config = new DeviceConfigInfo(95, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_tl90c_tl120c_home_devices_hig, R.mipmap.img_tl90c_tl120c_home_devices_hig, R.mipmap.img_tl90c_tl120c_home_devices_hig, R.mipmap.img_tl90c_tl120c_home_devices_hig, 2, true, 1, 1, false, false, true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(98, 3, 1, 2, 2700, 6500, 2, true, true, true, R.mipmap.device_ms150c_light, R.mipmap.device_ms150c_light, R.mipmap.device_ms150c_light, R.mipmap.device_ms150c_light, 2, true);
        config.setSupportFanMode(true);
        config.setFanModeType(4);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(216, 3, 1, 2, 2700, 6500, 2, true, true, true, R.mipmap.device_ms150c_light, R.mipmap.device_ms150c_light, R.mipmap.device_ms150c_light, R.mipmap.device_ms150c_light, 2, true);
        config.setSupportFanMode(true);
        config.setFanModeType(4);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(99, 2, 1, 4, 5600, 5600, 2, false, false, true, R.mipmap.img_cb200_home_devices_hig, R.mipmap.img_cb200_home_devices_hig, R.mipmap.img_cb200_home_devices_hig, R.mipmap.img_cb200_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(100, 2, 2, 5, 2500, 8500, 1, false, false, true, R.mipmap.vl67b_light, R.mipmap.vl67b_light, R.mipmap.vl67b_light, R.mipmap.vl67b_light, 2, false));
        config = new DeviceConfigInfo(101, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_tl90c_tl120c_home_devices_hig, R.mipmap.img_tl90c_tl120c_home_devices_hig, R.mipmap.img_tl90c_tl120c_home_devices_hig, R.mipmap.img_tl90c_tl120c_home_devices_hig, 2, true, 1, 1);
        config.setHaveEffectPicker(true);
        config.setSupportXY(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(102, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_ap100c_home_devices_hig, R.mipmap.img_ap100c_home_devices_hig, R.mipmap.img_ap100c_home_devices_hig, R.mipmap.img_ap100c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setIntUnit(1);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        // haveGM is true while supportHSI is false, a pairing also used by codes 203, 207, 221,
        // 224 and 227. Fan type 6 turns supportFanMode on, which the explicit setter does as well.
        config = new DeviceConfigInfo(103, 2, 1, 5, 2700, 6500, 2, true, false, true, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        config.setSupportFanMode(true);
        config.setFanModeType(6);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(104, 1, 2, 5, 2900, 7000, 1, false, false, true, R.mipmap.app_device_rb12b_light, R.mipmap.app_device_rb12b_light, R.mipmap.app_device_rb12b_light, R.mipmap.app_device_rb12b_light, 2, false));
        // Widest overload with supportDC, supportFanMode and supportXY all true, plus fan type 4.
        // Code 220 is identical apart from lightType.
        config = new DeviceConfigInfo(105, 3, 1, 3, 2500, 7500, 2, true, true, true, R.mipmap.img_hs200c_home_devices_hig, R.mipmap.img_hs200c_home_devices_hig, R.mipmap.img_hs200c_home_devices_hig, R.mipmap.img_hs200c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setFanModeType(4);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(220, 3, 1, 3, 2500, 7500, 2, true, true, true, R.mipmap.img_hs200c_home_devices_hig, R.mipmap.img_hs200c_home_devices_hig, R.mipmap.img_hs200c_home_devices_hig, R.mipmap.img_hs200c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setFanModeType(4);
        DEVICE_CONFIGS.add(config);
        // Widest overload with supportFanMode false and no later fan type, so both fan fields stay
        // off. Codes 106, 223 and 264 share every argument.
        config = new DeviceConfigInfo(106, 3, 1, 3, 2500, 7500, 2, true, true, true, R.mipmap.img_hb80c_home_devices_hig, R.mipmap.img_hb80c_home_devices_hig, R.mipmap.img_hb80c_home_devices_hig, R.mipmap.img_hb80c_home_devices_hig, 2, true, 1, 0, true, false, true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(223, 3, 1, 3, 2500, 7500, 2, true, true, true, R.mipmap.img_hb80c_home_devices_hig, R.mipmap.img_hb80c_home_devices_hig, R.mipmap.img_hb80c_home_devices_hig, R.mipmap.img_hb80c_home_devices_hig, 2, true, 1, 0, true, false, true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(264, 3, 1, 3, 2500, 7500, 2, true, true, true, R.mipmap.img_hb80c_home_devices_hig, R.mipmap.img_hb80c_home_devices_hig, R.mipmap.img_hb80c_home_devices_hig, R.mipmap.img_hb80c_home_devices_hig, 2, true, 1, 0, true, false, true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Fan type 4 is stored while supportFanMode is already true from the constructor. Codes
        // 210 and 238 repeat this row.
        config = new DeviceConfigInfo(107, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.img_fs300c_home_devices_hig, R.mipmap.img_fs300c_home_devices_hig, R.mipmap.img_fs300c_home_devices_hig, R.mipmap.img_fs300c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setFanModeType(4);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Widest overload with supportFanMode false and no setters. Code 108 therefore ends with
        // fanModeType 0 and haveEffectPicker false.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(108, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_fl100c_home_devices_hig, R.mipmap.img_fl100c_home_devices_hig, R.mipmap.img_fl100c_home_devices_hig, R.mipmap.img_fl100c_home_devices_hig, 2, true, 1, 0, true, false, true));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(114, 6, 2, 0, 0, 0, 6, false, false, false, R.mipmap.icon_device_q6_light, R.mipmap.icon_device_q6_light, R.mipmap.icon_device_q6_light, R.mipmap.icon_device_q6_light, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(109, 1, 2, 3, 2500, 10000, 1, true, true, true, R.mipmap.rgb18, R.mipmap.rgb18, R.mipmap.rgb18, R.mipmap.rgb18, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(111, 3, 2, 3, 2900, 7000, 1, true, true, true, R.mipmap.img_gl25c_home_devices_hig, R.mipmap.img_gl25c_home_devices_hig, R.mipmap.img_gl25c_home_devices_hig, R.mipmap.img_gl25c_home_devices_hig, 2, true));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(112, 3, 1, 2, 2500, 10000, 2, true, true, true, R.mipmap.img_bh20c_home_devices_hig, R.mipmap.img_bh20c_home_devices_hig, R.mipmap.img_bh20c_home_devices_hig, R.mipmap.img_bh20c_home_devices_hig, 2, true));
        // All four deviceClassify 7 rows (113, 212, 213, 237) pass commandType 0, zero bounds and
        // false for the three flags.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(113, 7, 2, 0, 0, 0, 0, false, false, false, R.mipmap.img_ps99ep_home_devices_hig, R.mipmap.img_ps99ep_home_devices_hig, R.mipmap.img_ps99ep_home_devices_hig, R.mipmap.img_ps99ep_home_devices_hig, 2, false));
        config = new DeviceConfigInfo(110, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.as600b_light_4_3, R.mipmap.as600b_light_4_3, R.mipmap.as600b_light_4_3, R.mipmap.as600b_light_4_3, 2, false);
        config.setSupportDC(true);
        config.setIntUnit(1);
        config.setSupportFanMode(true);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(115, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_tl60_rgb_home_devices_hig, R.mipmap.img_tl60_rgb_home_devices_hig, R.mipmap.img_tl60_rgb_home_devices_hig, R.mipmap.img_tl60_rgb_home_devices_hig, 2, true, 1, 1);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Codes 116, 117 and 118 share these arguments and setters: supportDC, fan mode with type
        // 5, haveEffectPicker and intUnit 1.
        config = new DeviceConfigInfo(116, 2, 1, 6, 2500, 8500, 2, false, false, true, R.mipmap.pl60b_light, R.mipmap.pl60b_light, R.mipmap.pl60b_light, R.mipmap.pl60b_light, 2, false);
        config.setSupportDC(true);
        config.setSupportFanMode(true);
        config.setHaveEffectPicker(true);
        config.setIntUnit(1);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(117, 2, 1, 6, 2500, 8500, 2, false, false, true, R.mipmap.ap100b_light, R.mipmap.ap100b_light, R.mipmap.ap100b_light, R.mipmap.ap100b_light, 2, false);
        config.setSupportDC(true);
        config.setSupportFanMode(true);
        config.setHaveEffectPicker(true);
        config.setIntUnit(1);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(118, 2, 1, 6, 2500, 8500, 2, false, false, true, R.mipmap.ap150b_light, R.mipmap.ap150b_light, R.mipmap.ap150b_light, R.mipmap.ap150b_light, 2, false);
        config.setSupportDC(true);
        config.setSupportFanMode(true);
        config.setHaveEffectPicker(true);
        config.setIntUnit(1);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(119, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_pl60c_home_devices_hig, R.mipmap.img_pl60c_home_devices_hig, R.mipmap.img_pl60c_home_devices_hig, R.mipmap.img_pl60c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setFanModeType(2);
        DEVICE_CONFIGS.add(config);
        // Codes 200 and 222 share these arguments. Fan type 4, together with the explicit flag,
        // leaves supportFanMode true.
        config = new DeviceConfigInfo(200, 2, 1, 6, 2700, 6500, 2, false, false, true, R.mipmap.hs200b_light, R.mipmap.hs200b_light, R.mipmap.hs200b_light, R.mipmap.hs200b_light, 2, false);
        config.setSupportDC(true);
        config.setHaveEffectPicker(true);
        config.setSupportFanMode(true);
        config.setFanModeType(4);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(222, 2, 1, 6, 2700, 6500, 2, false, false, true, R.mipmap.hs200b_light, R.mipmap.hs200b_light, R.mipmap.hs200b_light, R.mipmap.hs200b_light, 2, false);
        config.setSupportDC(true);
        config.setHaveEffectPicker(true);
        config.setSupportFanMode(true);
        config.setFanModeType(4);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(201, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.icon_cb120b_light, R.mipmap.icon_cb120b_light, R.mipmap.icon_cb120b_light, R.mipmap.icon_cb120b_light, 2, false));
        config = new DeviceConfigInfo(202, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_sl90_home_devices_hig, R.mipmap.img_sl90_home_devices_hig, R.mipmap.img_sl90_home_devices_hig, R.mipmap.img_sl90_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(203, 2, 1, 5, 2700, 6500, 2, true, false, true, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        config.setSupportFanMode(true);
        config.setFanModeType(6);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(204, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_ap150c_home_devices_hig, R.mipmap.img_ap150c_home_devices_hig, R.mipmap.img_ap150c_home_devices_hig, R.mipmap.img_ap150c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setIntUnit(1);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        // setFanModeType(6) on its own turns supportFanMode on here, since the sixteen-argument
        // constructor left it false.
        config = new DeviceConfigInfo(205, 1, 2, 5, 2900, 7000, 1, false, false, true, R.mipmap.rh100b_light, R.mipmap.rh100b_light, R.mipmap.rh100b_light, R.mipmap.rh100b_light, 2, false);
        config.setFanModeType(6);
        DEVICE_CONFIGS.add(config);
        // Codes 206 and 265 set supportDC and haveEffectPicker but no fan fields, so fanModeType
        // stays 0 and supportFanMode false.
        config = new DeviceConfigInfo(206, 2, 1, 6, 2700, 6500, 2, false, false, true, R.mipmap.hb80b_light, R.mipmap.hb80b_light, R.mipmap.hb80b_light, R.mipmap.hb80b_light, 2, false);
        config.setSupportDC(true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(265, 2, 1, 6, 2700, 6500, 2, false, false, true, R.mipmap.hb80b_light, R.mipmap.hb80b_light, R.mipmap.hb80b_light, R.mipmap.hb80b_light, 2, false);
        config.setSupportDC(true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(228, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.hb60b_pro_light, R.mipmap.hb60b_pro_light, R.mipmap.hb60b_pro_light, R.mipmap.hb60b_pro_light, 2, false);
        config.setSupportDC(true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(207, 2, 1, 5, 2700, 6500, 2, true, false, true, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, R.mipmap.img_cb200b_home_devices_hig, 2, false);
        config.setHaveEffectPicker(true);
        config.setSupportFanMode(true);
        config.setFanModeType(6);
        DEVICE_CONFIGS.add(config);
        // supportXY, supportDC and supportDmxMode are all set here, while the fan fields stay at 0
        // and false.
        config = new DeviceConfigInfo(208, 3, 2, 3, 2700, 6500, 1, true, true, true, R.mipmap.img_hs60c_pro_home_devices_hig, R.mipmap.img_hs60c_pro_home_devices_hig, R.mipmap.img_hs60c_pro_home_devices_hig, R.mipmap.img_hs60c_pro_home_devices_hig, 2, true);
        config.setSupportXY(true);
        config.setSupportDC(true);
        config.setSupportDmxMode(true);
        DEVICE_CONFIGS.add(config);
        // Codes 209 and 226 match. intUnit 1 and fan type 5 come from setters after the widest
        // overload.
        config = new DeviceConfigInfo(209, 3, 1, 3, 2500, 7500, 2, true, true, true, R.mipmap.img_fs600c_home_devices_hig, R.mipmap.img_fs600c_home_devices_hig, R.mipmap.img_fs600c_home_devices_hig, R.mipmap.img_fs600c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setIntUnit(1);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(226, 3, 1, 3, 2500, 7500, 2, true, true, true, R.mipmap.img_fs600c_home_devices_hig, R.mipmap.img_fs600c_home_devices_hig, R.mipmap.img_fs600c_home_devices_hig, R.mipmap.img_fs600c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setIntUnit(1);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(210, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.img_fs300c_home_devices_hig, R.mipmap.img_fs300c_home_devices_hig, R.mipmap.img_fs300c_home_devices_hig, R.mipmap.img_fs300c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setFanModeType(4);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(211, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.cb200c_light, R.mipmap.cb200c_light, R.mipmap.cb200c_light, R.mipmap.cb200c_light, 2, true);
        config.setSupportFanMode(true);
        config.setFanModeType(3);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        // setIntUnit(0) stores the value the field already holds, so intUnit is 0. The other
        // setters add supportDC, supportXY, haveEffectPicker and gelsClassify 1.
        config = new DeviceConfigInfo(215, 3, 1, 3, 2500, 10000, 2, true, true, true, R.mipmap.img_af200c_home_devices_hig, R.mipmap.img_af200c_home_devices_hig, R.mipmap.img_af200c_home_devices_hig, R.mipmap.img_af200c_home_devices_hig, 2, true);
        config.setSupportDC(true);
        config.setIntUnit(0);
        config.setSupportXY(true);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        // The deviceClassify 7 rows 212 and 213 share the same image and arguments.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(212, 7, 2, 0, 0, 0, 0, false, false, false, R.mipmap.img_ps150s_home_devices_hig, R.mipmap.img_ps150s_home_devices_hig, R.mipmap.img_ps150s_home_devices_hig, R.mipmap.img_ps150s_home_devices_hig, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(213, 7, 2, 0, 0, 0, 0, false, false, false, R.mipmap.img_ps150s_home_devices_hig, R.mipmap.img_ps150s_home_devices_hig, R.mipmap.img_ps150s_home_devices_hig, R.mipmap.img_ps150s_home_devices_hig, 2, false));
        // Range 1800 to 10000. setPixelEffectClassify(2) is needed because the sixteen-argument
        // constructor leaves pixelEffectClassify at 0. Code 219 repeats this row.
        config = new DeviceConfigInfo(217, 3, 1, 2, 1800, 10000, 2, true, true, true, R.mipmap.ap300c_ap600c_light_4_3, R.mipmap.ap300c_ap600c_light_4_3, R.mipmap.ap300c_ap600c_light_4_3, R.mipmap.ap300c_ap600c_light_4_3, 2, true);
        config.setSupportDC(true);
        config.setIntUnit(1);
        config.setSupportXY(true);
        config.setFanModeType(5);
        config.setGelsClassify(1);
        config.setPixelEffectClassify(2);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(219, 3, 1, 2, 1800, 10000, 2, true, true, true, R.mipmap.ap300c_ap600c_light_4_3, R.mipmap.ap300c_ap600c_light_4_3, R.mipmap.ap300c_ap600c_light_4_3, R.mipmap.ap300c_ap600c_light_4_3, 2, true);
        config.setSupportDC(true);
        config.setIntUnit(1);
        config.setSupportXY(true);
        config.setFanModeType(5);
        config.setGelsClassify(1);
        config.setPixelEffectClassify(2);
        DEVICE_CONFIGS.add(config);
        // Codes 221 and 227 match in arguments and setters. Fan type 5 makes supportFanMode true
        // even though no constructor argument set it.
        config = new DeviceConfigInfo(221, 2, 1, 5, 2700, 6500, 2, true, false, true, R.mipmap.fs600b_light_4_3, R.mipmap.fs600b_light_4_3, R.mipmap.fs600b_light_4_3, R.mipmap.fs600b_light_4_3, 2, false);
        config.setSupportDC(true);
        config.setIntUnit(1);
        config.setHaveEffectPicker(true);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(227, 2, 1, 5, 2700, 6500, 2, true, false, true, R.mipmap.fs600b_light_4_3, R.mipmap.fs600b_light_4_3, R.mipmap.fs600b_light_4_3, R.mipmap.fs600b_light_4_3, 2, false);
        config.setSupportDC(true);
        config.setIntUnit(1);
        config.setHaveEffectPicker(true);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        // Same as code 221 except for intUnit 0 and the image.
        config = new DeviceConfigInfo(224, 2, 1, 5, 2700, 6500, 2, true, false, true, R.mipmap.fs300b_light_4_3, R.mipmap.fs300b_light_4_3, R.mipmap.fs300b_light_4_3, R.mipmap.fs300b_light_4_3, 2, false);
        config.setSupportDC(true);
        config.setIntUnit(0);
        config.setHaveEffectPicker(true);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        // supportXY, supportDC, fan type 4, haveEffectPicker and gelsClassify 1 all come from
        // setters after the sixteen-argument overload.
        config = new DeviceConfigInfo(229, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.fs230c_light, R.mipmap.fs230c_light, R.mipmap.fs230c_light, R.mipmap.fs230c_light, 2, true);
        config.setSupportXY(true);
        config.setSupportDC(true);
        config.setSupportFanMode(true);
        config.setFanModeType(4);
        config.setHaveEffectPicker(true);
        config.setGelsClassify(1);
        DEVICE_CONFIGS.add(config);
        // Here setFanModeType(6) runs before setSupportFanMode(true). With true as the flag both
        // orders end the same. With false, the last call would win.
        config = new DeviceConfigInfo(230, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.fs60b_light_4_3, R.mipmap.fs60b_light_4_3, R.mipmap.fs60b_light_4_3, R.mipmap.fs60b_light_4_3, 2, false);
        config.setIntUnit(0);
        config.setHaveEffectPicker(true);
        config.setFanModeType(6);
        config.setSupportFanMode(true);
        config.setSupportDC(true);
        DEVICE_CONFIGS.add(config);
        // Code 231 matches code 230 apart from the image and the order of the setters. Both end
        // with fanModeType 6 and supportFanMode true.
        config = new DeviceConfigInfo(231, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.fs100b_light_4_3, R.mipmap.fs100b_light_4_3, R.mipmap.fs100b_light_4_3, R.mipmap.fs100b_light_4_3, 2, false);
        config.setSupportDC(true);
        config.setIntUnit(0);
        config.setHaveEffectPicker(true);
        config.setFanModeType(6);
        config.setSupportFanMode(true);
        DEVICE_CONFIGS.add(config);
        // supportFanMode is set true with no fan type, so fanModeType stays 0. For this code, a
        // test of fanModeType alone and a test of supportFanMode give different answers.
        config = new DeviceConfigInfo(232, 2, 1, 5, 2700, 6500, 2, false, false, true, R.mipmap.as1200b_light_4_3, R.mipmap.as1200b_light_4_3, R.mipmap.as1200b_light_4_3, R.mipmap.as1200b_light_4_3, 2, false);
        config.setSupportFanMode(true);
        config.setSupportDC(true);
        config.setIntUnit(1);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // deviceClassify 2 yet zero bounds and commandType 1, so isHaveCct() is false.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(233, 2, 2, 0, 0, 0, 1, false, false, false, R.mipmap.icon_lp40s_on, R.mipmap.icon_lp40s_on, R.mipmap.icon_lp40s_on, R.mipmap.icon_lp40s_on, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(237, 7, 2, 0, 0, 0, 0, false, false, false, R.mipmap.img_ps99u_home_devices_hig, R.mipmap.img_ps99u_home_devices_hig, R.mipmap.img_ps99u_home_devices_hig, R.mipmap.img_ps99u_home_devices_hig, 2, false));
        config = new DeviceConfigInfo(238, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.img_fs300c_home_devices_hig, R.mipmap.img_fs300c_home_devices_hig, R.mipmap.img_fs300c_home_devices_hig, R.mipmap.img_fs300c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setFanModeType(4);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // sceneClassify 8 with pixelEffectClassify 3. supportFanMode is false and no fan type
        // follows.
        config = new DeviceConfigInfo(239, 3, 1, 8, 2500, 10000, 2, true, true, true, R.mipmap.img_ct90c_device_hig, R.mipmap.img_ct90c_device_hig, R.mipmap.img_ct90c_device_hig, R.mipmap.img_ct90c_device_hig, 2, true, 1, 3, true, false, true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(240, 6, 2, 0, 0, 0, 6, false, false, false, R.mipmap.icon_device_q6_light, R.mipmap.icon_device_q6_light, R.mipmap.icon_device_q6_light, R.mipmap.icon_device_q6_light, 2, false));
        // gelsClassify and pixelEffectClassify are both 0, the same as the defaults. Codes 241,
        // 262 and 266 share every argument, as do 242 and 263. Each sets fan type 6 on top of
        // supportFanMode true from the constructor.
        config = new DeviceConfigInfo(241, 3, 1, 3, 1800, 10000, 2, true, true, true, R.mipmap.img_fs60c_fs80c, R.mipmap.img_fs60c_fs80c, R.mipmap.img_fs60c_fs80c, R.mipmap.img_fs60c_fs80c, 2, true, 0, 0, true, true, false);
        config.setFanModeType(6);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(242, 3, 1, 3, 1800, 10000, 2, true, true, true, R.mipmap.img_fs100c_fs120c, R.mipmap.img_fs100c_fs120c, R.mipmap.img_fs100c_fs120c, R.mipmap.img_fs100c_fs120c, 2, true, 0, 0, true, true, false);
        config.setFanModeType(6);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(243, 3, 2, 2, 2700, 6500, 1, true, true, true, R.mipmap.img_fl12c, R.mipmap.img_fl12c, R.mipmap.img_fl12c, R.mipmap.img_fl12c, 2, false));
        // Codes 244 to 250 use deviceClassify 2 and sceneClassify 0 with no setters. Only 249 has
        // fixed 5600 bounds; the others run from 2700 to 6500.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(244, 2, 2, 0, 2700, 6500, 1, false, false, true, R.mipmap.img_bp300s_nl192sai_nl116sai, R.mipmap.img_bp300s_nl192sai_nl116sai, R.mipmap.img_bp300s_nl192sai_nl116sai, R.mipmap.img_bp300s_nl192sai_nl116sai, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(245, 2, 2, 0, 2700, 6500, 1, false, false, true, R.mipmap.img_nl480s_nl660s, R.mipmap.img_nl480s_nl660s, R.mipmap.img_nl480s_nl660s, R.mipmap.img_nl480s_nl660s, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(246, 2, 2, 0, 2700, 6500, 1, false, false, true, R.mipmap.img_nl480s_nl660s, R.mipmap.img_nl480s_nl660s, R.mipmap.img_nl480s_nl660s, R.mipmap.img_nl480s_nl660s, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(247, 2, 2, 0, 2700, 6500, 1, false, false, true, R.mipmap.img_bp300s_nl192sai_nl116sai, R.mipmap.img_bp300s_nl192sai_nl116sai, R.mipmap.img_bp300s_nl192sai_nl116sai, R.mipmap.img_bp300s_nl192sai_nl116sai, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(248, 2, 2, 0, 2700, 6500, 1, false, false, true, R.mipmap.img_bp300s_nl192sai_nl116sai, R.mipmap.img_bp300s_nl192sai_nl116sai, R.mipmap.img_bp300s_nl192sai_nl116sai, R.mipmap.img_bp300s_nl192sai_nl116sai, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(249, 2, 2, 0, 5600, 5600, 1, false, false, true, R.mipmap.img_bp66s, R.mipmap.img_bp66s, R.mipmap.img_bp66s, R.mipmap.img_bp66s, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(250, 2, 2, 0, 2700, 6500, 1, false, false, true, R.mipmap.img_r06s, R.mipmap.img_r06s, R.mipmap.img_r06s, R.mipmap.img_r06s, 2, false));
        // Codes 251 and 252 share every argument, as do 253 and 254 below.
        DEVICE_CONFIGS.add(new DeviceConfigInfo(251, 2, 2, 5, 2700, 6500, 1, false, false, true, R.mipmap.img_gc22b_gc31b, R.mipmap.img_gc22b_gc31b, R.mipmap.img_gc22b_gc31b, R.mipmap.img_gc22b_gc31b, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(252, 2, 2, 5, 2700, 6500, 1, false, false, true, R.mipmap.img_gc22b_gc31b, R.mipmap.img_gc22b_gc31b, R.mipmap.img_gc22b_gc31b, R.mipmap.img_gc22b_gc31b, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(253, 3, 2, 2, 2500, 10000, 1, true, true, true, R.mipmap.img_gc22c_gc31c, R.mipmap.img_gc22c_gc31c, R.mipmap.img_gc22c_gc31c, R.mipmap.img_gc22c_gc31c, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(254, 3, 2, 2, 2500, 10000, 1, true, true, true, R.mipmap.img_gc22c_gc31c, R.mipmap.img_gc22c_gc31c, R.mipmap.img_gc22c_gc31c, R.mipmap.img_gc22c_gc31c, 2, false));
        // Like code 105, but with fan type 3 instead of 4.
        config = new DeviceConfigInfo(255, 3, 1, 3, 2500, 7500, 2, true, true, true, R.mipmap.img_hs200c_home_devices_hig, R.mipmap.img_hs200c_home_devices_hig, R.mipmap.img_hs200c_home_devices_hig, R.mipmap.img_hs200c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setFanModeType(3);
        DEVICE_CONFIGS.add(config);
        // Range 1800 to 10000, with intUnit 1 and fan type 5 added on top of the widest overload.
        config = new DeviceConfigInfo(256, 3, 1, 2, 1800, 10000, 2, true, true, true, R.mipmap.img_as1200c_home_devices_hig, R.mipmap.img_as1200c_home_devices_hig, R.mipmap.img_as1200c_home_devices_hig, R.mipmap.img_as1200c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setIntUnit(1);
        config.setFanModeType(5);
        DEVICE_CONFIGS.add(config);
        // The widest colour-temperature span in the table, 1800 to 20000.
        config = new DeviceConfigInfo(260, 3, 1, 2, 1800, 20000, 2, true, true, true, R.mipmap.img_as100c_home_devices_hig, R.mipmap.img_as100c_home_devices_hig, R.mipmap.img_as100c_home_devices_hig, R.mipmap.img_as100c_home_devices_hig, 2, true, 1, 0, true, true, true);
        config.setHaveEffectPicker(true);
        config.setIntUnit(1);
        config.setFanModeType(6);
        DEVICE_CONFIGS.add(config);
        // Widest overload with supportDC false, supportFanMode false and supportXY true. No fan
        // type follows, so both fan fields stay off.
        config = new DeviceConfigInfo(257, 3, 1, 2, 2500, 7500, 2, true, true, true, R.mipmap.img_hb60c_home_devices_hig, R.mipmap.img_hb60c_home_devices_hig, R.mipmap.img_hb60c_home_devices_hig, R.mipmap.img_hb60c_home_devices_hig, 2, true, 1, 0, false, false, true);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        DEVICE_CONFIGS.add(new DeviceConfigInfo(258, 6, 2, 0, 0, 0, 6, false, false, false, R.mipmap.icon_device_m30_light, R.mipmap.icon_device_m30_light, R.mipmap.icon_device_m30_light, R.mipmap.icon_device_m30_light, 2, false));
        DEVICE_CONFIGS.add(new DeviceConfigInfo(259, 3, 2, 2, 2700, 6500, 1, true, true, true, R.mipmap.img_fl12c, R.mipmap.img_fl12c, R.mipmap.img_fl12c, R.mipmap.img_fl12c, 2, false));
        // setFanModeType(7) is applied on top of supportFanMode false from the constructor, so the
        // setter turns the flag on.
        config = new DeviceConfigInfo(261, 3, 1, 3, 1800, 10000, 2, true, true, true, R.mipmap.img_rgb660_iii, R.mipmap.img_rgb660_iii, R.mipmap.img_rgb660_iii, R.mipmap.img_rgb660_iii, 2, true, 1, 0, true, false, true);
        config.setHaveEffectPicker(true);
        config.setFanModeType(7);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(262, 3, 1, 3, 1800, 10000, 2, true, true, true, R.mipmap.img_fs60c_fs80c, R.mipmap.img_fs60c_fs80c, R.mipmap.img_fs60c_fs80c, R.mipmap.img_fs60c_fs80c, 2, true, 0, 0, true, true, false);
        config.setFanModeType(6);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(263, 3, 1, 3, 1800, 10000, 2, true, true, true, R.mipmap.img_fs100c_fs120c, R.mipmap.img_fs100c_fs120c, R.mipmap.img_fs100c_fs120c, R.mipmap.img_fs100c_fs120c, 2, true, 0, 0, true, true, false);
        config.setFanModeType(6);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        config = new DeviceConfigInfo(266, 3, 1, 3, 1800, 10000, 2, true, true, true, R.mipmap.img_fs60c_fs80c, R.mipmap.img_fs60c_fs80c, R.mipmap.img_fs60c_fs80c, R.mipmap.img_fs60c_fs80c, 2, true, 0, 0, true, true, false);
        config.setFanModeType(6);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);
        // Last catalogue row. The list is complete once this add runs, before COMPATIBLE_TYPES is
        // filled.
        config = new DeviceConfigInfo(267, 2, 2, 5, 2700, 6500, 1, false, false, true, R.mipmap.img_gs15b, R.mipmap.img_gs15b, R.mipmap.img_gs15b, R.mipmap.img_gs15b, 2, false);
        config.setHaveEffectPicker(true);
        DEVICE_CONFIGS.add(config);

        COMPATIBLE_TYPES.clear();
        // Each key gets its own HashSet built from Arrays.asList, so the sets are independent and
        // any repeated number would collapse to one. Key 1, for example, yields {1, 2, 3, 4}.
        // HashMap.get returns null for a key outside 1 to 7.
        COMPATIBLE_TYPES.put(1, new HashSet<>(Arrays.asList(1, 2, 3, 4)));
        COMPATIBLE_TYPES.put(2, new HashSet<>(Arrays.asList(1, 5, 4)));
        COMPATIBLE_TYPES.put(3, new HashSet<>(Arrays.asList(1, 2, 4)));
        COMPATIBLE_TYPES.put(4, new HashSet<>(Arrays.asList(1, 2, 3)));
        COMPATIBLE_TYPES.put(5, new HashSet<>(Arrays.asList(1, 2, 5, 4)));
        COMPATIBLE_TYPES.put(6, new HashSet<>(Arrays.asList(1, 4)));
        COMPATIBLE_TYPES.put(7, new HashSet<>(Arrays.asList(1)));
    }

    /**
     * 数据库 id
     */
    private int id = 0;

    /***
     * 灯设备编码
     */
    private int lightType;

    /***
     * 设备基础分类
     */
    private int deviceClassify = 0;

    /***
     * 设备场景分类
     */
    private int sceneClassify = 0;

    /***
     * 设备连接类型
     */
    private int connectionType = 0;

    /***
     * 设备指令类型
     */
    private int commandType = 0;

    /***
     * 设备色温范围
     */
    private int minColorTemperature = 0;
    /**
     * Upper bound paired with minColorTemperature. Every table row passes a min no greater than
     * its max. The Range built from the two rejects a min above the max with
     * IllegalArgumentException.
     */
    private int maxColorTemperature = 0;

    /**
     * Cached Range of the two bounds. Neither bound's setter touches it, so only
     * getColorTemperatureRange() keeps it in step. It is null after the no-arg constructor until
     * that getter runs.
     */
    private Range<Integer> colorTemperatureRange = null;

    /***
     * 是否支持GM调节
     */
    private boolean haveGM = false;
    /***
     * 是否支持RGB调节
     */
    private boolean supportRGBCW = false;

    /***
     * 是否支持HSI调节
     */
    private boolean supportHSI = false;

    /***
     * 是否支持独立DC调节
     */
    private boolean supportDC = false;

    /***
     * 是否独立设置风扇速度
     */
    private boolean supportFanMode = false;

    /***
     * 风扇模式类型，非 0 时即支持风扇模式
     */
    private int fanModeType = 0;

    /***
     * 是否支持XY调节
     */
    private boolean supportXY = false;

    /***
     * 是否支持组合灯调节
     */
    private boolean supportGroup = false;

    /***
     * 是否有特效选择器
     */
    private boolean haveEffectPicker = false;

    /* 不同灯具的展示图片 */
    @DrawableRes
    private int deviceLightImageId = 0;
    /**
     * Every table row passes the same drawable id in all four image slots.
     */
    @DrawableRes
    private int deviceDarkImageId = 0;
    /**
     * The two group image ids are set only by the constructors or their setters. copy carries all
     * four image ids across.
     */
    @DrawableRes
    private int groupLightImageId = 0;
    @DrawableRes
    private int groupDarkImageId = 0;

    /**
     * 设备固件升级方式
     */
    private int firmwareUpdateMode = 0;

    /***
     * 色片分类
     */
    private int gelsClassify = 0;

    /***
     * 特效分类
     */
    private int pixelEffectClassify = 0;

    /***
     * 设备照度单位
     */
    private int intUnit = 0;

    /***
     * 是否支持DMX模式
     */
    private boolean supportDmxMode = false;

    /***
     * 是否可用. Group queries only take available configs; every built-in entry is.
     */
    private boolean available = true;

    /***
     * 是否已配置. Every built-in entry is configured.
     */
    private boolean configured = true;

    /**
     * Leaves min and max at 0 and colorTemperatureRange null, so the first
     * getColorTemperatureRange() call builds [0, 0]. The setters or copy then fill the remaining
     * fields.
     */
    public DeviceConfigInfo() {
    }

    /**
     * Every other overload reaches this base constructor, directly or through another overload.
     * The order is connectionType before sceneClassify, then commandType, then haveGM, supportHSI
     * and supportGroup. Swapping two adjacent int or boolean arguments still compiles, so table
     * rows must be read against this exact order.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify,
                            int connectionType, int sceneClassify,
                            int minColorTemperature, int maxColorTemperature,
                            int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup,
                            @DrawableRes int deviceLightImageId,
                            @DrawableRes int deviceDarkImageId,
                            @DrawableRes int groupLightImageId,
                            @DrawableRes int groupDarkImageId) {
        this.lightType = lightType;
        this.deviceClassify = deviceClassify;
        this.connectionType = connectionType;
        this.sceneClassify = sceneClassify;
        this.minColorTemperature = minColorTemperature;
        this.maxColorTemperature = maxColorTemperature;
        // Builds the range eagerly, so the getter normally returns this cached object. It throws
        // IllegalArgumentException if minColorTemperature is greater than maxColorTemperature.
        this.colorTemperatureRange = new Range<>(minColorTemperature, maxColorTemperature);
        this.commandType = commandType;
        this.haveGM = haveGM;
        this.supportHSI = supportHSI;

        // id, supportRGBCW, supportDC, supportFanMode, fanModeType, supportXY, haveEffectPicker,
        // firmwareUpdateMode, gelsClassify, pixelEffectClassify, intUnit and supportDmxMode all
        // keep their defaults in this constructor.
        this.supportGroup = supportGroup;

        this.deviceLightImageId = deviceLightImageId;
        this.deviceDarkImageId = deviceDarkImageId;
        this.groupLightImageId = groupLightImageId;
        this.groupDarkImageId = groupDarkImageId;
    }

    /**
     * Java picks this overload only when the sixteenth argument is an int. A call ending (…, 2, 1)
     * lands here and sets gelsClassify 2 and pixelEffectClassify 1, leaving firmwareUpdateMode 0.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify,
                            int connectionType, int sceneClassify,
                            int minColorTemperature, int maxColorTemperature,
                            int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup,
                            @DrawableRes int deviceLightImageId,
                            @DrawableRes int deviceDarkImageId,
                            @DrawableRes int groupLightImageId,
                            @DrawableRes int groupDarkImageId,
                            int gelsClassify, int pixelEffectClassify) {
        // The delegating call must be the first statement, so the two classifiers are written
        // after the base fields.
        this(lightType, deviceClassify, connectionType, sceneClassify, minColorTemperature, maxColorTemperature, commandType, haveGM, supportHSI, supportGroup, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId);
        this.gelsClassify = gelsClassify;
        this.pixelEffectClassify = pixelEffectClassify;
    }

    /**
     * Chosen when the sixteenth argument is a boolean, as in many table rows. A call ending (…, 2,
     * false) gives firmwareUpdateMode 2 and supportRGBCW false.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify,
                            int connectionType, int sceneClassify,
                            int minColorTemperature, int maxColorTemperature,
                            int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup,
                            @DrawableRes int deviceLightImageId,
                            @DrawableRes int deviceDarkImageId,
                            @DrawableRes int groupLightImageId,
                            @DrawableRes int groupDarkImageId,
                            int firmwareUpdateMode, boolean supportRGBCW) {
        this(lightType, deviceClassify, connectionType, sceneClassify, minColorTemperature, maxColorTemperature, commandType, haveGM, supportHSI, supportGroup, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId);
        this.firmwareUpdateMode = firmwareUpdateMode;
        this.supportRGBCW = supportRGBCW;
    }

    /**
     * Builds through the firmwareUpdateMode overload and then adds the two classifiers. A call
     * ending (…, 2, true, 1, 1) yields firmwareUpdateMode 2, supportRGBCW true, gelsClassify 1 and
     * pixelEffectClassify 1.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify,
                            int connectionType, int sceneClassify,
                            int minColorTemperature, int maxColorTemperature,
                            int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup,
                            @DrawableRes int deviceLightImageId,
                            @DrawableRes int deviceDarkImageId,
                            @DrawableRes int groupLightImageId,
                            @DrawableRes int groupDarkImageId,
                            int firmwareUpdateMode, boolean supportRGBCW,
                            int gelsClassify, int pixelEffectClassify) {
        this(lightType, deviceClassify, connectionType, sceneClassify, minColorTemperature, maxColorTemperature, commandType, haveGM, supportHSI, supportGroup, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId, firmwareUpdateMode, supportRGBCW);
        this.gelsClassify = gelsClassify;
        this.pixelEffectClassify = pixelEffectClassify;
    }

    /**
     * Adds haveEffectPicker. It delegates to the sixteen-argument firmwareUpdateMode overload, not
     * the eighteen-argument one, so it writes gelsClassify and pixelEffectClassify itself. The
     * three assignments are independent, so their order has no effect.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify,
                            int connectionType, int sceneClassify,
                            int minColorTemperature, int maxColorTemperature,
                            int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup,
                            @DrawableRes int deviceLightImageId,
                            @DrawableRes int deviceDarkImageId,
                            @DrawableRes int groupLightImageId,
                            @DrawableRes int groupDarkImageId,
                            int firmwareUpdateMode, boolean supportRGBCW,
                            int gelsClassify, int pixelEffectClassify, boolean haveEffectPicker) {
        this(lightType, deviceClassify, connectionType, sceneClassify, minColorTemperature, maxColorTemperature, commandType, haveGM, supportHSI, supportGroup, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId, firmwareUpdateMode, supportRGBCW);
        this.haveEffectPicker = haveEffectPicker;
        this.gelsClassify = gelsClassify;
        this.pixelEffectClassify = pixelEffectClassify;
    }

    /**
     * Reuses the eighteen-argument overload, then sets supportDC, supportFanMode and supportXY
     * directly. supportFanMode is written here without fanModeType, so rows that need a fan type
     * call setFanModeType afterwards. A non-zero type then forces supportFanMode true even when
     * false was passed here, as with code 261.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify,
                            int connectionType, int sceneClassify,
                            int minColorTemperature, int maxColorTemperature,
                            int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup,
                            @DrawableRes int deviceLightImageId,
                            @DrawableRes int deviceDarkImageId,
                            @DrawableRes int groupLightImageId,
                            @DrawableRes int groupDarkImageId,
                            int firmwareUpdateMode, boolean supportRGBCW,
                            int gelsClassify, int pixelEffectClassify,
                            boolean supportDC, boolean supportFanMode, boolean supportXY) {
        this(lightType, deviceClassify, connectionType, sceneClassify, minColorTemperature, maxColorTemperature, commandType, haveGM, supportHSI, supportGroup, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId, firmwareUpdateMode, supportRGBCW, gelsClassify, pixelEffectClassify);
        this.supportDC = supportDC;
        this.supportFanMode = supportFanMode;
        this.supportXY = supportXY;
    }

    // 设置针对特定字段赋值
    public void copy(DeviceConfigInfo item) {
        // Overwrites this instance's capability fields from item, including lightType, so
        // afterwards this equals item and shares its hashCode. A null item throws
        // NullPointerException at the first getter. id, available and configured are left
        // unchanged. colorTemperatureRange is not copied; the getter rebuilds it from the new
        // bounds on its next call. If this object is a key in a hash-based collection, the new
        // lightType changes its hash.
        setDeviceClassify(item.getDeviceClassify());
        setConnectionType(item.getConnectionType());
        setSceneClassify(item.getSceneClassify());
        setCommandType(item.getCommandType());
        // The bounds are set one at a time with no range check. Since the cached Range is rebuilt
        // only in the getter, a min briefly above max between these two calls raises nothing.
        setMinColorTemperature(item.getMinColorTemperature());
        setMaxColorTemperature(item.getMaxColorTemperature());
        setHaveGM(item.isHaveGM());
        setSupportRGBCW(item.isSupportRGBCW());
        setSupportHSI(item.isSupportHSI());
        setSupportGroup(item.isSupportGroup());
        setLightType(item.getLightType());
        setDeviceLightImageId(item.getDeviceLightImageId());
        setDeviceDarkImageId(item.getDeviceDarkImageId());
        setGroupLightImageId(item.getGroupLightImageId());
        setGroupDarkImageId(item.getGroupDarkImageId());
        setFirmwareUpdateMode(item.getFirmwareUpdateMode());
        setGelsClassify(item.getGelsClassify());
        setPixelEffectClassify(item.getPixelEffectClassify());
        setHaveEffectPicker(item.haveEffectPicker);
        setIntUnit(item.getIntUnit());
        setSupportDmxMode(item.isSupportDmxMode());
        setSupportDC(item.isSupportDC());
        setSupportXY(item.isSupportXY());
        // Order matters here. setFanModeType forces supportFanMode true for a non-zero type, and
        // the next line then overwrites that with item's own flag. The copy therefore matches item
        // exactly, including a row like code 232 (type 0, flag true). Swapped, an item with a
        // non-zero type and flag false would copy as true.
        setFanModeType(item.getFanModeType());
        setSupportFanMode(item.isSupportFanMode());
    }

    @Override
    public boolean equals(Object o) {
        // Null or any other runtime class gives false. getClass() rather than instanceof means a
        // subclass instance never equals a DeviceConfigInfo. Two records with lightType 8 are
        // equal even if one has haveGM true and the other false.
        if (o == null || getClass() != o.getClass()) return false;
        DeviceConfigInfo that = (DeviceConfigInfo) o;
        return lightType == that.lightType;
    }

    public Range<Integer> getColorTemperatureRange() {
        // Rebuilds the cache only when it is missing or out of step with the fields. getLower()
        // and getUpper() return Integer, and != against an int unboxes, so values are compared,
        // not references. Example: after setMaxColorTemperature(6500) on a 3200 to 5600 record,
        // upper 5600 differs, so a new [3200, 6500] replaces it. If min was set above max, the new
        // Range throws IllegalArgumentException.
        if (colorTemperatureRange == null ||
                colorTemperatureRange.getLower() != minColorTemperature ||
                colorTemperatureRange.getUpper() != maxColorTemperature) {
            colorTemperatureRange = new Range<>(minColorTemperature, maxColorTemperature);
        }
        return colorTemperatureRange;
    }

    public int getCommandType() {
        return commandType;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public int getDeviceClassify() {
        return deviceClassify;
    }

    public int getDeviceDarkImageId() {
        return deviceDarkImageId;
    }

    public int getDeviceLightImageId() {
        return deviceLightImageId;
    }

    /**
     * 0 by default. Non-zero values come only from setFanModeType or copy, and setFanModeType also
     * turns supportFanMode on.
     */
    public int getFanModeType() {
        return fanModeType;
    }

    /**
     * 0 for the fourteen-argument rows. The other table rows use 1 or 2.
     */
    public int getFirmwareUpdateMode() {
        return firmwareUpdateMode;
    }

    public int getGelsClassify() {
        return gelsClassify;
    }

    public int getGroupDarkImageId() {
        return groupDarkImageId;
    }

    public int getGroupLightImageId() {
        return groupLightImageId;
    }

    /**
     * 0 until setId is called. Neither the constructors nor copy set it, and it plays no part in
     * equality.
     */
    public int getId() {
        return id;
    }

    /**
     * Set only through setIntUnit or copy. The table uses 0 and 1.
     */
    public int getIntUnit() {
        return intUnit;
    }

    /**
     * The only field equals and hashCode look at.
     */
    public int getLightType() {
        return lightType;
    }

    public int getMaxColorTemperature() {
        return maxColorTemperature;
    }

    public int getMinColorTemperature() {
        return minColorTemperature;
    }

    /**
     * The table uses values 0 to 3 here; 3 appears only on code 239.
     */
    public int getPixelEffectClassify() {
        return pixelEffectClassify;
    }

    public int getSceneClassify() {
        return sceneClassify;
    }

    @Override
    public final int hashCode() {
        // Hashes lightType alone, matching equals, and the method is final so subclasses cannot
        // break that pairing. Objects.hash wraps the value in a one-element array, so the result
        // is 31 + lightType, for example 39 for lightType 8.
        return Objects.hash(lightType);
    }

    public boolean isHaveCct() {
        // Strict comparison on the raw fields, not the cached Range, so it is correct right after
        // the setters. 3200 to 5600 gives true; 5600 to 5600 or 0 to 0 gives false.
        return minColorTemperature < maxColorTemperature;
    }

    public boolean isHaveEffectPicker() {
        return haveEffectPicker;
    }

    public boolean isHaveGM() {
        return haveGM;
    }

    public boolean isSupportDC() {
        return supportDC;
    }

    public boolean isSupportDmxMode() {
        return supportDmxMode;
    }

    /**
     * Can be true while fanModeType is 0, as for code 232, because the flag and the type are
     * stored separately.
     */
    public boolean isSupportFanMode() {
        return supportFanMode;
    }

    public boolean isSupportGroup() {
        return supportGroup;
    }

    public boolean isSupportHSI() {
        return supportHSI;
    }

    public boolean isSupportRGBCW() {
        return supportRGBCW;
    }

    public boolean isSupportXY() {
        return supportXY;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setDeviceClassify(int deviceClassify) {
        this.deviceClassify = deviceClassify;
    }

    public void setDeviceDarkImageId(int deviceDarkImageId) {
        this.deviceDarkImageId = deviceDarkImageId;
    }

    public void setDeviceLightImageId(int deviceLightImageId) {
        this.deviceLightImageId = deviceLightImageId;
    }

    public void setFanModeType(int fanModeType) {
        this.fanModeType = fanModeType;
        // Only a non-zero type turns the flag on. Setting 0 leaves supportFanMode as it was, so
        // setFanModeType(0) does not switch fan mode off; switching off takes
        // setSupportFanMode(false).
        if (fanModeType != 0) {
            this.supportFanMode = true;
        }
    }

    public void setFirmwareUpdateMode(int firmwareUpdateMode) {
        this.firmwareUpdateMode = firmwareUpdateMode;
    }

    public void setGelsClassify(int gelsClassify) {
        this.gelsClassify = gelsClassify;
    }

    public void setGroupDarkImageId(int groupDarkImageId) {
        this.groupDarkImageId = groupDarkImageId;
    }

    public void setGroupLightImageId(int groupLightImageId) {
        this.groupLightImageId = groupLightImageId;
    }

    public void setHaveEffectPicker(boolean haveEffectPicker) {
        this.haveEffectPicker = haveEffectPicker;
    }

    public void setHaveGM(boolean haveGM) {
        this.haveGM = haveGM;
    }

    /**
     * id has no part in equals or hashCode.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores any int with no range check.
     */
    public void setIntUnit(int intUnit) {
        this.intUnit = intUnit;
    }

    /**
     * Changes the identity used by equals and hashCode. An instance already held in a HashSet or
     * used as a HashMap key stays filed under its old hash.
     */
    public void setLightType(int lightType) {
        this.lightType = lightType;
    }

    /**
     * Does not touch colorTemperatureRange. getColorTemperatureRange() sees the mismatch and
     * rebuilds the range.
     */
    public void setMaxColorTemperature(int maxColorTemperature) {
        this.maxColorTemperature = maxColorTemperature;
    }

    /**
     * Like the max setter, this leaves the cached range to the getter, and it does not check
     * against maxColorTemperature.
     */
    public void setMinColorTemperature(int minColorTemperature) {
        this.minColorTemperature = minColorTemperature;
    }

    /**
     * Stores any int. The table reaches 2 only through this setter (codes 217 and 219).
     */
    public void setPixelEffectClassify(int pixelEffectClassify) {
        this.pixelEffectClassify = pixelEffectClassify;
    }

    public void setSceneClassify(int sceneClassify) {
        this.sceneClassify = sceneClassify;
    }

    public void setSupportDC(boolean supportDC) {
        this.supportDC = supportDC;
    }

    public void setSupportDmxMode(boolean supportDmxMode) {
        this.supportDmxMode = supportDmxMode;
    }

    /**
     * Writes the flag alone and leaves fanModeType unchanged. A later non-zero setFanModeType
     * turns the flag back on.
     */
    public void setSupportFanMode(boolean supportFanMode) {
        this.supportFanMode = supportFanMode;
    }

    public void setSupportGroup(boolean supportGroup) {
        this.supportGroup = supportGroup;
    }

    public void setSupportHSI(boolean supportHSI) {
        this.supportHSI = supportHSI;
    }

    public void setSupportRGBCW(boolean supportRGBCW) {
        this.supportRGBCW = supportRGBCW;
    }

    public void setSupportXY(boolean supportXY) {
        this.supportXY = supportXY;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the colorTemperatureRange field rather than the getter's result, so an instance
        // from the no-arg constructor shows null there until getColorTemperatureRange() has run.
        // available and configured are not printed.
        return "DeviceConfigInfo{" +
                "id=" + id +
                ", deviceClassify=" + deviceClassify +
                ", connectionType=" + connectionType +
                ", sceneClassify=" + sceneClassify +
                ", commandType=" + commandType +
                ", colorTemperatureRange=" + colorTemperatureRange +
                ", minColorTemperature=" + minColorTemperature +
                ", maxColorTemperature=" + maxColorTemperature +
                ", haveGM=" + haveGM +
                ", supportRGBCW=" + supportRGBCW +
                ", supportHSI=" + supportHSI +
                ", supportDC=" + supportDC +
                ", supportFanMode=" + supportFanMode +
                ", fanModeType=" + fanModeType +
                ", supportXY=" + supportXY +
                ", supportGroup=" + supportGroup +
                ", isHaveEffectPicker=" + haveEffectPicker +
                ", lightType=" + lightType +
                ", deviceLightImageId=" + deviceLightImageId +
                ", deviceDarkImageId=" + deviceDarkImageId +
                ", groupLightImageId=" + groupLightImageId +
                ", groupDarkImageId=" + groupDarkImageId +
                ", firmwareUpdateMode=" + firmwareUpdateMode +
                ", gelsClassify=" + gelsClassify +
                ", pixelEffectClassify=" + pixelEffectClassify +
                ", intUnit=" + intUnit +
                ", supportDmxMode=" + supportDmxMode +
                '}';
    }

}
