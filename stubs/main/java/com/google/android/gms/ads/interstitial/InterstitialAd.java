/*
 * Stand-in for Google Mobile Ads' interstitial: load() always hands back a ready ad; show() puts
 * up a plain full-screen dialog in the ad's place, which the user closes.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Succeeds at once on the calling thread and never fails; the real load is asynchronous.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        RewardedAd.showAd(activity, "Interstitial ad", fullScreenContentCallback);
    }
}
