// Stand-in for the ad service (not served here, and not rebuilt): only the members that the
// app calls, so that its banner and interstitial code runs. It shows and fetches no ads.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
