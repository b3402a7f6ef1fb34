package soldafen.nginx.annularlight.entity

/**
 * @Description:延时摄影的倒计时参数
 *  countDown：拍照间隔
 *  numberOfPhoto：拍照张数
 */
data class TimelapseCountDownParam(val countDown: Int, val numberOfPhoto: Int)
