package com.otaliastudios.cameraview;

/**
 * Part of the camera stand-in (see CameraView): a picture as the bytes of its image file.
 */
public class PictureResult {

    public byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
