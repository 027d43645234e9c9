package unnamed;

import android.graphics.Bitmap;

/**
 * Receives each picture that the camera takes, as a bitmap.
 */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
