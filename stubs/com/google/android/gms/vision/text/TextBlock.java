package com.google.android.gms.vision.text;

import android.graphics.Rect;

/**
 * Part of the text recognition replacement (see TextRecognizer): one block of recognised text,
 * its lines joined by newlines, and where it stands in the picture.
 */
public class TextBlock {

    public String value;
    public Rect boundingBox;

    public TextBlock(String value, Rect boundingBox) {
        this.value = value;
        this.boundingBox = boundingBox;
    }

    public String getValue() {
        return value;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
