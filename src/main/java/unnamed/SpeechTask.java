/*
 * Each process call starts one recognition session: the task registers itself in
 * AppState.speechTask, creates a SpeechRecognizer on the given activity and asks for free-form
 * speech in TranslateLanguages.source, with the given prompt. Results come back through the
 * RecognitionListener callbacks. Only onResults acts, passing the top-ranked text to the
 * ActivityHolder; errors, partial results and the other events are ignored. stop() releases the
 * recognizer.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import camera.translate.lang.utility.TranslatorUtility;

import java.util.ArrayList;

/**
 * Voice input: listens with the system's SpeechRecognizer in the source language and hands the
 * best recognised text to the listener. The running task is kept in AppState.speechTask.
 */
public class SpeechTask implements TranslatorUtility.Translator, RecognitionListener {
    public ActivityHolder listener;
    public SpeechRecognizer recognizer;

    public SpeechTask(ActivityHolder listener) {
        this.listener = listener;
    }

    @Override
    public void process(String prompt, Activity activity) {
        // Stored first so other code can reach the running task, for example to call stop().
        AppState.speechTask = this;
        // Each call creates a new recognizer and replaces the field, so stop() acts on the latest
        // one.
        recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        recognizer.setRecognitionListener(this);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The language tag is read from TranslateLanguages.source at call time, so it must be set
        // before this call.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, TranslateLanguages.source);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
        recognizer.startListening(intent);
    }

    /** Stops listening and releases the recognizer. */
    public void stop() {
        // Requires process to have run first, since that is where recognizer is set.
        recognizer.destroy();
    }

    @Override
    public void onResults(Bundle results) {
        // Results are ordered by confidence, so index 0 is the best guess; a null or empty list
        // sends nothing to the listener.
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts != null && !texts.isEmpty()) {
            listener.onResult(texts.get(0));
        }
    }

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

    /**
     * An error reaches this method only, so the listener gets no call for it.
     */
    @Override
    public void onError(int error) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
