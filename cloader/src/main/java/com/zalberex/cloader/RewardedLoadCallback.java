/*
 * Receives the outcome of a rewarded ad load. Success stores the ad on the shared AdManager before
 * notifying manager.listener, and failure only reports the error text.
 */
package com.zalberex.cloader;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardedLoadCallback extends RewardedAdLoadCallback {

    final AdManager manager;
    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        manager.rewardedAd = ad;
        manager.listener.RewardedAdLoaded();

    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {

        // manager.rewardedAd is left as it was here, so any ad stored earlier stays.
        manager.listener.RewardedAdLoadedFail(adError.toString());

    }

    RewardedLoadCallback(AdManager manager) {
        this.manager = manager;
    }
}
