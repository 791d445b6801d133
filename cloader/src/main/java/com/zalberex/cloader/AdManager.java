/*
 * Loads banner, interstitial and rewarded ads for one Activity. Each load builds a fresh AdRequest
 * and hands the SDK a callback object constructed with this manager. The show methods use
 * whichever ad is held in mInterstitialAd or rewardedAd. Those fields and listener are
 * package-private, so the callback classes in this package can reach them. A show does nothing
 * while its field is null, so the matching load has to succeed first.
 */
package com.zalberex.cloader;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Loads and shows banner, interstitial and rewarded ads for an Activity, and passes every event
 * on to the app's listener.
 */
public class AdManager {

    public interface AdCallback {
        void AdFailedToLoad(String message);

        void failedToLoad(String message);

        void onRewarded(int items, String rewarditem);

        void onAdloader();

        void RewardedAdLoadedFail(String message);

        void RewardedAdLoaded();

        void AdClicked();

        void AdLoaded();

        void AdClosed();

        void AdDisplayed();
    }

    final Activity activity;
    /**
     * Starts as a DefaultAdCallbacks tied to this manager; setListener replaces it without any
     * null check.
     */
    AdCallback listener;
    InterstitialAd mInterstitialAd;
    RewardedAd rewardedAd;

    public AdManager(Activity activity) {
        this.activity = activity;
        this.listener = new DefaultAdCallbacks(this);
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    /**
     * A new AdView is made on every call, and this method never adds it to container; it only
     * passes both to BannerAdListener.
     */
    public void loadBanner(FrameLayout container, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerAdListener(this, container, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial(String adUnitId) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
    }

    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }
    }

    public void loadRewarded(String adUnitId) {
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedLoadCallback(this));
    }

    public void showRewarded() {
        if (rewardedAd != null) {
            rewardedAd.show(activity, new RewardAdapter(this));
        }
    }
}
