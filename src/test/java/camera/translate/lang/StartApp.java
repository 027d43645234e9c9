package camera.translate.lang;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import camera.translate.lang.ui.activitys.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the launcher screen, HomeActivity, under Robolectric and prints the views it
 * shows, or the error that stops it. README names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            print(activity.getWindow().getDecorView(), "");
        } catch (Throwable e) {
            System.out.println("HomeActivity did not start:");
            e.printStackTrace(System.out);
        }
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
