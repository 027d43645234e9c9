/*
 * Inflates fragment_cam and binds it with Butter Knife. It opens the CameraView on resume and
 * closes it on pause, and decodes each captured picture's bytes into a bitmap for the subclass's
 * callback.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import camera.translate.lang.R;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

/**
 * Base of the camera screen: inflates and binds it, runs the camera while the screen is resumed
 * and hands each picture, as a bitmap, to the subclass's listener.
 */
public abstract class CameraBaseFragment extends Fragment {

    public CameraView camera;

    public abstract BitmapCallback getBitmapListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cam, container, false);
        // Binds the subclass's annotated fields against the inflated view.
        ButterKnife.bind(this, view);
        camera = view.findViewById(R.id.camera_view);
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // decodeByteArray returns null when the bytes cannot be decoded, and that null is
                // passed on to the callback.
                byte[] data = result.getData();
                // getBitmapListener is called for every picture, so the subclass can change which
                // callback it returns.
                getBitmapListener().onBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opening in onResume and closing in onPause keeps the camera running only while the
        // screen is resumed.
        camera.open();
    }

    @Override
    public void onPause() {
        // close runs before super, so the camera is released before the fragment finishes pausing.
        camera.close();
        super.onPause();
    }
}
