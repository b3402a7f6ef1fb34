package soldafen.nginx.annularlight.utils.musicfx.opensles

class AudioRecorder {

    /**
     * Loads native-lib once, when AudioRecorder is first used, before any external method runs.
     */
    companion object {
        init {
            System.loadLibrary("native-lib")
        }
    }

    // 接收到数据更新的时候，读取就执行这里的回调
    // 接收底层数据
    external fun nsubscribeListener(listener: JNIListener?)

    // 开始捕捉声音
    external fun startRecord()

    // 关闭捕捉声音
    external fun stopRecord()

    // 释放捕捉声音
    external fun release()

    // 取消接收
    private external fun ndismissListener()
}
