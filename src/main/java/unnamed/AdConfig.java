package unnamed;

import android.content.Context;

/**
 * The app's remote configuration. No configuration server is reachable here, so it reads the
 * values that a fetch would store in the app's preferences file; a missing value is null.
 */
public class AdConfig {

    private AdConfig() {
    }

    /** The stored ads state; null (no state) means ads are off. */
    public static String getAdsState(Context context) {
        return getConfigValue(context, "ads_state");
    }

    /** The stored configuration itself; null until a fetch has stored one. */
    public static String getConfigValue(Context context) {
        return getConfigValue(context, "config");
    }

    public static String getConfigValue(Context context, String key) {
        return context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString(key, null);
    }

    public static String getConfigValueByKey(Context context, String key) {
        return getConfigValue(context, key);
    }
}
