package soldafen.nginx.annularlight.entity.datasync

import soldafen.nginx.annularlight.entity.PixelEffectColor

/**
 * @description DIY默认参数设置
 */
class DIYDefaultParams {
    /**
     * These lists are shared through the companion object. DEFAULT_COLOR_LIST is a mutable
     * ArrayList, so any change to it is seen by every caller. Its index values 0 to 7 match
     * each entry's list index.
     */
    companion object{
        /**
         * 背光参数固定的8个颜色,红、橙、黄、绿、青、蓝、紫、枚红
         */
        val DEFAULT_COLOR_LIST= arrayListOf(
            PixelEffectColor(1,hue = 0,saturation = 100,index = 0),//红
            PixelEffectColor(1,hue = 35,saturation = 100,index = 1),//橙
            PixelEffectColor(1,hue = 60,saturation = 100,index = 2),//黄
            PixelEffectColor(1,hue = 120,saturation = 100,index = 3),//绿
            PixelEffectColor(1,hue = 180,saturation = 100,index = 4),//青
            PixelEffectColor(1,hue = 240,saturation = 100,index = 5),//蓝
            PixelEffectColor(1,hue = 270,saturation = 100,index = 6),//紫
            PixelEffectColor(1,hue = 310,saturation = 100,index = 7),//枚红
        )

        /**
         * 闪烁颜色的默认时长100
         */
        val DEFAULT_BLINKING_DURATION_COLOR=100
        /**
        * 闪烁默认黑色时长为400毫秒,最小100毫秒
         **/
        val DEFAULT_BLINKING_DURATION_BLACK_MAX=400
        /**
         * Black phase of blinking runs from 100 to 400 milliseconds, with 400 as the default.
         */
        val DEFAULT_BLINKING_DURATION_BLACK_MIN=100

        /**
         *交替的时长,最小值是300，最大值是1000
         */
        val DEFAULT_ALTERNATION_DURATION_MIN=300
        /**
         * Alternation range in milliseconds: 300 minimum, 1000 maximum.
         */
        val DEFAULT_ALTERNATION_DURATION_MAX=1000

        /**
         * 用于交替的过渡速度,100毫秒
         */
        val DEFAULT_TRANS_INTERVAL=100

        /**
         * 过渡类参数渐变持续时长
         */
        val DEFAULT_GRADIENT_DURATION_MAX=3000
        /**
         * Gradient runs from 1000 to 3000 milliseconds.
         */
        val DEFAULT_GRADIENT_DURATION_MIN=1000

        /**
        呼吸的默认时长,最小1秒
         */
        val DEFAULT_BREATHE_DURATION_MAX=2000
        /**
         * Breathe runs from 1000 to 2000 milliseconds.
         */
        val DEFAULT_BREATHE_DURATION_MIN=1000

        /**
         * breathe切换时的常亮时长0.3s(300毫秒)
         */
        val DEFAULT_BREATHE_STILL_300=300

        /**
         * 闪电亮的时长
         */
        val DEFAULT_LIGHTNING_DURATION_300=300
        /**
         * Lightning offers only these fixed lengths in milliseconds.
         */
        val DEFAULT_LIGHTNING_DURATION_200=200
        val DEFAULT_LIGHTNING_DURATION_400=400
        val DEFAULT_LIGHTNING_DURATION_1500=1500

        /**
         * 烟花的时长,最大500ms
         */
        val DEFAULT_FIREWORKS_DURATION_500=500
        /**
         * Fireworks steps down from 500 in 100 millisecond steps.
         */
        val DEFAULT_FIREWORKS_DURATION_300=300
        val DEFAULT_FIREWORKS_DURATION_200=200
        val DEFAULT_FIREWORKS_DURATION_100=100


        /**
         * 心跳持续时长,最大1s
         */
        val DEFAULT_HEARTBEAT_DURATION_1000=1000
    }
}
