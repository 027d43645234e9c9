package unnamed;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import camera.translate.lang.utility.TranslatorUtility;

import java.util.Locale;

/**
 * Reads a text aloud with the system's TextToSpeech once the engine is ready, in the target
 * language when one is set. TtsProgressListener shuts the engine down when the utterance is done.
 */
public class SpeechController implements TranslatorUtility.Translator, TextToSpeech.OnInitListener {
    public ActivityHolder activityHolder;
    public TextToSpeech tts;
    public String text;

    public SpeechController(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void process(String text, Activity activity) {
        this.text = text;
        tts = new TextToSpeech(activity, this);
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        if (TranslateLanguages.target != null) {
            tts.setLanguage(Locale.forLanguageTag(TranslateLanguages.target));
        }
        tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speak");
    }
}
