/*
 * Tests picking the source and target languages through PickerDialogs, and the pair kept by
 * LanguageSettings. setUp gives an unattached HomeFragment two plain buttons to receive the chosen
 * names, and loads the shared AppState settings. pick() opens the wheel dialog for one side and
 * clicks the row at the language's index in LangData.languages. reloaded() reads a fresh
 * LanguageSettings, so the assertions check what was saved rather than what is held in memory.
 */
package camera.translate.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import camera.translate.lang.ui.activitys.fragmens.HomeFragment;
import camera.translate.lang.ui.view.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppState;
import unnamed.LangData;
import unnamed.LanguageSettings;
import unnamed.PickerDialogs;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private AppCompatActivity activity;
    private HomeFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new HomeFragment();
        // The fragment is never attached to a screen, so these two buttons are the only views the
        // picker can write the chosen name to.
        fragment.mFromBtn = new Button(activity);
        fragment.mToBtn = new Button(activity);
        AppState.languageSettings.load();
    }

    /** Opens the picker for one side and taps the named language on the wheel. */
    private Dialog pick(int type, String name) {
        WheelPicker picker = new WheelPicker(activity);
        PickerDialogs.show(activity, "Select Language", picker, fragment, type);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) picker.getChildAt(0)).getChildAt(LangData.languages.indexOf(name)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static LanguageSettings reloaded() {
        LanguageSettings settings = new LanguageSettings();
        settings.load();
        return settings;
    }

    @Test
    public void pickStoresTheCodeOnTheTypedSideShowsItAndCloses() {
        // French is picked on the FROM side and German on the TO side; the checks below expect
        // French on mToBtn and German on mFromBtn, with fr stored as the from code and de as the
        // to code.
        Dialog fromDialog = pick(HomeFragment.FROM_LANG_TYPE, "French");
        Dialog toDialog = pick(HomeFragment.TO_LANG_TYPE, "German");

        assertEquals("French", fragment.mToBtn.getText().toString());
        assertEquals("German", fragment.mFromBtn.getText().toString());
        assertEquals("fr", reloaded().getFromLanguage());
        assertEquals("de", reloaded().getToLanguage());
        // Each dialog closes itself once a language is clicked.
        assertFalse(fromDialog.isShowing());
        assertFalse(toDialog.isShowing());
    }

    @Test
    public void swapExchangesTheStoredPair() {
        LanguageSettings settings = AppState.languageSettings;
        // With en and ja set directly, swap then save should store ja as the from language and en
        // as the to language.
        settings.fromLanguage = "en";
        settings.toLanguage = "ja";
        settings.swap();
        settings.save();

        assertEquals("ja", reloaded().getFromLanguage());
        assertEquals("en", reloaded().getToLanguage());
    }
}
