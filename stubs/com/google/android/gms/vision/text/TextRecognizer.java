/*
 * Stand-in for com.google.android.gms.vision.text.TextRecognizer (Play Services Vision, not
 * served here): detect(frame) hands the frame's bitmap to Tesseract (tess4j with the system's
 * libtesseract and tessdata, English and Kannada) and returns its paragraphs as TextBlocks.
 */
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.awt.image.BufferedImage;
import java.io.File;

import net.sourceforge.tess4j.Tesseract;

public class TextRecognizer {

    private static final String[] TESSDATA = {
            "/usr/share/tesseract-ocr/5/tessdata",
            "/usr/share/tesseract-ocr/4.00/tessdata"};

    private TextRecognizer() {
    }

    private static String tessdata() {
        for (String path : TESSDATA) {
            if (new File(path, "eng.traineddata").exists()) {
                return path;
            }
        }
        return null;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        String datapath = tessdata();
        if (bitmap == null || datapath == null) {
            return blocks;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);

        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(datapath);
        tesseract.setLanguage(new File(datapath, "kan.traineddata").exists() ? "eng+kan" : "eng");
        String text;
        try {
            text = tesseract.doOCR(image);
        } catch (Exception e) {
            return blocks;
        }
        int key = 0;
        for (String paragraph : text.trim().split("\\n\\s*\\n")) {
            if (!paragraph.trim().isEmpty()) {
                blocks.put(key++, new TextBlock(paragraph.trim()));
            }
        }
        return blocks;
    }

    /** Tesseract is made anew for each detect(), so there is nothing held to let go of. */
    public void release() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
