/*
 * Connects one callback-based write to the coroutine waiting for it, resuming with true or false.
 */
package soldafen.nginx.annularlight.activity

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import soldafen.clj.fastble.exception.BleException
import soldafen.clj.fastble.callback.BleWriteCallback
import kotlin.coroutines.resume

internal class WriteCallback(
    private val activity: FactoryBlueTestActivity,
    private val cont: CancellableContinuation<Boolean>
) : BleWriteCallback() {
    override fun onWriteFailure(exception: BleException?) {
        Log.e("FactoryBlueTestActivity", "onWriteFailure: 发送失败-->$exception")
        // The isActive check skips the resume once the waiting coroutine has been cancelled or
        // already resumed.
        if (cont.isActive) cont.resume(false)
    }

    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        Log.e("FactoryBlueTestActivity", "onWriteSuccess: 发送成功--")
        // Recorded before resuming so the latency log in the notify listener measures from this
        // write.
        activity.lastWriteTime = System.currentTimeMillis()
        if (cont.isActive) cont.resume(true)
    }
}
