package com.zalberex.cloader;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Forwards each banner event from the ads SDK to the manager's listener.
 */
class BannerAdListener extends AdListener {
    final AdManager manager;
    final FrameLayout container;
    final AdView adView;
    @Override
    public void onAdClosed() {

        manager.listener.AdClosed();
    }

    @Override
    public void onAdLoaded() {

        // The view is attached only once loaded, so a failed load leaves the container untouched.
        // A later load or refresh finds it already attached and leaves it in place.
        // Index 0 places it under existing children, full width, ad height.
        if (adView.getParent() == null) {
            container.addView(adView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        manager.listener.AdLoaded();
    }

    @Override
    public void onAdClicked() {

        // Code to be executed when the user clicks on an ad.
        manager.listener.AdClicked();
    }

    @Override
    public void onAdOpened() {

        // Code to be executed when an ad opens an overlay that
        // covers the screen.
        manager.listener.AdDisplayed();
    }


    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {

        // Only the error text reaches the listener, not the error code.
        manager.listener.AdFailedToLoad(adError.getMessage());
    }

    BannerAdListener(AdManager manager, FrameLayout container, AdView adView) {
        this.manager = manager;
        this.container = container;
        this.adView = adView;
    }
}
