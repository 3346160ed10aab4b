// Stand-in for the ad service (not served here, and not rebuilt): only the members that the
// app calls, so that its banner and interstitial code runs. It shows and fetches no ads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
