/*
 * Receives the outcome of an interstitial load and records it on the shared AdManager. Success
 * stores the ad and failure clears it, each before manager.listener is notified.
 */
package com.zalberex.cloader;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final AdManager manager;
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Handle the error
        manager.mInterstitialAd = null;
        // The listener runs after the field is cleared, so it finds no stored ad.
        manager.listener.failedToLoad(loadAdError.toString());
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        manager.mInterstitialAd = interstitialAd;
        manager.listener.onAdloader();
    }

    InterstitialLoadCallback(AdManager manager) {this.manager = manager;}

}
