/*
 * Decides whether a product id is shown, using two fixed sets filled once in the static block.
 * isRelease accepts only ids in releaseIds, while isDebug accepts ids in either set, and isShow
 * picks between the two by its flag. Debug mode therefore sees every release id plus the extra
 * debug ids. Both sets are public and mutable, so any code that adds to them changes these answers
 * for every caller.
 */
package unnamed;

import java.util.HashSet;

public class DeviceVisibilityUtils {

    /**
     * Holds the ids shown in both modes. The order of the adds below does not matter, because the
     * HashSet only tests membership, and adding a duplicate has no effect.
     */
    public static final HashSet<Integer> releaseIds = new HashSet<>();
    /**
     * Holds the ids shown only when the debug flag is true.
     */
    public static final HashSet<Integer> debugIds = new HashSet<>();

    static {
        releaseIds.add(1);
        releaseIds.add(2);
        releaseIds.add(3);
        releaseIds.add(4);
        releaseIds.add(5);
        releaseIds.add(6);
        releaseIds.add(7);
        releaseIds.add(8);
        releaseIds.add(9);
        releaseIds.add(10);
        releaseIds.add(11);
        releaseIds.add(12);
        releaseIds.add(13);
        releaseIds.add(16);
        releaseIds.add(17);
        releaseIds.add(19);
        releaseIds.add(23);
        releaseIds.add(29);
        releaseIds.add(21);
        releaseIds.add(14);
        releaseIds.add(22);
        releaseIds.add(18);
        releaseIds.add(28);
        releaseIds.add(33);
        releaseIds.add(30);
        releaseIds.add(25);
        releaseIds.add(35);
        releaseIds.add(20);
        releaseIds.add(31);
        releaseIds.add(26);
        releaseIds.add(34);
        releaseIds.add(36);
        releaseIds.add(32);
        releaseIds.add(42);
        releaseIds.add(43);
        releaseIds.add(38);
        releaseIds.add(44);
        releaseIds.add(40);
        releaseIds.add(37);
        releaseIds.add(51);
        releaseIds.add(39);
        releaseIds.add(41);
        releaseIds.add(48);
        releaseIds.add(45);
        releaseIds.add(46);
        releaseIds.add(59);
        releaseIds.add(60);
        releaseIds.add(54);
        releaseIds.add(47);
        releaseIds.add(62);
        releaseIds.add(65);
        releaseIds.add(64);
        releaseIds.add(68);
        releaseIds.add(69);
        releaseIds.add(70);
        releaseIds.add(71);
        releaseIds.add(72);
        releaseIds.add(61);
        releaseIds.add(57);
        releaseIds.add(49);
        releaseIds.add(50);
        releaseIds.add(67);
        releaseIds.add(73);
        releaseIds.add(77);
        releaseIds.add(56);
        releaseIds.add(74);
        releaseIds.add(53);
        releaseIds.add(66);
        releaseIds.add(55);
        releaseIds.add(58);
        releaseIds.add(63);
        releaseIds.add(78);
        releaseIds.add(88);
        releaseIds.add(80);
        releaseIds.add(86);
        releaseIds.add(87);
        releaseIds.add(79);
        releaseIds.add(89);
        releaseIds.add(76);
        releaseIds.add(84);
        releaseIds.add(93);
        releaseIds.add(92);
        releaseIds.add(52);
        releaseIds.add(91);
        releaseIds.add(99);
        releaseIds.add(83);
        releaseIds.add(98);
        releaseIds.add(81);
        releaseIds.add(82);
        releaseIds.add(95);
        releaseIds.add(100);
        releaseIds.add(90);
        releaseIds.add(97);
        releaseIds.add(101);
        releaseIds.add(113);
        releaseIds.add(109);
        releaseIds.add(110);
        releaseIds.add(85);
        releaseIds.add(115);
        releaseIds.add(75);
        releaseIds.add(106);
        releaseIds.add(111);
        releaseIds.add(112);
        releaseIds.add(103);
        releaseIds.add(102);
        releaseIds.add(107);
        releaseIds.add(94);
        releaseIds.add(204);
        releaseIds.add(202);
        releaseIds.add(119);
        releaseIds.add(201);
        releaseIds.add(96);
        releaseIds.add(203);
        releaseIds.add(116);
        releaseIds.add(117);
        releaseIds.add(118);
        releaseIds.add(207);
        releaseIds.add(208);
        releaseIds.add(105);
        releaseIds.add(108);
        releaseIds.add(114);

        // Adding an id anywhere in this releaseIds block makes it visible in both modes; adding it
        // only to debugIds limits it to debug mode.
        releaseIds.add(206);
        releaseIds.add(200);
        releaseIds.add(205);
        releaseIds.add(210);
        releaseIds.add(211);
        releaseIds.add(209);
        releaseIds.add(215);
        releaseIds.add(216);
        releaseIds.add(212);
        releaseIds.add(213);

        releaseIds.add(222);
        releaseIds.add(220);
        releaseIds.add(221);
        releaseIds.add(223);
        releaseIds.add(224);
        releaseIds.add(225);
        releaseIds.add(226);
        releaseIds.add(227);
        releaseIds.add(229);
        releaseIds.add(230);
        releaseIds.add(231);
        releaseIds.add(214);

        releaseIds.add(235);
        releaseIds.add(218);
        releaseIds.add(234);

        releaseIds.add(232);
        releaseIds.add(228);
        releaseIds.add(233);
        releaseIds.add(236);
        releaseIds.add(237);
        releaseIds.add(104);
        releaseIds.add(238);

        releaseIds.add(240);
        releaseIds.add(243);
        releaseIds.add(245);
        releaseIds.add(246);
        releaseIds.add(247);
        releaseIds.add(248);
        releaseIds.add(244);

        releaseIds.add(217);
        releaseIds.add(219);
        releaseIds.add(241);
        releaseIds.add(242);
        releaseIds.add(239);

        releaseIds.add(251);
        releaseIds.add(252);
        releaseIds.add(253);
        releaseIds.add(254);
        releaseIds.add(249);
        releaseIds.add(250);

        releaseIds.add(258);
        releaseIds.add(257);
        releaseIds.add(259);
        releaseIds.add(262);
        releaseIds.add(263);
        releaseIds.add(260);
        releaseIds.add(261);

        releaseIds.add(264);
        releaseIds.add(265);

        releaseIds.add(255);
        releaseIds.add(256);

        // None of these five ids appears in releaseIds; for example, 15 sits between release ids
        // 14 and 16 and passes only isDebug.
        debugIds.add(15);
        debugIds.add(24);
        debugIds.add(27);
        debugIds.add(266);
        debugIds.add(267);
    }

    /**
     * The int is boxed to Integer for contains. The result is the union of both sets: 266 returns
     * true here but false from isRelease, and an id in neither set, such as 0, returns false.
     */
    public static boolean isDebug(int productId) {
        return releaseIds.contains(productId) || debugIds.contains(productId);
    }

    public static boolean isRelease(int productId) {
        return releaseIds.contains(productId);
    }

    /**
     * The flag picks the rule: isShow(24, true) is true because 24 is a debug id, while isShow(24,
     * false) is false.
     */
    public static boolean isShow(int productId, boolean IS_DEBUG) {
        if (IS_DEBUG) return isDebug(productId);
        else return isRelease(productId);
    }

}
