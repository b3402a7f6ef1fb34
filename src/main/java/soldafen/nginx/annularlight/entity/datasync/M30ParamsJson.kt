/*
 * Parcelable record of switch, brightness, cct and mode settings, with three fixed tables of
 * allowed cold, natural and warm cct values. The companion exposes each table's bounds and maps a
 * value to its position within whichever table holds it.
 */
package soldafen.nginx.annularlight.entity.datasync

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class M30ParamsJson(
    var switchStatus: Int = 0,
    var brightness: Int = 1,
    var cct: Int = 3,
    var currentMode: Int = 1,
    var isOldDevice: Boolean = false,
    var cctColdValue: Int = 55,
    var cctNatureValue: Int = 40,
    var cctWarmValue: Int = 27,
) : Parcelable {

    companion object {
        /**
         * The three tables share no value, so at most one branch of the when below can match.
         */
        val CCT_COLD = listOf(49, 51, 53, 55)
        val CCT_NATURAL = listOf(40, 42, 44, 46, 48)
        val CCT_WARM = listOf(27, 29, 31, 33, 35, 37, 39)

        /**
         * Each bound falls back to 0 only for an empty table; with these fixed lists, warm spans
         * 27 to 39.
         */
        val cctWarmMaxValue: Int
            get() = CCT_WARM.maxOrNull() ?: 0

        val cctWarmMinValue: Int
            get() = CCT_WARM.minOrNull() ?: 0
        val cctColdMaxValue: Int
            get() = CCT_COLD.maxOrNull() ?: 0
        val cctColdMinValue: Int
            get() = CCT_COLD.minOrNull() ?: 0
        val cctNaturalMaxValue: Int
            get() = CCT_NATURAL.maxOrNull() ?: 0
        val cctNaturalMinValue: Int
            get() = CCT_NATURAL.minOrNull() ?: 0

        /**
         * Returns the position inside the matching table, not a global index, so 27 and 40 both
         * give 0; e.g. 33 is warm index 3, and 50, in no table, also gives 0.
         */
        fun getCctIndex(value: Int): Int {
            when (value) {
                in CCT_WARM -> {
                    CCT_WARM.indexOf(value).apply {
                        return if (this < 0) {
                            0
                        } else {
                            this
                        }
                    }
                }

                in CCT_NATURAL -> {
                    CCT_NATURAL.indexOf(value).apply {
                        return if (this < 0) {
                            0
                        } else {
                            this
                        }
                    }
                }

                in CCT_COLD -> {
                    CCT_COLD.indexOf(value).apply {
                        return if (this < 0) {
                            0
                        } else {
                            this
                        }
                    }
                }

                else -> {
                    return 0
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
