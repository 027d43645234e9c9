package camera.translate.lang.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import camera.translate.lang.R;

/**
 * Text entry screen opened from the home tab's input card; translate sends the typed text to the
 * current language pair and closes it, and the result arrives on the home tab.
 */
public class EditTextActivity extends AppCompatActivity {

    public EditText mEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        mEditText = findViewById(R.id.edit_text);
        findViewById(R.id.translate_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString().trim();
                if (text.length() > 0) {
                    HomeActivity.translateAndRecord(text, HomeActivity.languagePair, "", 1);
                }
                finish();
            }
        });
    }
}
