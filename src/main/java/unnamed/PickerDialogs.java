package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import camera.translate.lang.ui.activitys.HomeActivity;
import camera.translate.lang.ui.activitys.fragmens.HomeFragment;
import camera.translate.lang.ui.view.WheelPicker;

/**
 * The language picker dialog. A pick is stored on the side the type names (FROM_LANG_TYPE: the
 * from language, shown on mToBtn; TO_LANG_TYPE: the to language, shown on mFromBtn, crossed as
 * the home screen shows them), the pair is saved and the dialog closes.
 */
public class PickerDialogs {

    public static void show(final Activity activity, String title, WheelPicker picker, final HomeFragment fragment, final int type) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(picker).create();
        picker.setOnLangSelectListener(new WheelPicker.OnLangSelectListener() {
            @Override
            public void onLangSelect(String code) {
                LanguageSettings settings = AppState.languageSettings;
                if (type == HomeFragment.FROM_LANG_TYPE) {
                    settings.fromLanguage = code;
                    fragment.mToBtn.setText(LanguageNames.NAMES.get(code));
                } else {
                    settings.toLanguage = code;
                    fragment.mFromBtn.setText(LanguageNames.NAMES.get(code));
                }
                settings.save();
                if (activity instanceof HomeActivity) {
                    HomeActivity.fromLanguageCode = settings.fromLanguage;
                    HomeActivity.toLanguageCode = settings.toLanguage;
                    HomeActivity.languagePair = String.format("%s-%s", settings.toLanguage, settings.fromLanguage);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
