// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Carries no width or height here; the SDK's BANNER is 320x50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
