package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * What a back press on the home screen does: leave it, or first ask for a rating.
 */
public class NotificationSender {

    public static void send(Activity activity) {
        activity.finish();
    }

    /**
     * Shows the rate prompt; the screen is left once the prompt is answered or dismissed.
     */
    public static void sendAlternate(final Activity activity) {
        RateAppDialog.show(activity).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                send(activity);
            }
        });
    }
}
