/*
 * Stand-in for Google Mobile Ads' rewarded ad: load() always hands back a ready ad; show() puts up
 * a plain full-screen dialog in the video's place, grants one reward at once, and reports the ad
 * dismissed when the user closes the dialog.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showAd(activity, "Rewarded video", fullScreenContentCallback);
        // The reward comes as soon as the dialog is up, before it is closed, unlike a real ad.
        listener.onUserEarnedReward(new RewardItem(1));
    }

    /** Shows the ad's dialog and runs the callback's shown and, on closing, dismissed events. */
    public static void showAd(Activity activity, String title, FullScreenContentCallback callback) {
        // Shown in place of the ad; a real ad shows its own full-screen content.
        new AlertDialog.Builder(activity).setTitle(title).setCancelable(false)
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    if (callback != null) callback.onAdDismissedFullScreenContent();
                })
                .show();
        if (callback != null) callback.onAdShowedFullScreenContent();
    }
}
