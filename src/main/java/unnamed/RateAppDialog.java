/*
 * Builds and shows an AlertDialog with Rate and Later buttons, then returns it so the caller can
 * attach a dismiss listener, as NotificationSender does. Rate sets has_rate_app to 1 and opens the
 * store page for this package. Later stores the current time in rate_app_time. Dismissing without
 * pressing either button writes nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The rate prompt. Its answers are kept in the preferences that decide when it shows again:
 * has_rate_app once the store page was opened, rate_app_time when it was put off.
 */
public class RateAppDialog {

    public static AlertDialog show(final Activity activity) {
        // This is the same preferences file LanguageSettings uses, opened in multi-process mode.
        final SharedPreferences preferences = activity.getSharedPreferences("default_sharedpreferences", Context.MODE_MULTI_PROCESS);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Rate this app");
        builder.setMessage("If you enjoy translating with this app, please take a moment to rate it.");
        builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commit() writes synchronously, so the flag is on disk before the store activity
                // starts.
                preferences.edit().putLong("has_rate_app", 1L).commit();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored as wall-clock milliseconds since the epoch.
                preferences.edit().putLong("rate_app_time", System.currentTimeMillis()).commit();
            }
        });
        // show() both creates and displays the dialog. Either button also dismisses it, which
        // fires any dismiss listener the caller has attached.
        return builder.show();
    }
}
