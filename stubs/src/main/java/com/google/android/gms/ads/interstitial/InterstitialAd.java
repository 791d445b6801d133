// Stand-in for the Google Mobile Ads SDK, which is not served here: loads answer at once, on the
// calling thread, and showing opens an empty dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Concrete here, while the SDK's InterstitialAd is abstract and comes only from load.
 */
public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onAdFailedToLoad(LoadAdError.NO_AD_UNIT_ID);
        } else {
            callback.onAdLoaded(new InterstitialAd());
        }
    }

    public void show(Activity activity) {
        new Dialog(activity).show();
    }
}
