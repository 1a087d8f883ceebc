/*
 * Stand-in for com.facebook.ads.AdError (Facebook Audience Network SDK 5.8.0; see Ad.java for why).
 */
package com.facebook.ads;

public class AdError {

    public static final AdError NETWORK_ERROR = new AdError("Network Error");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
