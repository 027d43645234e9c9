package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Positive button of the speech-package dialog: opens the system's voice input settings, where a
 * speech recognition service is chosen or installed.
 */
public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PositiveClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
    }
}
