/*
 * Runs AdManager under Robolectric, where the ad classes answer loads synchronously on the calling
 * thread, so each test can assert right after a load. listen swaps in a dynamic proxy that logs
 * every callback into events. The tests then compare that log, the container's children and the
 * latest dialog.
 */
package com.zalberex.cloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdManager manager = new AdManager(activity);
    private final List<String> events = new ArrayList<>();

    private void listen() {
        manager.setListener((AdManager.AdCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AdManager.AdCallback.class}, (proxy, method, args) -> {
                    // A call is logged as its name plus Arrays.toString of the arguments, or as
                    // the bare name when it has none: AdLoaded() gives "AdLoaded", and
                    // onRewarded(1, "reward") gives "onRewarded[1, reward]".
                    events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
    }

    @Test
    public void bannerIsAddedUnderTheContentOnceLoaded() {
        listen();
        FrameLayout failed = new FrameLayout(activity);
        // An empty unit id fails inside loadAd, so nothing is added to failed and only the failure
        // is logged.
        manager.loadBanner(failed, "");
        assertEquals(0, failed.getChildCount());
        assertEquals(List.of("AdFailedToLoad[No ad unit id]"), events);

        FrameLayout container = new FrameLayout(activity);
        // The existing child shows where the banner goes: it ends up at index 0, which FrameLayout
        // draws beneath the TextView.
        container.addView(new TextView(activity));
        manager.loadBanner(container, "banner-unit");
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // A click on the loaded AdView fires onAdClicked, onAdOpened and onAdClosed, which are
        // logged as AdClicked, AdDisplayed and AdClosed.
        container.getChildAt(0).performClick();
        ((AdView) container.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        // Loading the same view again logs AdLoaded a second time, yet the count stays 2, so the
        // banner is not added twice.
        assertEquals(2, container.getChildCount());
        assertEquals(List.of("AdFailedToLoad[No ad unit id]", "AdLoaded", "AdClicked", "AdDisplayed", "AdClosed", "AdLoaded"),
                events);
    }

    @Test
    public void interstitialIsStoredShownAndClearedOnFailure() {
        listen();
        manager.showInterstitial();
        assertNull(ShadowDialog.getLatestDialog());
        manager.loadInterstitial("interstitial-unit");
        manager.showInterstitial();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        manager.loadInterstitial("");
        assertNull(manager.mInterstitialAd);
        assertEquals(List.of("onAdloader", "failedToLoad[LoadAdError{code=1, message=No ad unit id}]"), events);
    }

    @Test
    public void rewardedAdPassesTheRewardOn() {
        listen();
        // The empty-id load fails, so the show that follows has no rewarded ad and opens no
        // dialog.
        manager.loadRewarded("");
        manager.showRewarded();
        assertNull(ShadowDialog.getLatestDialog());
        manager.loadRewarded("rewarded-unit");
        manager.showRewarded();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Showing grants amount 1 of type "reward", which reaches the listener as onRewarded(1,
        // "reward").
        assertEquals(List.of("RewardedAdLoadedFail[LoadAdError{code=1, message=No ad unit id}]", "RewardedAdLoaded",
                "onRewarded[1, reward]"), events);
    }

    @Test
    public void withoutListenerEveryEventIsIgnored() {
        FrameLayout container = new FrameLayout(activity);
        manager.loadBanner(container, "");
        manager.loadBanner(container, "banner-unit");
        container.getChildAt(0).performClick();
        manager.loadInterstitial("");
        manager.loadInterstitial("interstitial-unit");
        manager.loadRewarded("");
        manager.loadRewarded("rewarded-unit");
        manager.showRewarded();
        assertTrue(manager.listener instanceof DefaultAdCallbacks);
    }
}
