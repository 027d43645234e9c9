/*
 * Robolectric tests of the camera screen. setUp draws a picture with two words, writes it to a
 * temporary PNG and sets its path in the camera.picture system property before CamActivity is
 * built. The helpers click views and flush the main looper, and takePicture waits for the
 * background recognition to show its result. The tests check that tapping word boxes adds words to
 * and removes them from the result, that the light button toggles torch and icon, and that back
 * closes a shown result before leaving the screen.
 */
package camera.translate.lang;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import camera.translate.lang.ui.activitys.CamActivity;
import camera.translate.lang.ui.activitys.fragmens.CamFragment;

import com.otaliastudios.cameraview.controls.Flash;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera screen, with a picture of known words in front of the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    /**
     * TemporaryFolder deletes the PNG after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public CamActivity activity;
    public CamFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Two words far apart, so that they stand in two blocks (drawn by the JVM: Robolectric's
        // default graphics draw no text, and its native graphics don't run on every machine)
        BufferedImage picture = new BufferedImage(1000, 700, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 1000, 700);
        graphics.setColor(Color.BLACK);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 90));
        // drawString places the baseline at y, so 90-point text at (60,160) and (600,600) puts the
        // words in opposite corners of the 1000x700 picture.
        graphics.drawString("HELLO", 60, 160);
        graphics.drawString("WORLD", 600, 600);
        File file = folder.newFile("photo.png");
        ImageIO.write(picture, "png", file);
        // Set before buildActivity; tearDown clears it so it does not carry over to other tests in
        // the same JVM.
        System.setProperty("camera.picture", file.getPath());
        // setup() takes the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(CamActivity.class).setup().get();
        fragment = activity.camFragment;
    }

    @After
    public void tearDown() {
        System.clearProperty("camera.picture");
    }

    // Clicks, then runs what the click posts: the bound buttons stay disabled until then
    public void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public String result() {
        // The text built up from the words tapped so far.
        return fragment.resultTextView.getText().toString();
    }

    public void takePicture() throws InterruptedException {
        click(fragment.getView().findViewById(R.id.take_picture_btn));
        // Recognition runs on a background thread and shows its result through the main looper
        for (int i = 0; i < 600 && fragment.resultActionView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, fragment.resultActionView.getVisibility());
    }

    @Test
    public void tappedWordsGoInAndOutOfTheResult() throws Exception {
        takePicture();
        assertEquals(View.VISIBLE, fragment.resultShowView.getVisibility());
        FrameLayout boxes = fragment.resultShowView.container;
        // One box per recognised block, so two here: HELLO and WORLD.
        assertEquals(2, boxes.getChildCount());
        // A positive height shows the boxes were laid out, not just added.
        assertTrue(boxes.getChildAt(0).getHeight() > 0);
        // Taps toggle words: HELLO, then WORLD joined with a space in tap order, then a second tap
        // on HELLO removes it and leaves WORLD.
        click(boxes.getChildAt(0));
        assertEquals("HELLO", result());
        click(boxes.getChildAt(1));
        assertEquals("HELLO WORLD", result());
        click(boxes.getChildAt(0));
        assertEquals("WORLD", result());
    }

    @Test
    public void lightButtonTogglesTorchAndIcon() {
        // The first tap turns the torch on and swaps the icon; the second tap restores both.
        click(fragment.iv_open_light);
        assertEquals(Flash.TORCH, fragment.cameraView.getFlash());
        // getCreatedFromResId gives the drawable resource the image view now shows.
        assertEquals(R.drawable.ic_light_on, shadowOf(fragment.iv_open_light.getDrawable()).getCreatedFromResId());
        click(fragment.iv_open_light);
        assertEquals(Flash.OFF, fragment.cameraView.getFlash());
        assertEquals(R.drawable.ic_light_off, shadowOf(fragment.iv_open_light.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backDismissesAShownResultThenLeaves() throws Exception {
        takePicture();
        // With a result shown, back hides both views, drops the text blocks and empties the result
        // without finishing the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, fragment.resultActionView.getVisibility());
        assertEquals(View.GONE, fragment.resultShowView.getVisibility());
        assertNull(fragment.resultShowView.textBlocks);
        assertEquals("", result());
        assertFalse(activity.isFinishing());
        // The camera is open again: a second picture shows its words
        takePicture();
        assertEquals(2, fragment.resultShowView.container.getChildCount());
        // The first press closes the second result; the second press leaves the screen.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
