/*
 * Callback interface; AudioRecorder delivers each block's JSON through onAcceptMessage.
 */
package soldafen.nginx.annularlight.utils.musicfx.opensles

interface JNIListener {
    // 接收底层文本消息
    fun onAcceptMessage(message: String?)

    // 接收底层数值
    fun onAcceptMessageVal(messVal: Int)
}
