package camera.translate.lang.utility;

import android.app.Activity;

import unnamed.ActivityHolder;
import unnamed.SpeechController;
import unnamed.SpeechTask;

/**
 * Hands out the two speech translators: reading a text aloud and recognising spoken text.
 */
public class TranslatorUtility {
    public static TranslatorUtility instance = new TranslatorUtility();

    public enum TRANSLATOR_TYPE { TEXT_TO_SPEECH, SPEECH_TO_TEXT }

    /** One speech job, run for the given activity. */
    public interface Translator {
        void process(String text, Activity activity);
    }

    public Translator getTranslator(TRANSLATOR_TYPE type, ActivityHolder listener) {
        if (type == TRANSLATOR_TYPE.TEXT_TO_SPEECH) {
            return new SpeechController(listener);
        }
        return new SpeechTask(listener);
    }
}
