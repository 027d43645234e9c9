package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import camera.translate.lang.CamApplication;

/**
 * The stored language pair (language codes), kept in the app's shared preferences. A side never
 * chosen reads null.
 */
public class LanguageSettings {

    public String fromLanguage;
    public String toLanguage;

    private static SharedPreferences preferences() {
        return CamApplication.holder.getContext().getSharedPreferences("default_sharedpreferences", Context.MODE_MULTI_PROCESS);
    }

    public void load() {
        SharedPreferences preferences = preferences();
        fromLanguage = preferences.getString("from_language", null);
        toLanguage = preferences.getString("to_language", null);
    }

    public void save() {
        preferences().edit().putString("from_language", fromLanguage).putString("to_language", toLanguage).apply();
    }

    /** Exchanges the two sides; save() stores the result. */
    public void swap() {
        String from = fromLanguage;
        fromLanguage = toLanguage;
        toLanguage = from;
    }

    public String getFromLanguage() {
        return fromLanguage;
    }

    public String getToLanguage() {
        return toLanguage;
    }
}
