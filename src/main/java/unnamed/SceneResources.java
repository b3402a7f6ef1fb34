/*
 * Holds fixed lookup tables for lighting scenes and turns a scene code back into a localized
 * display name. Six families of three parallel int arrays (string resource, drawable resource,
 * numeric code) are built once in the static initializer. Each family is a different selection of
 * scenes, and some end with a music entry. A caller picks one family and uses the same index in
 * all three arrays to get a scene's label, icon and code, and can later pass a code to
 * getSceneName to get the label again. The switch in getSceneName repeats the code-to-string
 * pairing of the arrays by hand, so adding a scene means changing both places.
 */
package unnamed;

import android.content.Context;

import soldafen.nginx.annularlight.R;

/**
 * Only static members are declared, so callers read the tables and call getSceneName without an
 * instance; the arrays are filled when the class is first initialized, before any access can see
 * them.
 */
public class SceneResources {

    /**
     * Main selection of 17 scenes; together with sceneIconIds and sceneCodes at the same index it
     * forms one table.
     */
    public static int[] sceneNameIds;
    public static int[] sceneIconIds;
    public static int[] sceneCodes;

    /**
     * The same 17 scenes in the same order plus a trailing music entry, 18 in all.
     */
    public static int[] sceneNameIdsWithMusic;
    public static int[] sceneIconIdsWithMusic;
    public static int[] sceneCodesWithMusic;

    /**
     * Nine-scene selection taken from the main list with several scenes left out.
     */
    public static int[] subsetSceneNameIds;
    public static int[] subsetSceneIconIds;
    public static int[] subsetSceneCodes;

    /**
     * Twelve-scene selection; it keeps candle, loop_ct and fireworks, which the nine-scene subset
     * drops.
     */
    public static int[] shortSceneNameIds;
    public static int[] shortSceneIconIds;
    public static int[] shortSceneCodes;

    /**
     * The twelve short scenes followed by the music entry, 13 in all.
     */
    public static int[] extendedSceneNameIds;
    public static int[] extendedSceneIconIds;
    public static int[] extendedSceneCodes;

    /**
     * The names and icons here hold the same 18 entries as the WithMusic arrays, while
     * altSceneCodes supplies the codes for this family.
     */
    public static int[] allSceneNameIds;
    public static int[] allSceneIconIds;
    public static int[] altSceneCodes;

    static {

        // Each name array lines up index by index with its icon and code arrays
        sceneNameIds = new int[]{ R.string.control_scene_flash, R.string.control_scene_paparazzi,
                R.string.control_scene_bad_light, R.string.control_scene_boom, R.string.control_scene_electrowe,
                R.string.control_scene_flicker_ct, R.string.control_scene_flicker_h, R.string.control_scene_plush_ct,
                R.string.control_scene_plush_h, R.string.control_scene_police_car, R.string.control_scene_candle,
                R.string.control_scene_loop_h, R.string.control_scene_loop_ct, R.string.control_scene_loop_b,
                R.string.TV_Screen, R.string.control_scene_fireworks, R.string.control_scene_party,
        };

        // Worked index: position 14 gives selector_control_screen, which pairs with the TV_Screen
        // name and code 0x271E.
        sceneIconIds = new int[]{ R.drawable.selector_control_flash, R.drawable.selector_control_paparazzi,
                R.drawable.selector_control_bad_light, R.drawable.selector_control_boom, R.drawable.selector_control_electrowe,
                R.drawable.selector_control_flicker_ct, R.drawable.selector_control_flicker_h, R.drawable.selector_control_pluse_ct,
                R.drawable.selector_control_plush_h, R.drawable.selector_control_police_car, R.drawable.selector_control_candle,
                R.drawable.selector_control_loop_h, R.drawable.selector_control_loop_ct, R.drawable.selector_control_loop_b,
                R.drawable.selector_control_screen, R.drawable.selector_control_fireworks, R.drawable.selector_control_party,
        };

        // Codes count up by one from 0x2710 (10000) to 0x2720 (10016). In this list the code at
        // index i is therefore 0x2710 + i, but the shorter lists skip codes and do not keep that
        // rule.
        sceneCodes = new int[]{ 0x2710, 0x2711, 0x2712, 0x2713, 0x2714, 0x2715, 0x2716, 0x2717, 0x2718, 0x2719, 0x271A, 0x271B, 0x271C, 0x271D, 0x271E, 0x271F, 0x2720,
        };

        sceneNameIdsWithMusic = new int[]{ R.string.control_scene_flash, R.string.control_scene_paparazzi,
                R.string.control_scene_bad_light, R.string.control_scene_boom, R.string.control_scene_electrowe,
                R.string.control_scene_flicker_ct, R.string.control_scene_flicker_h, R.string.control_scene_plush_ct,
                R.string.control_scene_plush_h, R.string.control_scene_police_car, R.string.control_scene_candle,
                R.string.control_scene_loop_h, R.string.control_scene_loop_ct, R.string.control_scene_loop_b,
                R.string.TV_Screen, R.string.control_scene_fireworks, R.string.control_scene_party, R.string.control_scene_music,
        };

        sceneIconIdsWithMusic = new int[]{ R.drawable.selector_control_flash, R.drawable.selector_control_paparazzi,
                R.drawable.selector_control_bad_light, R.drawable.selector_control_boom, R.drawable.selector_control_electrowe,
                R.drawable.selector_control_flicker_ct, R.drawable.selector_control_flicker_h, R.drawable.selector_control_pluse_ct,
                R.drawable.selector_control_plush_h, R.drawable.selector_control_police_car, R.drawable.selector_control_candle,
                R.drawable.selector_control_loop_h, R.drawable.selector_control_loop_ct, R.drawable.selector_control_loop_b,
                R.drawable.selector_control_screen, R.drawable.selector_control_fireworks, R.drawable.selector_control_party,
                R.drawable.selector_control_music,
        };

        // Appends 0x2721 (10017) for the music entry, the code that getSceneName maps to the music
        // label.
        sceneCodesWithMusic = new int[]{ 0x2710, 0x2711, 0x2712, 0x2713, 0x2714, 0x2715, 0x2716, 0x2717, 0x2718, 0x2719, 0x271A, 0x271B, 0x271C, 0x271D, 0x271E, 0x271F, 0x2720, 0x2721,
        };

        // Leaves out flicker_h, plush_h, police_car, candle, loop_h, loop_ct, fireworks and party,
        // so the nine entries are not contiguous in the main list.
        subsetSceneNameIds = new int[]{ R.string.control_scene_flash, R.string.control_scene_paparazzi,
                R.string.control_scene_bad_light, R.string.control_scene_boom, R.string.control_scene_electrowe,
                R.string.control_scene_flicker_ct, R.string.control_scene_plush_ct,
                R.string.control_scene_loop_b, R.string.TV_Screen, };

        subsetSceneIconIds = new int[]{ R.drawable.selector_control_flash, R.drawable.selector_control_paparazzi,
                R.drawable.selector_control_bad_light, R.drawable.selector_control_boom, R.drawable.selector_control_electrowe,
                R.drawable.selector_control_flicker_ct, R.drawable.selector_control_pluse_ct,
                R.drawable.selector_control_loop_b, R.drawable.selector_control_screen, };

        // Codes are chosen to match the names above rather than counted. Index 6 is plush_ct
        // paired with 0x2717 because flicker_h (0x2716) is skipped, so here the code no longer
        // equals 0x2710 plus the index.
        subsetSceneCodes = new int[]{ 0x2710, 0x2711, 0x2712, 0x2713, 0x2714, 0x2715, 0x2717,
                0x271D, 0x271E, };

        shortSceneNameIds = new int[]{ R.string.control_scene_flash, R.string.control_scene_paparazzi,
                R.string.control_scene_bad_light, R.string.control_scene_boom, R.string.control_scene_electrowe,
                R.string.control_scene_flicker_ct, R.string.control_scene_plush_ct, R.string.control_scene_candle,
                R.string.control_scene_loop_ct, R.string.control_scene_loop_b, R.string.TV_Screen, R.string.control_scene_fireworks
        };

        shortSceneIconIds = new int[]{ R.drawable.selector_control_flash, R.drawable.selector_control_paparazzi,
                R.drawable.selector_control_bad_light, R.drawable.selector_control_boom, R.drawable.selector_control_electrowe,
                R.drawable.selector_control_flicker_ct, R.drawable.selector_control_pluse_ct, R.drawable.selector_control_candle,
                R.drawable.selector_control_loop_ct, R.drawable.selector_control_loop_b, R.drawable.selector_control_screen,
                R.drawable.selector_control_fireworks,
        };

        // Worked pairing: index 7 is candle with 0x271A and index 8 is loop_ct with 0x271C,
        // matching the cases in getSceneName for those codes.
        shortSceneCodes = new int[]{ 0x2710, 0x2711, 0x2712, 0x2713, 0x2714, 0x2715, 0x2717,
                0x271A, 0x271C, 0x271D, 0x271E, 0x271F,
        };

        extendedSceneNameIds = new int[]{ R.string.control_scene_flash, R.string.control_scene_paparazzi,
                R.string.control_scene_bad_light, R.string.control_scene_boom, R.string.control_scene_electrowe,
                R.string.control_scene_flicker_ct, R.string.control_scene_plush_ct, R.string.control_scene_candle,
                R.string.control_scene_loop_ct, R.string.control_scene_loop_b, R.string.TV_Screen, R.string.control_scene_fireworks,
                R.string.control_scene_music,
        };

        extendedSceneIconIds = new int[]{ R.drawable.selector_control_flash, R.drawable.selector_control_paparazzi,
                R.drawable.selector_control_bad_light, R.drawable.selector_control_boom, R.drawable.selector_control_electrowe,
                R.drawable.selector_control_flicker_ct, R.drawable.selector_control_pluse_ct, R.drawable.selector_control_candle,
                R.drawable.selector_control_loop_ct, R.drawable.selector_control_loop_b, R.drawable.selector_control_screen,
                R.drawable.selector_control_fireworks, R.drawable.selector_control_music,
        };

        // The same twelve codes as shortSceneCodes with 0x2721 appended for the music entry,
        // keeping the length at 13 to match the name and icon arrays.
        extendedSceneCodes = new int[]{ 0x2710, 0x2711, 0x2712, 0x2713, 0x2714, 0x2715, 0x2717,
                0x271A, 0x271C, 0x271D, 0x271E, 0x271F, 0x2721,
        };

        allSceneNameIds = new int[]{ R.string.control_scene_flash, R.string.control_scene_paparazzi,
                R.string.control_scene_bad_light, R.string.control_scene_boom, R.string.control_scene_electrowe,
                R.string.control_scene_flicker_ct, R.string.control_scene_flicker_h, R.string.control_scene_plush_ct,
                R.string.control_scene_plush_h, R.string.control_scene_police_car, R.string.control_scene_candle,
                R.string.control_scene_loop_h, R.string.control_scene_loop_ct, R.string.control_scene_loop_b,
                R.string.TV_Screen, R.string.control_scene_fireworks, R.string.control_scene_party, R.string.control_scene_music,
        };

        allSceneIconIds = new int[]{ R.drawable.selector_control_flash, R.drawable.selector_control_paparazzi,
                R.drawable.selector_control_bad_light, R.drawable.selector_control_boom, R.drawable.selector_control_electrowe,
                R.drawable.selector_control_flicker_ct, R.drawable.selector_control_flicker_h, R.drawable.selector_control_pluse_ct,
                R.drawable.selector_control_plush_h, R.drawable.selector_control_police_car, R.drawable.selector_control_candle,
                R.drawable.selector_control_loop_h, R.drawable.selector_control_loop_ct, R.drawable.selector_control_loop_b,
                R.drawable.selector_control_screen, R.drawable.selector_control_fireworks, R.drawable.selector_control_party,
                R.drawable.selector_control_music,
        };

        // The first 17 codes equal sceneCodes, and the array ends with 0x2722, giving 18 entries
        // to match allSceneNameIds and allSceneIconIds.
        altSceneCodes = new int[]{ 0x2710, 0x2711, 0x2712, 0x2713, 0x2714, 0x2715, 0x2716, 0x2717, 0x2718, 0x2719, 0x271A, 0x271B, 0x271C, 0x271D, 0x271E, 0x271F, 0x2720, 0x2722,
        };
    }

    /**
     * Resolves a scene code to its localized label by looking up the matching string resource
     * through the context. Any code without a case returns the flash label rather than null or an
     * exception. The context must be non-null because every path calls getResources on it.
     */
    public static String getSceneName(Context context, int sceneCode) {
        // Preset to the flash label so that a code with no matching case falls through the switch
        // and still returns a usable string.
        String sceneName = context.getResources().getString(R.string.control_scene_flash);

        // Example: 0x271E (10014) selects TV_Screen, and 0x2710 selects flash, the same string as
        // the preset. A value such as 0 or -1 matches no case, so the method returns the flash
        // label.
        switch (sceneCode) {
            case 0x2710:
                sceneName = context.getResources().getString(R.string.control_scene_flash);
                break;

            case 0x2711:
                sceneName = context.getResources().getString(R.string.control_scene_paparazzi);
                break;

            case 0x2712:
                sceneName = context.getResources().getString(R.string.control_scene_bad_light);
                break;

            case 0x2713:
                sceneName = context.getResources().getString(R.string.control_scene_boom);
                break;

            case 0x2714:
                sceneName = context.getResources().getString(R.string.control_scene_electrowe);
                break;

            case 0x2715:
                sceneName = context.getResources().getString(R.string.control_scene_flicker_ct);
                break;

            case 0x2716:
                sceneName = context.getResources().getString(R.string.control_scene_flicker_h);
                break;

            case 0x2717:
                sceneName = context.getResources().getString(R.string.control_scene_plush_ct);
                break;

            case 0x2718:
                sceneName = context.getResources().getString(R.string.control_scene_plush_h);
                break;

            case 0x2719:
                sceneName = context.getResources().getString(R.string.control_scene_police_car);
                break;

            case 0x271A:
                sceneName = context.getResources().getString(R.string.control_scene_candle);
                break;

            case 0x271B:
                sceneName = context.getResources().getString(R.string.control_scene_loop_h);
                break;

            case 0x271C:
                sceneName = context.getResources().getString(R.string.control_scene_loop_ct);
                break;

            case 0x271D:
                sceneName = context.getResources().getString(R.string.control_scene_loop_b);
                break;

            case 0x271E:
                sceneName = context.getResources().getString(R.string.TV_Screen);
                break;

            case 0x271F:
                sceneName = context.getResources().getString(R.string.control_scene_fireworks);
                break;

            case 0x2720:
                sceneName = context.getResources().getString(R.string.control_scene_party);
                break;

            // 0x2721 is the code that sceneCodesWithMusic and extendedSceneCodes give their music
            // entry, and it is the only case outside the 0x2710 to 0x2720 run.
            case 0x2721:
                sceneName = context.getResources().getString(R.string.control_scene_music);
                break;
        }
        // Exactly one string lookup happens after the preset, so each call reads resources at most
        // twice and the result reflects the context's current locale.
        return sceneName;
    }
}
