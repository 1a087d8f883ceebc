/*
 * Stand-in for com.google.android.gms.vision.text.TextBlock (Play Services Vision, not served
 * here): one block of recognised text (a paragraph of Tesseract's result).
 */
package com.google.android.gms.vision.text;

public class TextBlock {

    private final String value;

    public TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
