// Stand-in for the Google Mobile Ads SDK, which is not served here: a banner loads at once, on the
// calling thread, and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    // Nothing is drawn here, so the size is not kept.
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // An empty id is reported as a load failure here, whereas the SDK's AdView throws
        // IllegalStateException when no ad unit id is set.
        if (TextUtils.isEmpty(adUnitId)) {
            adListener.onAdFailedToLoad(LoadAdError.NO_AD_UNIT_ID);
            return;
        }
        // No overlay opens here, so a click opens and closes at once.
        setOnClickListener(v -> {
            adListener.onAdClicked();
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
        adListener.onAdLoaded();
    }
}
