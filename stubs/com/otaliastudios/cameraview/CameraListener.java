package com.otaliastudios.cameraview;

/**
 * Part of the camera stand-in (see CameraView): told of each picture taken.
 */
public abstract class CameraListener {
    public void onPictureTaken(PictureResult result) {
    }
}
