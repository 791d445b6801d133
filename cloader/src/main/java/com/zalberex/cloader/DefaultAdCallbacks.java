/*
 * Supplies an AdManager.AdCallback whose every method does nothing, so any ad event routed through
 * it is silently dropped; it only keeps a reference to the owning manager.
 */
package com.zalberex.cloader;

class DefaultAdCallbacks implements AdManager.AdCallback {

    /**
     * Static, so one value is shared by every instance rather than kept per manager.
     */
    public static int count = 0;
    final AdManager manager;
    @Override
    public void AdFailedToLoad(String message) {

    }

    @Override
    public void failedToLoad(String message) {

    }

    @Override
    public void onRewarded(int items, String rewarditem) {

    }

    @Override
    public void onAdloader() {

    }

    @Override
    public void RewardedAdLoadedFail(String message) {

    }

    @Override
    public void RewardedAdLoaded() {

    }

    @Override
    public void AdClicked() {

    }

    @Override
    public void AdLoaded() {

    }

    @Override
    public void AdClosed() {

    }

    @Override
    public void AdDisplayed() {

    }

    DefaultAdCallbacks(AdManager manager) {

        this.manager = manager;
    }
}
