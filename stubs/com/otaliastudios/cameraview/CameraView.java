package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.otaliastudios.cameraview.controls.Flash;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera device (not the camera library): a plain view that shows no preview.
 * Its picture is the image file that the system property camera.picture names, e.g.
 * -Dcamera.picture=/path/to/photo.png; takePicture reads that file while the camera is open and
 * hands it to the listeners. Without a readable file no picture is taken.
 */
public class CameraView extends View {

    public List<CameraListener> listeners = new ArrayList<>();
    public Flash flash = Flash.OFF;
    public boolean opened;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void open() {
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public void destroy() {
        close();
        listeners.clear();
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public void takePicture() {
        if (!opened) {
            return;
        }
        byte[] data;
        try {
            data = Files.readAllBytes(Paths.get(System.getProperty("camera.picture", "")));
        } catch (IOException e) {
            return;
        }
        PictureResult result = new PictureResult(data);
        for (CameraListener listener : listeners) {
            listener.onPictureTaken(result);
        }
    }
}
