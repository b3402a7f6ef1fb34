/*
 * Holds preset color lists for the Pixel12 effects. Each entry is built through PixelEffectColor's
 * nullable constructor, so every null argument takes that class's default (cct 55, gm 50, hue 210,
 * saturation 100). Mode 1 entries give an HSI hue at full saturation, mode 0 entries give CCT 55
 * with gm 50, and mode 2 is the black mode. Within each list the index argument runs 0, 1, 2 in
 * list order.
 */
package soldafen.nginx.annularlight.entity

class Pixel12DefaultColors {

    companion object {

        /**
         * Eight HSI hues from 0 to 310 with indexes 0 to 7. The list and its elements are mutable
         * and shared by every reader, so a caller that edits them changes the default for
         * everyone; PixelEffectColor.clone() gives a separate copy.
         */
        val DEFAULT_BLOCK_COLOR_LIST = arrayListOf<PixelEffectColor>(
            PixelEffectColor(1, null, null, 0, 100, 0), PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 60, 100, 2), PixelEffectColor(1, null, null, 120, 100, 3),
            PixelEffectColor(1, null, null, 180, 100, 4), PixelEffectColor(1, null, null, 240, 100, 5),
            PixelEffectColor(1, null, null, 270, 100, 6), PixelEffectColor(1, null, null, 310, 100, 7)
        )

        val DEFAULT_BLOCK_FIRE_COLOR = PixelEffectColor(1, null, null, 30, 100, 0)

        /**
         * Mode 2 is MODE_BLACK, yet the null fields still become cct 55, gm 50, hue 210 and
         * saturation 100.
         */
        val DEFAULT_BLOCK_FIRE_BG_COLOR = PixelEffectColor(2, null, null, null, null, 0)

        val DEFAULT_BLOCK_SINGLE_MOVING_ONE_WAY_LIST = arrayListOf<PixelEffectColor>(
            PixelEffectColor(1, null, null, 0, 100, 0), PixelEffectColor(0, 55, 50, null, null, 1),
            PixelEffectColor(0, 55, 50, null, null, 2), PixelEffectColor(0, 55, 50, null, null, 3)
        )

        val DEFAULT_BLOCK_SINGLE_MOVING_TWO_WAY_LIST = arrayListOf<PixelEffectColor>(
            PixelEffectColor(1, null, null, 0, 100, 0), PixelEffectColor(0, 55, 50, null, null, 1),
            PixelEffectColor(0, 55, 50, null, null, 2), PixelEffectColor(1, null, null, 300, 100, 3)
        )

        val DEFAULT_BLOCK_TWO_MOVING_ONE_WAY_LIST = arrayListOf<PixelEffectColor>(
            PixelEffectColor(1, null, null, 60, 100, 0), PixelEffectColor(1, null, null, 0, 100, 1),
            PixelEffectColor(0, 55, 50, null, null, 2), PixelEffectColor(0, 55, 50, null, null, 3)
        )

        val DEFAULT_BLOCK_TWO_MOVING_TWO_WAY_LIST = arrayListOf<PixelEffectColor>(
            PixelEffectColor(1, null, null, 60, 100, 0), PixelEffectColor(1, null, null, 0, 100, 1),
            PixelEffectColor(1, null, null, 240, 100, 2), PixelEffectColor(1, null, null, 300, 100, 3)
        )

        val DEFAULT_BLOCK_THREE_MOVING_LIST = arrayListOf<PixelEffectColor>(
            PixelEffectColor(1, null, null, 120, 100, 0), PixelEffectColor(1, null, null, 60, 100, 1),
            PixelEffectColor(1, null, null, 0, 100, 2), PixelEffectColor(0, 55, 50, null, null, 3)
        )

        /**
         * Holds the same eight values as DEFAULT_BLOCK_COLOR_LIST but is a separate list instance,
         * so edits to one do not reach the other.
         */
        val DEFAULT_BLOCK_COLOR_TAILING_LIST = arrayListOf<PixelEffectColor>(
            PixelEffectColor(1, null, null, 0, 100, 0), PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 60, 100, 2), PixelEffectColor(1, null, null, 120, 100, 3),
            PixelEffectColor(1, null, null, 180, 100, 4), PixelEffectColor(1, null, null, 240, 100, 5),
            PixelEffectColor(1, null, null, 270, 100, 6), PixelEffectColor(1, null, null, 310, 100, 7)
        )

        val DEFAULT_BLOCK_COLOR_STACKING_LIST = arrayListOf<PixelEffectColor>(
            PixelEffectColor(1, null, null, 0, 100, 0), PixelEffectColor(1, null, null, 60, 100, 1),
            PixelEffectColor(1, null, null, 120, 100, 2), PixelEffectColor(1, null, null, 180, 100, 3)
        )

        val DEFAULT_BLOCK_COLOR_STACKING_BG = PixelEffectColor(0, 55, 50, null, null, 0)

        /**
         * The AP600C set has four HSI entries, while the AP300C set below holds only the first two
         * of them (hues 45 and 60).
         */
        val DEFAULT_BLOCK_PIXEL_SPACING_LIST_AP600C = arrayListOf<PixelEffectColor>(
            PixelEffectColor(1, null, null, 45, 100, 0), PixelEffectColor(1, null, null, 60, 100, 1),
            PixelEffectColor(1, null, null, 90, 100, 2), PixelEffectColor(1, null, null, 180, 100, 3)
        )

        val DEFAULT_BLOCK_PIXEL_SPACING_LIST_AP300C = arrayListOf<PixelEffectColor>(
            PixelEffectColor(1, null, null, 45, 100, 0), PixelEffectColor(1, null, null, 60, 100, 1)
        )

        val DEFAULT_BLOCK_PIXEL_SPACING_BG = PixelEffectColor(2, null, null, null, null, 0)

    }

}
