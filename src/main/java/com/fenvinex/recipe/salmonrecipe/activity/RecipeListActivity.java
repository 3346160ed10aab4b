/*
 * Runs the recipe list screen. It names its root content view for a shared transition using the
 * current category number and plays an entry animation at the first pre-draw. List clicks are
 * counted in shared preferences, so the count persists beyond the activity, and each resume shows
 * an interstitial once the count reaches three, loading one first if none is ready. A banner ad is
 * built from a posted Runnable, and other code can show or hide its container through showBanner
 * and hideBanner.
 */
package com.fenvinex.recipe.salmonrecipe.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenvinex.recipe.salmonrecipe.MyApplication;
import com.fenvinex.recipe.salmonrecipe.MyConstants;
import com.fenvinex.recipe.salmonrecipe.R;

public class RecipeListActivity extends AppCompatActivity {

    public final static String TAG = "RecipeListActivity";
    /**
     * Package-private so ListPreDrawListener can reach its view tree observer.
     */
    View rootView;
    private RelativeLayout bannerLayout;
    /**
     * An interstitial is due once counterForInterstitial reaches this value.
     */
    private final int ListClickCount_Before_interstitialShouldShow = 3;
    private Toolbar mTopBar;
    private AdView adView;
    /**
     * Null until a load succeeds and again after the ad is dismissed or fails to show; null means
     * a new load is needed.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Initialized with the object, so MyApplication's sharedPreferences must already exist when
     * the activity is constructed.
     */
    private SharedPreferences preferences = MyApplication.getInstance().sharedPreferences;
    /**
     * Restored from preferences, so clicks counted in earlier sessions still count toward the
     * threshold.
     */
    private int counterForInterstitial = preferences.getInt(MyConstants.RecipeListClickCounter, 0);
    /**
     * Keeps a second load from starting while one is in flight.
     */
    private boolean adIsLoading;


    /**
     * Public so other classes can report list clicks; each new value is written back with apply,
     * which saves asynchronously.
     */
    public void incrementCounterForInterstitial() {
        counterForInterstitial++;
        preferences.edit().putInt(MyConstants.RecipeListClickCounter, counterForInterstitial).apply();
    }

    /**
     * Called only after an interstitial has been shown, so counting starts again from zero.
     */
    private void resetCounterForInterstitial() {
        counterForInterstitial = 0;
        preferences.edit().putInt(MyConstants.RecipeListClickCounter, counterForInterstitial).apply();
    }

    /**
     * Starts a load only when none is in flight and no ad is held; both callbacks clear
     * adIsLoading, so a failed load can be retried on a later call.
     */
    public void createAndLoadInterstitial() {
        if (!adIsLoading && mInterstitialAd == null) {
            adIsLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                    mInterstitialAd = interstitialAd;
                    adIsLoading = false;
                    Log.i(TAG, "onAdLoaded");
                    // Attached as soon as the ad loads, so that dismissal or a show failure drops
                    // the reference and the next due show starts a fresh load.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }


                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i(TAG, loadAdError.getMessage());
                    mInterstitialAd = null;
                    adIsLoading = false;
                }
            });
        }
    }


    /**
     * Traced with the counter at 3: with no ad held it starts a load and returns false without
     * resetting, and a later call made after the load has finished shows the ad, resets the
     * counter to 0 and returns true; below 3 it does nothing.
     */
    public Boolean showInterstitialIfNecessary() {
        Boolean interstitialShown = false;
        if (counterForInterstitial >= ListClickCount_Before_interstitialShouldShow) {
            if (mInterstitialAd == null) {
                createAndLoadInterstitial();
            } else {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    interstitialShown = true;
                    resetCounterForInterstitial();
                } else {
                    createAndLoadInterstitial();
                }
            }
        }

        return interstitialShown;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen checks whether an interstitial is due.
        showInterstitialIfNecessary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_list);
        // Set a Toolbar to replace the ActionBar.
        mTopBar = findViewById(R.id.topbar);
        setSupportActionBar(mTopBar);
        // Enable the Up button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The content root is both the view animated on entry and the view named for the shared
        // transition.
        rootView = findViewById(android.R.id.content);
        // Setup listener for the shared element enter transition
        handleSharedElementTransition();
        // Waits for layout so the entry animation starts from measured views.
        rootView.getViewTreeObserver().addOnPreDrawListener(new ListPreDrawListener(this));

        bannerLayout = findViewById(R.id.bannerLayout);
        // Posting defers building the banner until the container is attached; adView stays null
        // until the Runnable runs.
        bannerLayout.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    private void handleSharedElementTransition() {
        // Needs recipeManager and its current category to be set before this screen opens;
        // category 5, for example, gives the category prefix followed by "5".
        rootView.setTransitionName(MyConstants.transition_name_category + MyApplication.getInstance().recipeManager.getCurrentCategory().cat_number);
    }
    /**
     * Brings the root view to natural scale with no offset.
     */
    final void runEnterAnimation() {
        rootView.setVisibility(View.VISIBLE);

        // Animate the View into place
        rootView.animate()
                .setDuration(MyConstants.DEFAULT_DURATION)
                .setInterpolator(MyConstants.DEFAULT_INTERPOLATOR)
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0)
                .translationY(0)
                .start();
    }

    /**
     * No view properties are set on this animator, so it only waits out the default duration
     * before finishing, and the zero transitions suppress the system's closing animation.
     */
    private void runExitAnimation() {

        rootView.animate()
                .setDuration(MyConstants.DEFAULT_DURATION)
                .setInterpolator(MyConstants.DEFAULT_INTERPOLATOR)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {

                        RecipeListActivity.this.finish();
                        // Override the default transition animations to avoid playing
                        // the automatic reverse
                        RecipeListActivity.this.overridePendingTransition(0, 0);
                    }
                }).start();
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The banner is built after onCreate returns, so it may not exist yet.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds the ad view, replaces whatever the container held, and sets the adaptive size before
     * loadAd, since a banner needs a size before it loads.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        bannerLayout.removeAllViews();
        bannerLayout.addView(adView);

        // Get adaptive ad size and set on the ad view.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();


        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Same pixel-to-dp width as on the detail screen: 720 px at density 2.0, for example, gives a
     * 360 dp anchored banner.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    
    /**
     * Changes visibility only when it differs, so repeated calls change nothing.
     */
    public void showBanner() {
        if (bannerLayout.getVisibility() != View.VISIBLE) {
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden banner takes no space in the layout.
     */
    public void hideBanner() {
        if (bannerLayout.getVisibility() != View.GONE) {
            bannerLayout.setVisibility(View.GONE);
        }
    }

}
