/*
 * A progress screen that can be started from any context and finishes itself one second after it
 * is created.
 */
package camera.translate.lang.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A short progress screen shown while a translation or an ad gets ready; it closes itself.
 */
public class ProcessDialog extends AppCompatActivity {

    public static void launch(Context context, String code) {
        // FLAG_ACTIVITY_NEW_TASK allows a context that is not an activity, such as a service or
        // the application, to start it.
        context.startActivity(new Intent(context, ProcessDialog.class)
                .putExtra("code", code)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressBar progressBar = new ProgressBar(this);
        setContentView(progressBar);
        // postDelayed on the progress bar runs finish on the main thread after 1000 ms.
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
