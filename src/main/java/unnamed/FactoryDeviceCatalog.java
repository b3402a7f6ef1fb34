/*
 * Supplies two static device catalogs: a flat list of device name strings, and a list of test
 * device entries that each pair a name with integer type values. getAllTestDeviceList looks up
 * each name's values through getListType, a string switch in which an unknown name yields an empty
 * list. Both public methods refill a shared static list and return that same instance. So one call
 * changes a list a caller kept from an earlier call, and concurrent callers share it with no lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.FactoryDeviceBean;

public class FactoryDeviceCatalog {
    /**
     * The reference is final, but the contents are rebuilt on every getAllDeviceList call.
     */
    private static final List<String> deviceNames = new ArrayList<>();
    /**
     * Shared result of getAllTestDeviceList. Each entry's type list is a fresh ArrayList from
     * getListType, so no two entries share a type list.
     */
    private static List<FactoryDeviceBean> testDevices = new ArrayList<>();

    /**
     * Returns 173 names in insertion order. That order is neither alphabetical nor grouped by
     * series, so a caller needing sorted names should sort a copy; sorting the returned list in
     * place would be undone by the next call anyway.
     */
    public static List<String> getAllDeviceList() {
        // The isEmpty check only skips a no-op. Clearing is what stops repeated calls from
        // appending another copy, so a second call still returns 173 entries, not 346.
        if (!deviceNames.isEmpty()) {
            deviceNames.clear();
        }
        // Names are kept exactly as written, including spaces, parentheses and numeric suffixes
        // such as -2 or -3, so anything comparing against them must use the same spelling.
        deviceNames.add("SRP16");
        deviceNames.add("SRP18");
        deviceNames.add("SRP18-APP");
        deviceNames.add("ZRP16");
        deviceNames.add("WRP18");
        deviceNames.add("SNL480");
        deviceNames.add("SNL530");
        deviceNames.add("SNL660");
        deviceNames.add("RGB480");
        deviceNames.add("RGB530");
        deviceNames.add("RGB660");
        deviceNames.add("RGB530 PRO");
        deviceNames.add("RGB660 PRO");
        deviceNames.add("SNL960");
        deviceNames.add("SNL1320");
        deviceNames.add("SNL1920");
        deviceNames.add("RGB960");
        deviceNames.add("SL70-APP");
        deviceNames.add("SL80-APP");
        deviceNames.add("RGB190");
        deviceNames.add("GL1");
        deviceNames.add("GL1 PRO");
        deviceNames.add("RGB-P280");
        deviceNames.add("RGB-P200");
        deviceNames.add("RGB176");
        deviceNames.add("NL140");
        deviceNames.add("RGB450");
        deviceNames.add("RGB650");
        deviceNames.add("RGB1");
        deviceNames.add("SL90");
        deviceNames.add("RGB140");
        deviceNames.add("RGB1200");
        deviceNames.add("RGB1000");
        deviceNames.add("RGB800");
        deviceNames.add("Apollo 150D");
        deviceNames.add("ER1");
        deviceNames.add("ER2");
        deviceNames.add("RGB176 A1");
        deviceNames.add("RGB10-A1");
        deviceNames.add("CL124-RGB");
        deviceNames.add("BH-30S RGB");
        deviceNames.add("RGB512");
        deviceNames.add("WRP18");
        deviceNames.add("RGB168");
        deviceNames.add("ZK-RY");
        deviceNames.add("SRL90");
        deviceNames.add("RGB C80");
        deviceNames.add("CB60 RGB");
        deviceNames.add("CB60B");
        deviceNames.add("MS60C");
        deviceNames.add("MS60C-2");
        deviceNames.add("X2");
        deviceNames.add("CB200");
        deviceNames.add("CB200B");
        deviceNames.add("CB200-2");
        deviceNames.add("CB200B PRO");
        deviceNames.add("CB200B Pro-2");
        deviceNames.add("CB200B Pro-3");
        deviceNames.add("CB200C");
        deviceNames.add("CB200C-2");
        deviceNames.add("DL200");
        deviceNames.add("GL1C");
        deviceNames.add("RGB62");
        deviceNames.add("T100C");
        deviceNames.add("A19C 220V");
        deviceNames.add("A19C(E26)");
        deviceNames.add("CB300");
        deviceNames.add("CB300B");
        deviceNames.add("CB300C");
        deviceNames.add("R360");
        deviceNames.add("CB100C");
        deviceNames.add("TL120C");
        deviceNames.add("TL120C-2");
        deviceNames.add("RP18B PRO");
        deviceNames.add("RL45B");
        deviceNames.add("FS230 5600K");
        deviceNames.add("FS150 5600K");
        deviceNames.add("FS230B");
        deviceNames.add("CL124 RGB(II)");
        deviceNames.add("RGB18(II)");
        deviceNames.add("AS600B");
        deviceNames.add("AS600C");
        deviceNames.add("AS100C");
        deviceNames.add("TL60 RGB");
        deviceNames.add("TL60 RGB-2");
        deviceNames.add("TL60 RGB-3");
        deviceNames.add("DL300");
        deviceNames.add("GM16");
        deviceNames.add("BH40C");
        deviceNames.add("GR18C");
        deviceNames.add("RP18B PRO-2");
        deviceNames.add("FS150C");
        deviceNames.add("SRP18C");
        deviceNames.add("RL45B-2");
        deviceNames.add("MS60B");
        deviceNames.add("FS150B");
        deviceNames.add("MS150B");
        deviceNames.add("MS150C");
        deviceNames.add("AP150B");
        deviceNames.add("AP150C");
        deviceNames.add("AP150C-2");
        deviceNames.add("AP150C-3");
        deviceNames.add("T100C-2");
        deviceNames.add("TL90C");
        deviceNames.add("TL97C-2");
        deviceNames.add("FS600C");
        deviceNames.add("BH20C");
        deviceNames.add("RGB18(II)-2");
        deviceNames.add("AF200C");
        deviceNames.add("MS150C-3");
        deviceNames.add("AP300C");
        deviceNames.add("AP600C");
        deviceNames.add("HS200C-2");
        deviceNames.add("FS600B");
        deviceNames.add("HS200B");
        deviceNames.add("HS200B-2");
        deviceNames.add("HB80B");
        deviceNames.add("HB80B-2");
        deviceNames.add("HB80C");
        deviceNames.add("HB80C-2");
        deviceNames.add("HB80C-3");
        deviceNames.add("FS300B");
        deviceNames.add("CB300C-2");
        deviceNames.add("FS600C-2");
        deviceNames.add("FS600B-2");
        deviceNames.add("HB60B");
        deviceNames.add("FS230C");
        deviceNames.add("FS60B");
        deviceNames.add("FS100B");
        deviceNames.add("TL40");
        deviceNames.add("TL40-2");
        deviceNames.add("AS1200B");
        deviceNames.add("PL60C");
        deviceNames.add("PL60C-2");
        deviceNames.add("AP100B");
        deviceNames.add("AP100C");
        deviceNames.add("HS60B");
        deviceNames.add("HS60C");
        deviceNames.add("HS60C PRO");
        deviceNames.add("GL25C");
        deviceNames.add("GL25C-2");
        deviceNames.add("MS150");
        deviceNames.add("MS60");
        deviceNames.add("LP40S");
        deviceNames.add("CB300C-3");
        deviceNames.add("CB300C-4");
        deviceNames.add("PS099U");
        deviceNames.add("FS300C-3");
        deviceNames.add("CT90C");
        deviceNames.add("Q4Pro");
        deviceNames.add("FS60C");
        deviceNames.add("FS100C");
        deviceNames.add("FL12C");
        deviceNames.add("BP300S");
        deviceNames.add("NL480S");
        deviceNames.add("NL660S");
        deviceNames.add("NL192SAI");
        deviceNames.add("NL116SAI");
        deviceNames.add("BP66S");
        deviceNames.add("R06S");
        deviceNames.add("GC22B");
        deviceNames.add("GC31B");
        deviceNames.add("GC22C");
        deviceNames.add("GC31C");
        deviceNames.add("HB200C");
        deviceNames.add("AS1200C");
        deviceNames.add("HB60C");
        deviceNames.add("M30");
        deviceNames.add("FL12C-2");
        deviceNames.add("RGB660 III");
        deviceNames.add("FS80C");
        deviceNames.add("FS120C");
        deviceNames.add("FS80C-2");
        // The caller receives the static list itself, so adding to or removing from it changes
        // what other holders see until the next call rebuilds it.
        return deviceNames;
    }

    /**
     * Clears and refills the same static list on each call, so every call returns 34 entries.
     * Names here need not appear in getAllDeviceList: PL60B, FS300C and
     * HS200C are absent there. Every name here has a case in getListType, and a name added without
     * one would get an empty type list.
     */
    public static List<FactoryDeviceBean> getAllTestDeviceList() {
        // Clears unconditionally, unlike getAllDeviceList; the effect is the same, since clearing
        // an empty ArrayList does nothing.
        testDevices.clear();
        // Each name is written twice, once for the lookup and once for the bean. Renaming a device
        // means changing both strings; otherwise the bean gets its types from another case or from
        // the empty default.
        List<Integer> listType = getListType("AS1200B");
        // The order of these adds is the order of the result: the AS, AP, CB300C, FS, HS, MS and
        // PL series, then RGB1200 and GL25C, with FS60C, FS100C, FS80C and FS120C appended last.
        // The list is therefore not sorted by name.
        testDevices.add(new FactoryDeviceBean("AS1200B", listType));
        List<Integer> listType2 = getListType("AS600B");
        testDevices.add(new FactoryDeviceBean("AS600B", listType2));
        List<Integer> listType3 = getListType("AS600C");
        testDevices.add(new FactoryDeviceBean("AS600C", listType3));
        List<Integer> listType4 = getListType("AS100C");
        testDevices.add(new FactoryDeviceBean("AS100C", listType4));
        List<Integer> listType5 = getListType("AP100B");
        testDevices.add(new FactoryDeviceBean("AP100B", listType5));
        List<Integer> listType6 = getListType("AP100C");
        testDevices.add(new FactoryDeviceBean("AP100C", listType6));
        List<Integer> listType7 = getListType("AP150B");
        testDevices.add(new FactoryDeviceBean("AP150B", listType7));
        // Example: getListType("AP150C") returns [83, 204], so this bean carries two type values
        // in that order.
        List<Integer> listType8 = getListType("AP150C");
        testDevices.add(new FactoryDeviceBean("AP150C", listType8));
        List<Integer> listType9 = getListType("AP300C");
        testDevices.add(new FactoryDeviceBean("AP300C", listType9));
        List<Integer> listType10 = getListType("AP600C");
        testDevices.add(new FactoryDeviceBean("AP600C", listType10));
        // CB300C and RGB1200 each get four values, the most of any entry, while most others get
        // exactly one.
        List<Integer> listType11 = getListType("CB300C");
        testDevices.add(new FactoryDeviceBean("CB300C", listType11));
        List<Integer> listType12 = getListType("FS150B");
        testDevices.add(new FactoryDeviceBean("FS150B", listType12));
        List<Integer> listType13 = getListType("FS230B");
        testDevices.add(new FactoryDeviceBean("FS230B", listType13));
        List<Integer> listType14 = getListType("FS230C");
        testDevices.add(new FactoryDeviceBean("FS230C", listType14));
        List<Integer> listType15 = getListType("FS300B");
        testDevices.add(new FactoryDeviceBean("FS300B", listType15));
        List<Integer> listType16 = getListType("FS300C");
        testDevices.add(new FactoryDeviceBean("FS300C", listType16));
        List<Integer> listType17 = getListType("FS600B");
        testDevices.add(new FactoryDeviceBean("FS600B", listType17));
        List<Integer> listType18 = getListType("FS600C");
        testDevices.add(new FactoryDeviceBean("FS600C", listType18));
        List<Integer> listType19 = getListType("HS200C");
        testDevices.add(new FactoryDeviceBean("HS200C", listType19));
        List<Integer> listType20 = getListType("HS60B");
        testDevices.add(new FactoryDeviceBean("HS60B", listType20));
        List<Integer> listType21 = getListType("HS60C");
        testDevices.add(new FactoryDeviceBean("HS60C", listType21));
        List<Integer> listType22 = getListType("HS60C PRO");
        testDevices.add(new FactoryDeviceBean("HS60C PRO", listType22));
        List<Integer> listType23 = getListType("MS150B");
        testDevices.add(new FactoryDeviceBean("MS150B", listType23));
        List<Integer> listType24 = getListType("MS150C");
        testDevices.add(new FactoryDeviceBean("MS150C", listType24));
        List<Integer> listType25 = getListType("MS60B");
        testDevices.add(new FactoryDeviceBean("MS60B", listType25));
        List<Integer> listType26 = getListType("MS60C");
        testDevices.add(new FactoryDeviceBean("MS60C", listType26));
        List<Integer> listType27 = getListType("PL60B");
        testDevices.add(new FactoryDeviceBean("PL60B", listType27));
        List<Integer> listType28 = getListType("PL60C");
        testDevices.add(new FactoryDeviceBean("PL60C", listType28));
        List<Integer> listType29 = getListType("RGB1200");
        testDevices.add(new FactoryDeviceBean("RGB1200", listType29));
        List<Integer> listType30 = getListType("GL25C");
        testDevices.add(new FactoryDeviceBean("GL25C", listType30));
        List<Integer> listType31 = getListType("FS60C");
        testDevices.add(new FactoryDeviceBean("FS60C", listType31));
        List<Integer> listType32 = getListType("FS100C");
        testDevices.add(new FactoryDeviceBean("FS100C", listType32));
        List<Integer> listType33 = getListType("FS80C");
        testDevices.add(new FactoryDeviceBean("FS80C", listType33));
        List<Integer> listType34 = getListType("FS120C");
        testDevices.add(new FactoryDeviceBean("FS120C", listType34));
        // Returns the shared list itself, the same instance every call returns.
        return testDevices;
    }

    /**
     * Builds a new list on each call, and each case appends its values in a fixed order, then
     * returns, so no case falls through into the next. Examples: "FS300C" gives [107, 210, 238],
     * "PL60B" gives [116], and a name with no case, such as "SRP16", gives [].
     */
    private static List<Integer> getListType(String deviceName) {
        List<Integer> types = new ArrayList<>();
        // Calling getClass() dereferences the name, so a null argument throws NullPointerException
        // here, before the switch; the string switch would throw on null as well.
        deviceName.getClass();
        // Matching uses exact, case-sensitive String equality, so "hs60c pro" or a name with an
        // extra space falls through to default.
        switch (deviceName) {
            // Checked across every case, no value appears under two names, so each value leads
            // back to exactly one device name.
            case "AS1200B":
                types.add(232);
                return types;
            case "AS600B":
                types.add(58);
                types.add(110);
                return types;
            case "AS600C":
                types.add(214);
                return types;
            case "AS100C":
                types.add(260);
                return types;
            case "AP100B":
                types.add(117);
                return types;
            case "AP100C":
                types.add(102);
                return types;
            case "AP150B":
                types.add(118);
                return types;
            case "AP150C":
                types.add(83);
                types.add(204);
                return types;
            case "AP300C":
                types.add(217);
                return types;
            case "AP600C":
                types.add(219);
                return types;
            case "CB300C":
                types.add(82);
                types.add(225);
                types.add(234);
                types.add(236);
                return types;
            case "FS150B":
                types.add(37);
                return types;
            case "FS230B":
                types.add(55);
                return types;
            case "FS230C":
                types.add(229);
                return types;
            case "FS300B":
                types.add(224);
                return types;
            // Only the exact string "FS300C" matches; the catalog name "FS300C-3" is a different
            // string and gets the empty default.
            case "FS300C":
                types.add(107);
                types.add(210);
                types.add(238);
                return types;
            case "FS600B":
                types.add(221);
                types.add(227);
                return types;
            case "FS600C":
                types.add(209);
                types.add(226);
                return types;
            case "HS200C":
                types.add(105);
                types.add(220);
                return types;
            case "HS60B":
                types.add(66);
                return types;
            case "HS60C":
                types.add(91);
                return types;
            case "HS60C PRO":
                types.add(208);
                return types;
            case "MS150B":
                types.add(38);
                return types;
            case "MS150C":
                types.add(73);
                types.add(98);
                types.add(216);
                return types;
            case "MS60B":
                types.add(30);
                return types;
            case "MS60C":
                types.add(25);
                types.add(70);
                return types;
            case "PL60B":
                types.add(116);
                return types;
            case "PL60C":
                types.add(60);
                types.add(119);
                return types;
            // The four values are appended in ascending order, 18, 43, 71, 88, and the resulting
            // list keeps that order.
            case "RGB1200":
                types.add(18);
                types.add(43);
                types.add(71);
                types.add(88);
                return types;
            case "GL25C":
                types.add(97);
                types.add(111);
                return types;
            // These last four cases belong to the four entries appended last in
            // getAllTestDeviceList.
            case "FS60C":
                types.add(241);
                return types;
            case "FS100C":
                types.add(242);
                return types;
            case "FS80C":
                types.add(262);
                return types;
            case "FS120C":
                types.add(263);
                return types;
            // Unknown names, including every name from getAllDeviceList that has no case here, get
            // an empty list rather than null, so callers can iterate without a null check.
            default:
                return types;
        }
    }
}
