/*
 * Holds one settings object per pixel lighting effect, and each object is built with its starting
 * values when the cache is created. Every effect class except Fire keeps a colorList. Its setter
 * copies the incoming elements into the list the property already owns, so anyone holding that
 * list keeps seeing its current contents. Those classes also carry shared companion lists, either
 * one default or a ONE_WAY/TWO_WAY pair, which the setter would copy from rather than alias. Each
 * instance's starting list is written out again in init instead of being read from the companion.
 * Fire instead points straight at its companion colors.
 */
package soldafen.nginx.annularlight.entity

import android.util.Range
import java.util.ArrayList

/**
 * 像素灯效缓存
 *
 */
class PixelEffectPageCache {

    /**
     * Each effect object is created eagerly along with the cache, and these are var properties. A
     * whole effect can therefore be swapped by assigning a new instance, but code still holding
     * the old instance will not see the swap.
     */
    var colorReplacement: ColorReplacement = ColorReplacement()
    var colorAlternate: ColorAlternate = ColorAlternate()
    var singleColorMoving: SingleColorMoving = SingleColorMoving()
    var twoColorMoving: TwoColorMoving = TwoColorMoving()
    var threeColorMoving: ThreeColorMoving = ThreeColorMoving()
    var colorful: Colorful = Colorful()
    var fire: Fire = Fire()
    var colorGradient: ColorGradient = ColorGradient()
    var trail: Trail = Trail()
    var colorShift: ColorShift = ColorShift()

    /**
     * 单色渐变
     */
    class ColorGradient {

        var sectionType: Int = 0
        // The explicit getter only returns the stored value, which is the same as the default
        // accessor; the same applies to the matching getters in the other classes.
        var brightness: Int = 50
            get() = field
        // Starts at 4, matching the four entries init puts in colorList. Nothing in this class
        // keeps the two in step when either one later changes.
        var colorNumber: Int = 4
        var speed: Int = 20
        // Declared as 0, but init sets it to 1, so a new instance reports 1.
        var direction: Int = 0  // 左右
        // Init assigns STOP again, the same as this declared value, so every new instance starts
        // stopped.
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf()
            set(value) {
                // Copies into the list this property already owns instead of swapping it, so a
                // reference taken from the getter stays valid and sees every later assignment.
                // Assigning that same list back keeps its contents, because value is copied first.
                val items = ArrayList(value)
                // The copy is shallow: the PixelEffectColor objects are shared with the list that
                // was passed in, so only list membership is kept separate.
                field.clear()
                field.addAll(items)
            }


        // Property initializers and init blocks run in textual order, so colorList already holds
        // its empty list when the setter runs here. The four entries equal the first four of
        // DEFAULT_COLOR_LIST.
        init {
            direction = 1
            runningStatus = RunningStatus.STOP
            // Every entry here passes 1 as the first argument, leaves the second and third null,
            // and sets the fourth and fifth. The last argument matches the entry's position in the
            // list, 0 through 3.
            colorList = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 60, 100, 2),
                PixelEffectColor(1, null, null, 120, 100, 3),
            )
        }

        companion object {

            /**
             * A single mutable list shared by all instances. Passing it to the colorList setter
             * copies it, but adding to or removing from it directly changes what every later
             * assignment receives. Its eight entries carry indexes 0 to 7.
             */
            val DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 60, 100, 2),
                PixelEffectColor(1, null, null, 120, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 240, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 310, 100, 7),
            )
        }

    }

    /**
     * 单色追逐
     */
    class Trail {

        var brightnessSatType: Int = 0
        var brightness: Int = 50
            get() = field
        var colorNumber: Int = 4
        var speed: Int = 20
        /**
         * As in ColorGradient, init overrides this 0 with 1.
         */
        var direction: Int = 0  // 左右
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf()
            set(value) {
                // Copies into the owned list, as ColorGradient.colorList does; assigning the same
                // list back keeps its contents.
                val items = ArrayList(value)
                field.clear()
                field.addAll(items)
            }

        /**
         * Gives the same starting values as ColorGradient: four entries identical to the first
         * four of DEFAULT_COLOR_LIST.
         */
        init {
            direction = 1
            runningStatus = RunningStatus.STOP
            colorList = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 60, 100, 2),
                PixelEffectColor(1, null, null, 120, 100, 3),
            )
        }

        companion object {

            /**
             * Identical to ColorGradient's default list, entry for entry, but a separate object,
             * so changing one does not touch the other.
             */
            val DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 60, 100, 2),
                PixelEffectColor(1, null, null, 120, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 240, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 310, 100, 7),
            )
        }
    }

    /**
     * 色彩渐变
     */
    class ColorShift {
        var brightness: Int = 50
            get() = field
        var colorNumber: Int = 4
        var speed: Int = 20
        var direction: Int = 0  // 左右
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf()
            set(value) {
                // Copies into the owned list, as ColorGradient.colorList does; assigning the same
                // list back keeps its contents.
                val items = ArrayList(value)
                field.clear()
                field.addAll(items)
            }


        /**
         * Gives the same start as Trail and ColorGradient; this class differs from them only in
         * lacking their extra Int field.
         */
        init {
            direction = 1
            runningStatus = RunningStatus.STOP
            colorList = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 60, 100, 2),
                PixelEffectColor(1, null, null, 120, 100, 3),
            )
        }

        companion object {

            val DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 60, 100, 2),
                PixelEffectColor(1, null, null, 120, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 240, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 310, 100, 7),
            )
        }
    }

    /**
     * 七彩
     */
    class Colorful {

        /**
         * This class has no colorNumber, so nothing here describes how many of the list's entries
         * are in use.
         */
        var brightness: Int = 50
            get() = field
        var speed: Int = 20
        var direction: Int = 0  // 左右
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf()
            set(value) {
                // Copies into the owned list, as ColorGradient.colorList does; assigning the same
                // list back keeps its contents.
                val items = ArrayList(value)
                field.clear()
                field.addAll(items)
            }


        init {
            direction = 1
            runningStatus = RunningStatus.STOP
            // Unlike the four-entry classes, the starting list holds all eight entries. The fourth
            // argument rises by 45 each step, from 0 to 315, and the list equals
            // DEFAULT_COLOR_LIST entry for entry.
            colorList = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 90, 100, 2),
                PixelEffectColor(1, null, null, 135, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 225, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 315, 100, 7),
            )
        }

        companion object {

            val DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 90, 100, 2),
                PixelEffectColor(1, null, null, 135, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 225, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 315, 100, 7),
            )
        }
    }

    /**
     * 追彩
     */
    class ColorAlternate {

        var transition: Int = 0
        var brightness: Int = 50
            get() = field
        var speed: Int = 20
        var direction: Int = 0  // 左右
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf()
            set(value) {
                // Copies into the owned list, as ColorGradient.colorList does; assigning the same
                // list back keeps its contents.
                val items = ArrayList(value)
                field.clear()
                field.addAll(items)
            }


        init {
            direction = 1
            runningStatus = RunningStatus.STOP
            // Entries come in equal pairs on the fourth argument (0, 0, 90, 90, 180, 180, 270,
            // 270), each with a distinct index. The list matches DEFAULT_COLOR_LIST.
            colorList = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 0, 100, 1),
                PixelEffectColor(1, null, null, 90, 100, 2),
                PixelEffectColor(1, null, null, 90, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 180, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 270, 100, 7),
            )
        }

        companion object {

            val DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 0, 100, 1),
                PixelEffectColor(1, null, null, 90, 100, 2),
                PixelEffectColor(1, null, null, 90, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 180, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 270, 100, 7),
            )
        }
    }

    /**
     * 单色移动
     */
    class SingleColorMoving {

        var movement: Int = 0
        var way: Int = 0
        /**
         * Declared as 0, as are backgroundBrightness and speed, but init sets them to 50, 50 and
         * 20, so those are the values a new instance has.
         */
        var colorBrightness: Int = 0
            get() = field
        var backgroundBrightness: Int = 0
        var speed: Int = 0
        var direction: Int = 0  // 左右
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf()
            set(value) {
                // Copies into the owned list, as ColorGradient.colorList does; assigning the same
                // list back keeps its contents.
                val items = ArrayList(value)
                field.clear()
                field.addAll(items)
            }


        /**
         * The starting list equals ONE_WAY_DEFAULT_COLOR_LIST. Entry 0 uses the first-argument-1
         * form and the other seven use the 0 form, which sets the second and third arguments and
         * leaves the fourth and fifth null.
         */
        init {
            colorBrightness = 50
            backgroundBrightness = 50
            speed = 20
            direction = 1
            runningStatus = RunningStatus.STOP
            colorList = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(0, 55, 50, null, null, 1),
                PixelEffectColor(0, 55, 50, null, null, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(0, 55, 50, null, null, 7),
            )
        }


        companion object {

            val ONE_WAY_DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(0, 55, 50, null, null, 1),
                PixelEffectColor(0, 55, 50, null, null, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(0, 55, 50, null, null, 7),
            )

            /**
             * Differs from the one-way list only in entry 7, which switches to the 1 form. Nothing
             * in this class chooses between the two lists.
             */
            val TWO_WAY_DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(0, 55, 50, null, null, 1),
                PixelEffectColor(0, 55, 50, null, null, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(1, null, null, 300, 100, 7),
            )
        }
    }

    /**
     * 双色移动
     */
    class TwoColorMoving {

        /**
         * Unlike most sibling classes, init here never sets direction, so a new instance keeps
         * this declared 0.
         */
        var direction: Int = 0  // 左右
        var movement: Int = 0
        var way: Int = 0
        var colorBrightness: Int = 0
            get() = field
        var backgroundBrightness: Int = 0
        var speed: Int = 0
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf()
            set(value) {
                // Copies into the owned list, as ColorGradient.colorList does; assigning the same
                // list back keeps its contents.
                val items = ArrayList(value)
                field.clear()
                field.addAll(items)
            }


        init {
            // Replaces the declared zeros with 50, 50 and 20, the same starting values as
            // SingleColorMoving.
            colorBrightness = 50
            backgroundBrightness = 50
            speed = 20
            runningStatus = RunningStatus.STOP

            // Matches ONE_WAY_DEFAULT_COLOR_LIST: two entries of the 1 form, with the fourth
            // argument at 0 and 60, followed by six entries of the 0 form.
            colorList = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 60, 100, 1),
                PixelEffectColor(0, 55, 50, null, null, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(0, 55, 50, null, null, 7),
            )
        }


        companion object {

            val ONE_WAY_DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 60, 100, 1),
                PixelEffectColor(0, 55, 50, null, null, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(0, 55, 50, null, null, 7),
            )

            /**
             * Differs from the one-way list only in entries 6 and 7, which switch to the 1 form
             * with fourth arguments 240 and 300.
             */
            val TWO_WAY_DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 60, 100, 1),
                PixelEffectColor(0, 55, 50, null, null, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(1, null, null, 240, 100, 6),
                PixelEffectColor(1, null, null, 300, 100, 7),
            )
        }

    }


    /**
     * 三色移动
     */
    class ThreeColorMoving {

        var movement: Int = 0
        var way: Int = 0
        var colorBrightness: Int = 0
            get() = field
        var backgroundBrightness: Int = 0
        var speed: Int = 0
        var direction: Int = 0  // 左右
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf()
            set(value) {
                // Copies into the owned list, as ColorGradient.colorList does; assigning the same
                // list back keeps its contents.
                val items = ArrayList(value)
                field.clear()
                field.addAll(items)
            }

        init {
            colorBrightness = 50
            backgroundBrightness = 50
            speed = 20
            direction = 1
            runningStatus = RunningStatus.STOP
            // Matches ONE_WAY_DEFAULT_COLOR_LIST: three entries of the 1 form stepping by 60 (0,
            // 60, 120), followed by five of the 0 form.
            colorList = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 60, 100, 1),
                PixelEffectColor(1, null, null, 120, 100, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(0, 55, 50, null, null, 7),
            )
        }



        companion object {

            val ONE_WAY_DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 60, 100, 1),
                PixelEffectColor(1, null, null, 120, 100, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(0, 55, 50, null, null, 7),
            )

            /**
             * Entries 5 to 7 switch to the 1 form and continue the step of 60, from 180 to 300, so
             * the first argument is 1 throughout except at indexes 3 and 4.
             */
            val TWO_WAY_DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 60, 100, 1),
                PixelEffectColor(1, null, null, 120, 100, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(1, null, null, 180, 100, 5),
                PixelEffectColor(1, null, null, 240, 100, 6),
                PixelEffectColor(1, null, null, 300, 100, 7),
            )
        }
    }

    /**
     * 单色替换
     */
    class ColorReplacement {

        var brightness: Int = 50
            get() = field
        var colorNumber: Int = 4
        var speed: Int = 20
        var direction: Int = 0  // 左右
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf()
            set(value) {
                // Copies into the owned list, as ColorGradient.colorList does; assigning the same
                // list back keeps its contents.
                val items = ArrayList(value)
                field.clear()
                field.addAll(items)
            }

        /**
         * With no primary constructor, the property initializers run first and then this body, so
         * it has the same effect as the init blocks in the other classes. Its starting list is the
         * first four entries of DEFAULT_COLOR_LIST, which begins at 45 rather than 0.
         */
        constructor() {
            direction = 1
            runningStatus = RunningStatus.STOP
            colorList = arrayListOf(
                PixelEffectColor(1, null, null, 45, 100, 0),
                PixelEffectColor(1, null, null, 90, 100, 1),
                PixelEffectColor(1, null, null, 135, 100, 2),
                PixelEffectColor(1, null, null, 180, 100, 3),
            )
        }

        companion object {

            /**
             * Steps by 45 from 45 up to 360 across eight entries, so the last entry's fourth
             * argument is 360, unlike Colorful's list, which stops at 315.
             */
            val DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf<PixelEffectColor>(
                PixelEffectColor(1, null, null, 45, 100, 0),
                PixelEffectColor(1, null, null, 90, 100, 1),
                PixelEffectColor(1, null, null, 135, 100, 2),
                PixelEffectColor(1, null, null, 180, 100, 3),
                PixelEffectColor(1, null, null, 225, 100, 4),
                PixelEffectColor(1, null, null, 270, 100, 5),
                PixelEffectColor(1, null, null, 315, 100, 6),
                PixelEffectColor(1, null, null, 360, 100, 7),
            )
        }
    }

    /**
     * 火焰灯效
     */
    class Fire {

        /**
         * Plays the part that direction plays in the other classes, but under a different name,
         * and nothing overrides its 0 default.
         */
        var orientation: Int = 0  // 左右
        /**
         * android.util.Range is immutable, and its constructor throws IllegalArgumentException
         * when the lower bound exceeds the upper. Changing the bounds therefore means assigning a
         * new Range with lower ≤ upper.
         */
        var fireBrightness: Range<Int> = Range(50, 100)
        var backgroundBrightness: Int = 50
            get() = field
        /**
         * Starts at 10, while the other effects start at 20.
         */
        var speed: Int = 10
        var runningStatus: RunningStatus = RunningStatus.STOP
        /**
         * Points at the companion object rather than a copy, so every Fire instance starts out
         * sharing one PixelEffectColor. Reassigning the property affects only this instance, but
         * changing the shared object, if its type allows that, would reach every instance.
         */
        var fireColor: PixelEffectColor = DEFAULT_FIRE_COLOR
        var backgroundColor: PixelEffectColor = DEFAULT_BACKGROUND_COLOR


        companion object {
            /**
             * Uses the 1 form with 30 as the fourth argument and 100 as the fifth.
             */
            val DEFAULT_FIRE_COLOR: PixelEffectColor = PixelEffectColor(1, null, null, 30, 100, 0)
            /**
             * Passes 2 as the first argument and leaves every argument except the index null; it
             * is the only entry of that form in the cache.
             */
            val DEFAULT_BACKGROUND_COLOR: PixelEffectColor = PixelEffectColor(2, null, null, null, null, 1)
        }
    }

}
