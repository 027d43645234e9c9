/*
 * Turns a captured camera picture into recognized text blocks and shows them for the user to
 * select. The base class hands each captured bitmap to the callback returned by getBitmapListener,
 * and that callback starts a RecognizeTextTask. The task runs text recognition off the main
 * thread. Back on the main thread it fills the SelectLayout, shows the result panel and closes the
 * camera. handleBackPress undoes that state and reopens the camera, or finishes the activity when
 * no result is on screen.
 */
package camera.translate.lang.ui.activitys.fragmens;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import camera.translate.lang.R;
import camera.translate.lang.ui.view.SelectLayout;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.otaliastudios.cameraview.CameraView;

import unnamed.BitmapCallback;
import unnamed.CameraBaseFragment;

public class CamFragment extends CameraBaseFragment {

    @BindView(R.id.camera_view)
    public CameraView cameraView;

    @BindView(R.id.iv_open_light)
    public ImageView iv_open_light;

    @BindView(R.id.select_layout)
    public SelectLayout resultShowView;

    @BindView(R.id.result_action_view)
    public View resultActionView;

    @BindView(R.id.result_text)
    public EditText resultTextView;

    @BindView(R.id.result_btn)
    public Button resultBtn;

    /**
     * Each delivered bitmap starts a new RecognizeTextTask. The bitmap travels through the task's
     * constructor, not through the arguments to execute.
     */
    public BitmapCallback bitmapListener = new BitmapCallback() {
        @Override
        public void onBitmap(Bitmap bitmap) {
            new RecognizeTextTask(bitmap).execute();
        }
    };

    @Override
    public BitmapCallback getBitmapListener() {
        return bitmapListener;
    }

    // Swallows every touch event.
    public static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    @Override
    public void onDestroy() {
        // The bound camera view can still be null if the fragment is destroyed before its views
        // were bound.
        if (cameraView != null) {
            cameraView.destroy();
        }
        super.onDestroy();
    }

    public boolean handleBackPress() {
        try {
            // A result counts as shown only when textBlocks holds at least one block; null and
            // empty both count as none. So after a capture in which no text was found, setPoints
            // receives an empty array, and back then finishes the activity instead of returning to
            // the camera.
            boolean showingResult = resultShowView.textBlocks != null && resultShowView.textBlocks.size() != 0;
            if (showingResult) {
                // Reopens the camera, then clears the text, hides both panels, drops the image,
                // blocks and selections. This restores the screen as it was before the capture.
                // Returning true tells the caller the press was handled.
                cameraView.open();
                resultTextView.setText("");
                resultActionView.setVisibility(View.GONE);
                resultShowView.imageView.setImageBitmap(null);
                resultShowView.textBlocks = null;
                resultShowView.selectedStrings.clear();
                resultShowView.setVisibility(View.GONE);
                return true;
            } else {
                // With nothing shown, back finishes the hosting activity and the method falls
                // through to return false.
                getActivity().finish();
            }
        } catch (Exception ignored) {}
        return false;
    }

    public class RecognizeTextTask extends AsyncTask<Bitmap, Void, SparseArray<TextBlock>> {

        public Bitmap bitmap;

        public RecognizeTextTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public SparseArray<TextBlock> doInBackground(Bitmap[] bitmaps) {
            SparseArray<TextBlock> result = null;
            try {
                // A new recognizer is built for every capture, and released after it.
                TextRecognizer textRecognizer = new TextRecognizer.Builder(getActivity()).build();
                result = textRecognizer.detect(new Frame.Builder().setBitmap(bitmap).build());
                textRecognizer.release();
                // Each block is fetched and its value read, but nothing is changed, so the array
                // is returned as detected.
                for (int i = 0 ; i < result.size() ; i++) {
                    TextBlock textBlock = result.valueAt(i);
                    if (textBlock != null && textBlock.getValue() != null) {
                        textBlock.getValue();
                    }
                }
            } catch (Exception ignored) {
                result = null;
            }
            return result;
        }

        @Override
        public void onPostExecute(SparseArray<TextBlock> result) {
            try {
                resultShowView.setPoints(result);
                resultShowView.setShowResult(resultTextView);
                resultShowView.setImgBg(bitmap.getWidth(), bitmap.getHeight(), bitmap);
                resultShowView.setVisibility(View.VISIBLE);
                resultActionView.setVisibility(View.VISIBLE);
                // Closing the camera here pairs with the open call in handleBackPress.
                cameraView.close();
                Toast.makeText(getActivity(), "Select you want to translate text", Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
    }
}
