package camera.translate.lang.ui.activitys;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import camera.translate.lang.R;
import camera.translate.lang.models.HistoryRecord;

/**
 * Shows the result of a translation started from the floating bubble while the home screen is
 * closed. It publishes itself through instance while it is alive.
 */
public class FloatTranslateActivity extends AppCompatActivity {

    public static FloatTranslateActivity instance = null;

    public TextView mFromText;
    public TextView mToText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_translate);
        mFromText = findViewById(R.id.float_from_text);
        mToText = findViewById(R.id.float_to_text);
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    public void showRecord(HistoryRecord record) {
        mFromText.setText(record.getFrom_text());
        mToText.setText(record.getTo_text());
    }
}
