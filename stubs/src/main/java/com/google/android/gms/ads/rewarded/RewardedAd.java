// Stand-in for the Google Mobile Ads SDK, which is not served here: loads answer at once, on the
// calling thread, and showing opens an empty dialog, then grants one reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Concrete here, while the SDK's RewardedAd is abstract and its instances come only from load.
 */
public class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onAdFailedToLoad(LoadAdError.NO_AD_UNIT_ID);
        } else {
            callback.onAdLoaded(new RewardedAd());
        }
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Dialog(activity).show();
        listener.onUserEarnedReward(new RewardItem(1, "reward"));
    }
}
