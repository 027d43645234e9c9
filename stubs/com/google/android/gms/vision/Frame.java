package com.google.android.gms.vision;

import android.graphics.Bitmap;

/**
 * Part of the text recognition replacement (see text.TextRecognizer): the picture to read.
 */
public class Frame {

    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {

        public Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
