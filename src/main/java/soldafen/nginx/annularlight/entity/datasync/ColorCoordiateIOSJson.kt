package soldafen.nginx.annularlight.entity.datasync

/**
 * 色彩坐标灯IOS常用设置颜色Json
 */
data class ColorCoordiateIOSJson(
    /**
     * 是否来自demo
     */
    var isFromDemo: Boolean,
    /**
     * 色调
     */
    var hue: Int,
    /**
     * 蓝色
     */
    var b: Int,

    /**
     * 坐标点 Y
     */
    var yCoordinate: Float,
    /**
     * 坐标点 X
     */
    var xCoordinate: Float,
    /**
     * 绿色
     */
    var g: Int,
    /**
     * 精确亮度,兼容小数点
     */
    var decimalBrightness: Int,
    /**
     * 风扇模式
     */
    var fanMode: Int,
    /**
     * 饱和度
     */
    var saturation: Int,
    /**
     * 红色
     */
    var r: Int,
    /**
     * 索引号
     */
    var collectNo: Int,
    /**
     * 亮度
     */
    var brightness: Int
)
