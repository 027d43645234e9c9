/*
 * Drives the text-to-speech and speech-to-text translators from TranslatorUtility.instance against
 * Robolectric's TextToSpeech and SpeechRecognizer shadows. The languages come from the static
 * TranslateLanguages target and source fields, which a test sets before its request. Recognised
 * text reaches the test through the ActivityHolder listener, which appends it to heard. The last
 * test inflates fragment_home and binds it with HomeFragment_ViewBinding, so a real voice-button
 * click acts on a recognizer already started by listen().
 */
package camera.translate.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import camera.translate.lang.ui.activitys.HomeActivity;
import camera.translate.lang.ui.activitys.fragmens.HomeFragment;
import camera.translate.lang.ui.activitys.fragmens.HomeFragment_ViewBinding;
import camera.translate.lang.utility.TranslatorUtility;
import camera.translate.lang.utility.TranslatorUtility.TRANSLATOR_TYPE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import unnamed.ActivityHolder;
import unnamed.TranslateLanguages;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    private AppCompatActivity activity;
    /**
     * Collects every text passed to onResult, in arrival order, so a test can check both the count
     * and the content of deliveries.
     */
    private final ArrayList<String> heard = new ArrayList<>();
    private final ActivityHolder listener = new ActivityHolder() {
        @Override
        public void onResult(String text) {
            heard.add(text);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Starts voice input the way the voice button does and returns the recognizer's shadow. */
    private ShadowSpeechRecognizer listen() {
        // Speech input starts with an empty string, since the heard text comes back through the
        // listener; the idle lets the recognizer start before its shadow is fetched.
        TranslatorUtility.instance.getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, listener).process("", activity);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    @Test
    public void soundButtonSpeaksTextInTargetLanguageThenShutsEngineDown() {
        TranslateLanguages.target = "fr";
        // Makes the shadow engine report French as available, so setting the French locale can
        // succeed.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        TranslatorUtility.instance.getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, new HomeActivity.TranslatorListener())
                .process("bonjour", activity);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Nothing is spoken until the init listener, called here by the test, receives SUCCESS.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        assertEquals("bonjour", tts.getLastSpokenText());
        assertEquals(Locale.FRENCH, tts.getCurrentLanguage());
        // The engine is still open right after speaking; its shutdown runs from a task posted to
        // the main looper, which the idle below runs.
        assertFalse(tts.isShutdown());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void engineThatFailsToStartSpeaksNothing() {
        TranslatorUtility.instance.getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, new HomeActivity.TranslatorListener())
                .process("hello", activity);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // An init failure must leave the engine silent.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(tts.getLastSpokenText());
    }

    @Test
    public void recognisedSpeechInSourceLanguageReachesListener() {
        TranslateLanguages.source = "de";
        ShadowSpeechRecognizer recognizer = listen();
        // The recognizer intent carries the source language code as EXTRA_LANGUAGE.
        assertEquals("de", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Bundle results = new Bundle();
        // Two candidates arrive but only the first, "hallo", is delivered, and the following empty
        // result bundle delivers nothing.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hallo", "halo")));
        recognizer.triggerOnResults(results);
        recognizer.triggerOnResults(new Bundle());
        assertEquals(Arrays.asList("hallo"), heard);
    }

    @Test
    public void secondVoiceTapStopsRunningTask() {
        ShadowSpeechRecognizer recognizer = listen();
        // Audio recording is granted, so the voice button's click handling can go past the
        // permission check.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeFragment fragment = new HomeFragment();
        View root = activity.getLayoutInflater().inflate(R.layout.fragment_home, null);
        // Building the binding wires the inflated views, including the voice button, to the
        // fragment's fields and click handlers.
        new HomeFragment_ViewBinding(fragment, root);
        // Marking the fragment as already listening makes the click below a second tap.
        fragment.isListening = true;

        root.findViewById(R.id.voice_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap must destroy the running recognizer and clear the listening flag.
        assertTrue(recognizer.isDestroyed());
        assertFalse(fragment.isListening);
    }
}
