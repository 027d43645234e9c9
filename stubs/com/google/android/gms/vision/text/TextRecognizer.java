package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Small working replacement for the vision text recognizer (a served library that needs Google
 * Play services): it writes the frame's bitmap to a temporary PNG, runs Debian's tesseract on it
 * (tesseract-ocr with English data, `tesseract <png> stdout tsv`) and groups the words by the
 * blocks tesseract finds, keyed 0..n-1 in tesseract's order.
 */
public class TextRecognizer {

    public Context context;

    public TextRecognizer(Context context) {
        this.context = context;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File png = null;
        try {
            png = File.createTempFile("frame", ".png", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(png)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "tsv")
                    .redirectError(new File("/dev/null")).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            // Columns: level page block paragraph line word left top width height confidence text
            reader.readLine();
            StringBuilder text = null;
            Rect box = null;
            boolean newLine = false;
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\t", -1);
                int level = Integer.parseInt(f[0]);
                if (level == 2) {
                    add(blocks, text, box);
                    text = new StringBuilder();
                    int left = Integer.parseInt(f[6]);
                    int top = Integer.parseInt(f[7]);
                    box = new Rect(left, top, left + Integer.parseInt(f[8]), top + Integer.parseInt(f[9]));
                } else if (level == 4) {
                    newLine = true;
                } else if (level == 5 && !f[11].trim().isEmpty()) {
                    if (text.length() > 0) {
                        text.append(newLine ? '\n' : ' ');
                    }
                    text.append(f[11].trim());
                    newLine = false;
                }
            }
            add(blocks, text, box);
            if (process.waitFor() != 0) {
                throw new IllegalStateException("tesseract failed");
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            if (png != null) {
                png.delete();
            }
        }
        return blocks;
    }

    // Nothing to free: each detect runs its own tesseract process to the end.
    public void release() {
    }

    // Blocks in which tesseract read no word are left out.
    public static void add(SparseArray<TextBlock> blocks, StringBuilder text, Rect box) {
        if (text != null && text.length() > 0) {
            blocks.put(blocks.size(), new TextBlock(text.toString(), box));
        }
    }

    public static class Builder {

        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context);
        }
    }
}
