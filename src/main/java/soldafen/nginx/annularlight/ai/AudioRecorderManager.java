/*
 * Records microphone audio and hands each frame, with its loudness, to one registered callback.
 * getInstance gives the single shared recorder. registerCallBack may be called before or during
 * recording, because the callback field is volatile and is read again for every frame. startRecord
 * opens the microphone and starts a reader thread running readLoop; that thread calls onAudioData
 * and then onAudioVolume. stopRecord clears the flag, waits briefly for the thread, then stops and
 * releases the microphone.
 */
package soldafen.nginx.annularlight.ai;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.Arrays;

/**
 * 麦克风录音：16 kHz、16 位单声道 PCM（语音听写要的格式），在自己的线程上逐段读取，每段交给回调，
 * 并给出这一段的分贝数和 0..100 的音量。调用方须已取得录音权限。
 */
public class AudioRecorderManager {

    private static final String TAG = "AudioRecorderManager";
    private static final int SAMPLE_RATE = 16000;
    /** 40 ms of audio. */
    private static final int FRAME_BYTES = 1280;

    private static final AudioRecorderManager INSTANCE = new AudioRecorderManager();

    private volatile AudioDataCallback callback;
    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * The reader thread checks this on every pass, so the false set by stopRecord is seen without
     * a lock.
     */
    private volatile boolean recording;

    public static AudioRecorderManager getInstance() {
        return INSTANCE;
    }

    public void registerCallBack(AudioDataCallback callback) {
        this.callback = callback;
    }

    /**
     * A second start while recording is ignored; a microphone that cannot be opened records
     * nothing.
     */
    @SuppressLint("MissingPermission")
    public synchronized void startRecord() {
        if (recording) {
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer always holds at least two frames (2560 bytes), even when the platform minimum
        // is smaller.
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, FRAME_BYTES * 2));
        // A record that fails to initialise is released at once and the manager stays idle, so a
        // later startRecord can try again.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "startRecord: microphone unavailable");
            record.release();
            return;
        }
        record.startRecording();
        audioRecord = record;
        recording = true;
        recordThread = new Thread(() -> readLoop(record), "audio-recorder");
        recordThread.start();
    }

    private void readLoop(AudioRecord record) {
        byte[] buffer = new byte[FRAME_BYTES];
        while (recording) {
            int read = record.read(buffer, 0, buffer.length);
            // A negative count is an AudioRecord error code; the loop ends, but recording stays
            // set until stopRecord.
            if (read < 0) {
                Log.e(TAG, "readLoop: read error " + read);
                break;
            }
            if (read == 0) {
                continue;
            }
            // Each callback gets its own copy trimmed to the bytes read, so the next read cannot
            // overwrite data a listener keeps.
            byte[] data = Arrays.copyOf(buffer, read);
            double db = decibels(data);
            // 30 dB of quiet room up to 90 dB of loud speech map onto 0..100.
            int volume = (int) Math.max(0, Math.min(100, (db - 30) * 100 / 60));
            // Read once, so both calls reach the same callback even if it is replaced between
            // them. Example: 60 dB gives (60 − 30) × 100 / 60 = 50, and silence (0 dB) clamps to
            // 0.
            AudioDataCallback cb = callback;
            if (cb != null) {
                cb.onAudioData(data, volume);
                cb.onAudioVolume(db, volume);
            }
        }
    }

    /**
     * Level of little-endian 16-bit samples, 20·log10 of their RMS (0 for silence).
     */
    private static double decibels(byte[] data) {
        double sum = 0;
        int samples = data.length / 2;
        for (int i = 0; i < samples; i++) {
            // The low byte is masked to 0..255 and the high byte kept signed, which rebuilds the
            // signed sample. A trailing odd byte is skipped.
            short s = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
            sum += s * (double) s;
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / samples);
        // An RMS below 1 returns 0 instead of a log of a value near zero. A full-scale RMS of
        // 32767 gives about 90.3 dB.
        return rms < 1 ? 0 : 20 * Math.log10(rms);
    }

    public synchronized void stopRecord() {
        if (!recording) {
            return;
        }
        // Clearing the flag first lets readLoop exit after its current read. The join then waits
        // at most 500 ms before the record is stopped and released.
        recording = false;
        try {
            recordThread.join(500);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the stop and release still go ahead.
            Thread.currentThread().interrupt();
        }
        try {
            audioRecord.stop();
        } catch (IllegalStateException e) {
            Log.e(TAG, "stopRecord: " + e);
        }
        audioRecord.release();
        audioRecord = null;
        recordThread = null;
    }

    public interface AudioDataCallback {

        void onAudioData(byte[] data, int vlm);

        void onAudioVolume(double db, int vol);
    }
}
