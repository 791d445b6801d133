// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

public final class LoadAdError {

    /** What every stand-in load answers for an empty ad unit id. */
    public static final LoadAdError NO_AD_UNIT_ID = new LoadAdError(1, "No ad unit id");

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The SDK's toString gives a JSON text instead of this format.
     */
    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
