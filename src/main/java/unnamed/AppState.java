package unnamed;

/**
 * State shared across the app: the stored language pair, loaded on first use, and the running
 * speech task.
 */
public class AppState {

    public static LanguageSettings languageSettings = new LanguageSettings();
    public static SpeechTask speechTask;

    static {
        languageSettings.load();
    }
}
