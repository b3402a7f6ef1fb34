/*
 * Holds fixed lighting presets in a companion object: nine default HSI colours, a
 * colour-temperature table keyed by light-source name, an ordered list of those names, and a table
 * of device codes to model names. The temperature table is chosen once, at companion
 * initialisation, from the constant isRGB1 flag. libSources supplies the order in which the
 * table's keys can be walked.
 */
package unnamed

import android.graphics.Color

interface LightSourceLibrary {

    companion object {
        /**
         * Constant false, so the map below is always built from the second, 17-entry table.
         */
        val isRGB1: Boolean = false

        // Built fresh on each access
        val DEFAULT_HSI_COLOR: ArrayList<Int?>
            get() = arrayListOf<Int?>(
                Color.rgb(255, 0, 0),
                Color.rgb(255, 168, 0),  Color.rgb(254, 253, 0), Color.rgb(3, 255, 31),
                Color.rgb(3, 255, 255), Color.rgb(5, 168, 255), Color.rgb(216, 215, 216),
                Color.rgb(255, 217, 26), Color.rgb(255, 64, 26))

        //示例灯源库数据 色温范围
        val LIGHT_SOURCE_LIB_DATA_MAP: HashMap<String, IntArray> = if(isRGB1){
            // Alternative table used only when isRGB1 is true; it covers just the range from
            // TUNGSTEN_LAMP to SUNLIGHT_LAMP.
            hashMapOf(
                Pair("TUNGSTEN_LAMP", intArrayOf(2900, 3600, 3300)),
                Pair("STUDIO_LIGHT_LAMP", intArrayOf(3100, 3700, 3400)),
                Pair("MODELLING_LAMP", intArrayOf(3200, 3800, 3500)),
                Pair("WHITE_HALOGEN_LAMP", intArrayOf(4000, 4600, 4300)),
                Pair("HORIZON_LAMP", intArrayOf(4700, 5300, 5000)),
                Pair("WRITE_DAY", intArrayOf(5200, 5800, 5500)),
                Pair("5600_DYSPROSIUM_LAMP", intArrayOf(5300, 5900, 5600)),
                Pair("DYSPROSIUM_DAYLIGHT_LAMP", intArrayOf(5700, 6300, 6000)),
                Pair("SUNLIGHT_LAMP", intArrayOf(5900, 6500, 6200)),
                Pair("SUNLIGHT_LAMP", intArrayOf(6200, 6800, 6500)))
        }else{
            // Each array holds two bounds and a value between them. For SUNRISE_SET the bounds are
            // 1500 and 2100, with 1800 at their midpoint. Every entry follows this pattern except
            // BLUE_SKY_LAMP, whose third value equals its 10000 upper bound.
            hashMapOf(
                Pair("SUNRISE_SET", intArrayOf(1500, 2100, 1800)),
                Pair("CAND_LELIGHT", intArrayOf(1600, 2200, 1900)),
                Pair("HIGH_PRESSURESODIUM_LAMP", intArrayOf(1900, 2500, 2200)),
                Pair("WARM_WHITE_HALOGEN_LAMP", intArrayOf(2400, 3000, 2700)),
                Pair("TUNGSTEN_LAMP", intArrayOf(2900, 3500, 3200)),
                Pair("STUDIO_LIGHT_LAMP", intArrayOf(3000, 3600, 3300)),
                Pair("MODELLING_LAMP", intArrayOf(3100, 3700, 3400)),
                Pair("WHITE_HALOGEN_LAMP", intArrayOf(4000, 4600, 4300)),
                Pair("HORIZON_LAMP", intArrayOf(4700, 5300, 5000)),
                Pair("WRITE_DAY", intArrayOf(5200, 5800, 5500)),
                Pair("5600_DYSPROSIUM_LAMP", intArrayOf(5300, 5900, 5600)),
                Pair("DYSPROSIUM_DAYLIGHT_LAMP", intArrayOf(5700, 6300, 6000)),
                Pair("XENON_SHORT_LAMP", intArrayOf(5900, 6500, 6200)),
                Pair("SUNLIGHT_LAMP", intArrayOf(6200, 6800, 6500)),
                Pair("OVERCAST_SKY_LAMP", intArrayOf(6700, 7300, 7000)),
                Pair("MOONBEAMS_LAMP", intArrayOf(7700, 8300, 8000)),
                Pair("BLUE_SKY_LAMP", intArrayOf(9700, 10000, 10000)))
        }

        /**
         * Holds the same 17 keys as the active table, in ascending temperature order. HashMap
         * iteration order is unspecified, so this list provides the stable ordering.
         */
        val libSources: List<String> =
            mutableListOf<String>("SUNRISE_SET", "CAND_LELIGHT", "HIGH_PRESSURESODIUM_LAMP",
                "WARM_WHITE_HALOGEN_LAMP", "TUNGSTEN_LAMP", "STUDIO_LIGHT_LAMP",
                "MODELLING_LAMP", "WHITE_HALOGEN_LAMP",
                "HORIZON_LAMP", "WRITE_DAY", "5600_DYSPROSIUM_LAMP",
                "DYSPROSIUM_DAYLIGHT_LAMP", "XENON_SHORT_LAMP", "SUNLIGHT_LAMP",
                "OVERCAST_SKY_LAMP", "MOONBEAMS_LAMP", "BLUE_SKY_LAMP")

        /**
         * Read-only lookup from eight-digit code strings to model names; get returns null for an
         * unknown code.
         */
        val NEW_DEVICES_MAP: Map<String, String> = mapOf<String,String>("20200015" to "RGB1",
            "20210012" to "CB60 RGB","20200049" to "RGB1200","20210007" to "RGB C80",
            "20210018" to "BH-30S RGB","20210037" to "CB200B","20220057" to "SL90 Pro",
            "20210034" to "MS60B","20210035" to "MS60C","20220014" to "CB60B")
    }

}
