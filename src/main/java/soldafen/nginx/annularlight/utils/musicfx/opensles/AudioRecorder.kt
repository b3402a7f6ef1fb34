/*
 * Captures mono 16-bit microphone audio at 44100 Hz and turns each 1024-sample block into a
 * volume, a peak frequency and a spectrum. Callers subscribe a listener, then startRecord and
 * stopRecord, and finally release. startRecord builds an AudioRecord and a worker thread that
 * fills blocks, analyses them with an FFT and passes Gson JSON to the listener. The volatile
 * recording flag, shared between the threads, stops the loop. release also drops the listener.
 */
package soldafen.nginx.annularlight.utils.musicfx.opensles

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.google.gson.Gson
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Listens to the microphone for Music FX (in place of the native-lib capture, which is not in
 * the tree). Every block of BLOCK samples is handed to the listener as AudioDataJson text: fre,
 * the loudest frequency in Hz; vol, the level in dB of 16-bit samples (a full-scale tone gives
 * about 90); buffer, the spectrum's magnitudes (128 for a full-scale tone).
 */
class AudioRecorder {

    /**
     * Set from the caller's thread and read on the worker thread, which is why it is volatile.
     */
    @Volatile
    private var listener: JNIListener? = null

    /**
     * Clearing this flag in stopRecord ends the worker loop once its current read returns.
     */
    @Volatile
    private var recording = false
    private var record: AudioRecord? = null
    private var worker: Thread? = null

    // 接收到数据更新的时候，读取就执行这里的回调
    // 接收底层数据
    fun nsubscribeListener(listener: JNIListener?) {
        this.listener = listener
    }

    // 开始捕捉声音
    @SuppressLint("MissingPermission")
    fun startRecord() {
        if (recording) return
        // An AudioRecord that stopRecord only stopped is released here before a new one is built.
        record?.release()
        record = null
        // One block of BLOCK 16-bit samples takes BLOCK * 2 bytes, so the buffer holds at least
        // one block.
        val min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val rec = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, max(min, BLOCK * 2))
        rec.startRecording()
        record = rec
        recording = true
        worker = Thread({
            val block = ShortArray(BLOCK)
            while (recording) {
                var got = 0
                // A read may return fewer samples than requested, so reads are accumulated until
                // the block is full; an n of 0 or less ends the attempt.
                while (recording && got < BLOCK) {
                    val n = rec.read(block, got, BLOCK - got)
                    if (n <= 0) break
                    got += n
                }
                // Only complete blocks are analysed. A partial block, such as one cut short by
                // stopRecord, is dropped. While still recording, the thread sleeps 10 ms before
                // retrying so it does not spin.
                if (got == BLOCK) {
                    // The listener runs on the music-fx-mic thread, not on the caller's thread.
                    listener?.onAcceptMessage(GSON.toJson(analyse(block)))
                } else if (recording) {
                    Thread.sleep(10)
                }
            }
        }, "music-fx-mic")
        worker!!.start()
    }

    // 关闭捕捉声音
    fun stopRecord() {
        recording = false
        // Waits at most 500 ms for the worker to leave its loop before stopping the recorder.
        worker?.join(500)
        worker = null
        record?.stop()
    }

    // 释放捕捉声音
    fun release() {
        // Stopping first ends the worker's reads before the recorder is released.
        if (recording) stopRecord()
        record?.release()
        record = null
        ndismissListener()
    }

    // 取消接收
    private fun ndismissListener() {
        listener = null
    }

    private fun analyse(samples: ShortArray): AudioDataJson {
        var sum = 0.0
        for (s in samples) sum += s.toDouble() * s
        val rms = sqrt(sum / samples.size)
        // An RMS of 1000 gives 20·log10(1000) = 60 dB; an RMS below 1 is reported as 0 instead of
        // a negative value.
        val vol = if (rms < 1) 0 else (20 * log10(rms)).roundToInt()
        val re = DoubleArray(samples.size) { samples[it].toDouble() }
        val im = DoubleArray(samples.size)
        fft(re, im)
        // Only the lower half of the bins is kept, because for real input the upper half mirrors
        // it.
        val half = samples.size / 2
        val magnitudes = IntArray(half)
        // Bin 0 (DC) is skipped and stays 0 in magnitudes. For a silent block the peak stays at 1,
        // which gives fre = 43.
        var peak = 1
        var peakMagnitude = 0.0
        for (k in 1 until half) {
            val m = hypot(re[k], im[k])
            if (m > peakMagnitude) {
                peakMagnitude = m
                peak = k
            }
            // A full-scale sine puts about half * 32768 into its bin, which this maps to 128.
            magnitudes[k] = (m / half / 32768 * 128).roundToInt()
        }
        // Bin-to-Hz conversion in integer arithmetic: bin 10 gives 10 * 44100 / 1024 = 430, so fre
        // moves in steps of about 43 Hz.
        return AudioDataJson(peak * RATE / samples.size, vol, magnitudes)
    }

    companion object {
        private const val RATE = 44100
        private const val BLOCK = 1024
        private val GSON = Gson()

        /** In-place radix-2 FFT; the length is a power of two. */
        private fun fft(re: DoubleArray, im: DoubleArray) {
            val n = re.size
            var j = 0
            // Bit-reversal permutation: j tracks the bit-reversed index of i, and the i < j check
            // swaps each pair only once.
            for (i in 1 until n) {
                var bit = n shr 1
                while (j and bit != 0) {
                    j = j xor bit
                    bit = bit shr 1
                }
                j = j xor bit
                if (i < j) {
                    var t = re[i]; re[i] = re[j]; re[j] = t
                    t = im[i]; im[i] = im[j]; im[j] = t
                }
            }
            // Butterfly stages for len = 2, 4, and so on up to n, each combining two halves with
            // the twiddle factor e^(-2πik/len).
            var len = 2
            while (len <= n) {
                val step = -2 * PI / len
                for (i in 0 until n step len) {
                    for (k in 0 until len / 2) {
                        val wr = cos(step * k)
                        val wi = sin(step * k)
                        val a = i + k
                        val b = a + len / 2
                        val vr = re[b] * wr - im[b] * wi
                        val vi = re[b] * wi + im[b] * wr
                        re[b] = re[a] - vr
                        im[b] = im[a] - vi
                        re[a] += vr
                        im[a] += vi
                    }
                }
                len = len shl 1
            }
        }
    }
}
