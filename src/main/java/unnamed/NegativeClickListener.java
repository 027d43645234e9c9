package unnamed;

import android.content.DialogInterface;

/**
 * Negative button of the speech-package dialog: closes it.
 */
public class NegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
