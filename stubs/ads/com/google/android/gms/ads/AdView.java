// Stand-in for the ad service (not served here, and not rebuilt): only the members that the
// app calls, so that its banner and interstitial code runs. It shows and fetches no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A plain grey strip where the banner would be. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }

    /** Drops the strip that loadAd showed; the view is not used again. */
    public void destroy() {
        setBackground(null);
    }
}
