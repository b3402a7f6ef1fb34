package soldafen.nginx.annularlight.entity

/**
 * @Description: 延时摄影限制数据类
 *  keepByte:参数可以保存多少个byte
 *  autoMaxTimeLength:自动模式最大拍摄时长
 *  customMaxTimeLength:手动模式最大拍摄时长
 *  autoSingleFrameTime:自动模式单帧最大时长
 *  customSingleFrameTime:手动模式单帧最大时长
 */
data class TimelapseLimitInfo(
    val keepByte: Int,
    val autoMaxTimeLength: Int,
    val customMaxTimeLength: Int,
    val autoSingleFrameTime: Int,
    val customSingleFrameTime: Int
)
