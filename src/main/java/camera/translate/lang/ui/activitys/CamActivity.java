/*
 * Places a single CamFragment in the activity's content view and passes the back button to it.
 */
package camera.translate.lang.ui.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import camera.translate.lang.ui.activitys.fragmens.CamFragment;

/**
 * Hosts the camera screen; back goes to the fragment, which dismisses a shown result or leaves.
 */
public class CamActivity extends AppCompatActivity {

    public CamFragment camFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the activity is recreated, the fragment manager restores the fragment itself, so
        // looking it up first avoids adding a second copy.
        camFragment = (CamFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (camFragment == null) {
            camFragment = new CamFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, camFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish does not happen here.
        camFragment.handleBackPress();
    }
}
