/*
 * startListening creates the system recognizer once, reuses it afterwards, and asks for free-form
 * speech in the device's default language. The inner Listener passes results and errors to
 * whichever SpeakListener was given last. stop lets the speech already heard be recognised, while
 * release drops the listener first and destroys the recognizer, so the next startListening builds
 * a new one.
 */
package soldafen.nginx.annularlight.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 海外版语音输入：用系统的 SpeechRecognizer 听一句话，把最可能的文字交给 SpeakListener，失败时给出错误码。
 * Must be used on the main thread.
 */
public class SpeechRecognizerHelper {

    private final Context context;
    private SpeechRecognizer recognizer;
    private SpeakListener listener;

    public SpeechRecognizerHelper(Context context) {
        this.context = context;
    }

    public void startListening(SpeakListener speakListener) {
        // Replaced on every start, so an earlier caller receives nothing more.
        listener = speakListener;
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(new Listener());
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The default locale as a language tag, such as en-US.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        recognizer.startListening(intent);
    }

    /**
     * Ends listening; what was heard so far is still recognised and reported.
     */
    public void stop() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    public void release() {
        // Clearing the listener before destroy means a late callback reaches no one.
        listener = null;
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    private class Listener implements RecognitionListener {

        @Override
        public void onResults(Bundle results) {
            // A null bundle and a missing list both count as no result.
            ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (listener != null) {
                if (texts != null && !texts.isEmpty()) {
                    // Only the first candidate, the one ranked most likely, is passed on.
                    listener.speakResult(texts.get(0));
                } else {
                    // An empty result is reported as an error, so the caller still hears back.
                    listener.speakError("no result");
                }
            }
        }

        @Override
        public void onError(int error) {
            // The numeric recognizer error code goes into the text, for example "error 7".
            if (listener != null) {
                listener.speakError("error " + error);
            }
        }

        /**
         * The remaining callbacks are required by RecognitionListener and do nothing here.
         */
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    public interface SpeakListener {

        void speakResult(@NonNull String text);

        void speakError(@NonNull String error);
    }
}
