package com.otaliastudios.cameraview.controls;

/**
 * Part of the camera stand-in (see CameraView): the flash modes that the app sets.
 */
public enum Flash {
    OFF, TORCH
}
