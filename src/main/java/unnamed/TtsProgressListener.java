/*
 * Text-to-speech progress listener that, once an utterance finishes, stops the engine held by its
 * SpeechController and shuts it down. Start and error events are ignored.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import camera.translate.lang.ui.activitys.HomeActivity;

public class TtsProgressListener extends UtteranceProgressListener {
    public final SpeechController speechController;

    public TtsProgressListener(SpeechController speechController) {
        this.speechController = speechController;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        ActivityHolder activityHolder = speechController.activityHolder;
        // fails with a ClassCastException for any other holder type
        if (activityHolder != null && (HomeActivity.TranslatorListener) activityHolder == null) {
            throw new NullPointerException();
        }
        // Reads the controller's engine field; when it is null, both stop() and shutdown() are
        // skipped.
        TextToSpeech tts = speechController.tts;
        if (tts != null){
            tts.stop();
            speechController.tts.shutdown();
        }

    }

    @Override
    public void onError(String utteranceId) {
    }
}
