/*
 * Forwards a reward earned from a rewarded ad to manager.listener, passing the reward's amount and
 * type as plain values.
 */
package com.zalberex.cloader;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class RewardAdapter implements OnUserEarnedRewardListener {
    final AdManager manager;

    RewardAdapter(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

        manager.listener.onRewarded(rewardItem.getAmount(), rewardItem.getType());
    }
}
