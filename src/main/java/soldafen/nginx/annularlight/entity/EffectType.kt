/*
 * Defines two numbering schemes for the same nineteen effects: raw mode codes 1 to 19 and offset
 * codes 10000 to 10018. Each scheme has its own lookup function that maps a code to a per-effect
 * length. Both functions return 0 for any code they do not match, so a caller must use the
 * function that fits the scheme its code comes from. The SCENE lists are fixed, ordered sets of
 * raw codes that callers read straight from this object.
 */
package soldafen.nginx.annularlight.entity

object EffectType {
    /**
     * Raw mode codes, numbered 1 to 19 with no gaps. getDataLengthByRawEffectType and every SCENE
     * list use these.
     */
    const val EFFECT_MODE_FLASH = 1;
    const val EFFECT_MODE_PAPARAZZI = 2;
    const val EFFECT_MODE_BAD_LIGHT = 3;
    const val EFFECT_MODE_BOOM = 4;
    const val EFFECT_MODE_ELECTROWE = 5;
    const val EFFECT_MODE_FLICKER_CT = 6;
    const val EFFECT_MODE_FLICKER_H = 7;
    const val EFFECT_MODE_PLUSE_CT = 8;
    const val EFFECT_MODE_PLUSE_H = 9;
    const val EFFECT_MODE_POLICE_CAR = 10;
    const val EFFECT_MODE_CANDLE = 11;
    const val EFFECT_MODE_LOOP_H = 12;
    const val EFFECT_MODE_LOOP_CT = 13;
    const val EFFECT_MODE_LOOP_B = 14;
    const val EFFECT_MODE_SCREEN = 15;
    const val EFFECT_MODE_FIREWORKS = 16;
    const val EFFECT_MODE_PARTY = 17;
    const val EFFECT_MODE_MUSIC = 18;
    const val EFFECT_MODE_MUSIC_FOLLOW = 19;

    /**
     * Neither lookup function matches these two codes, so both return 0 for them.
     */
    const val EFFECT_MODE_OLD = 139;
    const val EFFECT_MODE_NEW = 145;

    /**
     * Each offset code is its raw counterpart plus 9999; for example, FLASH 10000 = 1 + 9999 and
     * MUSIC_FOLLOW 10018 = 19 + 9999.
     */
    const val FLASH = 10000;
    const val PAPARAZZI = 10001;
    const val BAD_LIGHT = 10002;
    const val BOOM = 10003;
    const val ELECTROWE = 10004;
    const val FLICKER_CT = 10005;
    const val FLICKER_H = 10006;
    const val PLUSE_CT = 10007;
    const val PLUSE_H = 10008;
    const val POLICE_CAR = 10009;
    const val CANDLE = 10010;
    const val LOOP_H = 10011;
    const val LOOP_CT = 10012;
    const val LOOP_B = 10013;
    const val SCREEN = 10014;
    const val FIREWORKS = 10015;
    const val PARTY = 10016;
    const val MUSIC = 10017;
    const val MUSIC_FOLLOW = 10018;

    @JvmStatic
    fun getDataLength(effectType: Int):Int {
        // For example, BOOM (10003) gives 6, but passing the raw code 4 falls through to else and
        // gives 0.
        return when(effectType) {
            FLASH, POLICE_CAR, PARTY -> 4
            PAPARAZZI, BAD_LIGHT, FLICKER_CT, PLUSE_CT, LOOP_CT, FIREWORKS -> 5
            BOOM, ELECTROWE, FLICKER_H, PLUSE_H, SCREEN -> 6
            CANDLE, LOOP_H -> 7
            LOOP_B -> 8
            MUSIC -> 2
            MUSIC_FOLLOW -> 7
            else -> 0
        }
    }

    @JvmStatic
    fun getDataLengthByRawEffectType(rawEffectType: Int):Int {
        // For each matching pair of codes this gives the same length as getDataLength; here
        // MUSIC_FOLLOW shares the 7 branch instead of having its own line.
        return when(rawEffectType) {
            EFFECT_MODE_FLASH, EFFECT_MODE_POLICE_CAR, EFFECT_MODE_PARTY -> 4
            EFFECT_MODE_PAPARAZZI, EFFECT_MODE_BAD_LIGHT, EFFECT_MODE_FLICKER_CT, EFFECT_MODE_PLUSE_CT, EFFECT_MODE_LOOP_CT, EFFECT_MODE_FIREWORKS -> 5
            EFFECT_MODE_BOOM, EFFECT_MODE_ELECTROWE, EFFECT_MODE_FLICKER_H, EFFECT_MODE_PLUSE_H, EFFECT_MODE_SCREEN -> 6
            EFFECT_MODE_CANDLE, EFFECT_MODE_LOOP_H, EFFECT_MODE_MUSIC_FOLLOW -> 7
            EFFECT_MODE_LOOP_B -> 8
            EFFECT_MODE_MUSIC -> 2
            else -> 0
        }
    }

    /**
     * arrayListOf builds mutable lists that are shared through this object, so a caller that
     * changes one changes it for every other reader.
     */
    val SCENE_9_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN
    )

    /**
     * Holds the same nine codes, in the same order, as SCENE_9_LIST, but as a separate list
     * object.
     */
    val SCENE_10_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN)

    /**
     * Twelve codes in ascending order: the SCENE_9_LIST codes plus CANDLE, LOOP_CT and FIREWORKS.
     */
    val SCENE_12_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_CANDLE,
        EFFECT_MODE_LOOP_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN,
        EFFECT_MODE_FIREWORKS)

    /**
     * SCENE_12_LIST with MUSIC added at the end.
     */
    val SCENE_13_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_CANDLE,
        EFFECT_MODE_LOOP_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN,
        EFFECT_MODE_FIREWORKS,
        EFFECT_MODE_MUSIC)

    /**
     * Every raw code from 1 through 17, in ascending order.
     */
    val SCENE_17_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_FLICKER_H,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_PLUSE_H,
        EFFECT_MODE_POLICE_CAR,
        EFFECT_MODE_CANDLE,
        EFFECT_MODE_LOOP_H,
        EFFECT_MODE_LOOP_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN,
        EFFECT_MODE_FIREWORKS,
        EFFECT_MODE_PARTY
    )

    /**
     * Every raw code from 1 through 18.
     */
    val SCENE_18_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_FLICKER_H,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_PLUSE_H,
        EFFECT_MODE_POLICE_CAR,
        EFFECT_MODE_CANDLE,
        EFFECT_MODE_LOOP_H,
        EFFECT_MODE_LOOP_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN,
        EFFECT_MODE_FIREWORKS,
        EFFECT_MODE_PARTY,
        EFFECT_MODE_MUSIC
    )

    /**
     * Codes 1 through 17 followed by MUSIC_FOLLOW (19); MUSIC (18) is left out, so the list has 18
     * entries.
     */
    val SCENE_19_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_FLICKER_H,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_PLUSE_H,
        EFFECT_MODE_POLICE_CAR,
        EFFECT_MODE_CANDLE,
        EFFECT_MODE_LOOP_H,
        EFFECT_MODE_LOOP_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN,
        EFFECT_MODE_FIREWORKS,
        EFFECT_MODE_PARTY,
        EFFECT_MODE_MUSIC_FOLLOW
    )
}
