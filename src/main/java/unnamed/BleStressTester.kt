/*
 * Runs a repeated write-then-await-notification test: start launches a loop on the IO dispatcher
 * that calls writeAction up to maxCount times and waits up to intervalMs for a packet fed in
 * through onNotifyReceived. Each round's outcome is tallied into the stats StateFlow, and stop
 * cancels the loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.max

class BleStressTester(
    private val scope: CoroutineScope,
    private val writeAction: suspend () -> Boolean
) {
    private var job: Job? = null
    /**
     * Conflated, so only the newest undelivered notification is kept and trySend never has to wait
     * for a reader.
     */
    private val notifyChannel = kotlinx.coroutines.channels.Channel<ByteArray>(kotlinx.coroutines.channels.Channel.CONFLATED)

    data class TestStats(
        val total: Int = 0,
        val success: Int = 0,
        val fail: Int = 0,
        val sendFail: Int = 0,
        val isRunning: Boolean = false
    )

    private val _stats = MutableStateFlow(TestStats())
    val stats = _stats.asStateFlow()

    private fun updateStats(reducer: (TestStats) -> TestStats) {
        _stats.update(reducer)
    }

    fun onNotifyReceived(data: ByteArray) {
        notifyChannel.trySend(data)
    }

    fun start(maxCount: Int, intervalMs: Long) {
        // A second start while a run is active is ignored rather than launching a parallel loop.
        if (job?.isActive == true) return
        _stats.value = TestStats(isRunning = true)
        
        // 清空之前的残余
        while (notifyChannel.tryReceive().isSuccess) {}

        job = scope.launch(Dispatchers.IO) {
            for (i in 1..maxCount) {
                val startTime = System.currentTimeMillis()
                updateStats { it.copy(total = it.total + 1) }
                
                val isWriteOk = writeAction()
                if (isWriteOk) {
                    // The notification wait shares the round's interval budget; a timeout yields
                    // null and counts as fail, not sendFail.
                    val notifyResult = withTimeoutOrNull(intervalMs) {
                        notifyChannel.receive()
                    }
                    if (notifyResult != null) {
                        updateStats { it.copy(success = it.success + 1) }
                    } else {
                        updateStats { it.copy(fail = it.fail + 1) }
                    }
                } else {
                    updateStats { it.copy(sendFail = it.sendFail + 1) }
                }

                val usedTime = System.currentTimeMillis() - startTime
                // Pads each round to intervalMs: with intervalMs 500 and 320 ms spent, it waits
                // 180 ms; an overrun round waits 0.
                val waitTime = max(0, intervalMs - usedTime)
                if (i < maxCount) {
                    delay(waitTime)
                }
                
                // 吸收掉这期间超时甚至提早收到但是不小心死扔在通道里的包避免错位
                while (notifyChannel.tryReceive().isSuccess) {}
            }
            updateStats { it.copy(isRunning = false) }
        }
    }

    /**
     * Cancelling stops the loop before its own isRunning reset, so the flag is cleared here while
     * the counters keep their last values.
     */
    fun stop() {
        job?.cancel()
        updateStats { it.copy(isRunning = false) }
    }
}
