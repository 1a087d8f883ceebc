/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper, not served
 * here): only its Guidelines enum and CropResult, which the app names.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    public enum Guidelines {
        ON
    }

    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
