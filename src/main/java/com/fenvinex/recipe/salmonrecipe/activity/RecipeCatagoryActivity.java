/*
 * Builds the main screen: onCreate sets up the toolbar and drawer toggle, fills the drawer's two
 * lists, then puts the categories fragment in the body container. Drawer taps swap the body
 * between the categories fragment and the favourites list; both are created once in onCreate and
 * reused. The suggested-apps list is filled either from JSON cached in the shared preferences or
 * from a Volley request whose answer is cached with its time. Nothing in this class raises
 * counterForInterstitial, which is public; each onResume reads it and drives a load-then-show
 * cycle for the interstitial.
 */
package com.fenvinex.recipe.salmonrecipe.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenvinex.recipe.salmonrecipe.Adapter.Main_DrawerAdapter;
import com.fenvinex.recipe.salmonrecipe.Adapter.SuggestedApps_DrawerAdapter;
import com.fenvinex.recipe.salmonrecipe.MyApplication;
import com.fenvinex.recipe.salmonrecipe.MyConstants;
import com.fenvinex.recipe.salmonrecipe.R;
import com.fenvinex.recipe.salmonrecipe.fragment.CategoriesFragment;
import com.fenvinex.recipe.salmonrecipe.fragment.RecipeListFragment;
import com.fenvinex.recipe.salmonrecipe.model.Main_DrawerItem;
import com.fenvinex.recipe.salmonrecipe.model.RecipeManager;
import com.fenvinex.recipe.salmonrecipe.model.SuggestedApp_DrawerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The main screen: the category tiles or the favourites list, and a drawer with the main entries
 * and the suggested apps. Category and favourite taps count toward an interstitial, shown on a
 * later resume once the count reaches 3.
 */
public class RecipeCatagoryActivity extends AppCompatActivity {

    /**
     * Besides logging, this is the Volley tag of the suggestions request, so
     * cancelPendingRequests(TAG) would drop it.
     */
    public final static String TAG = "RecipeCatagoryActivity";
    /**
     * Set to the newest created activity in onCreate; getInstance returns null until then.
     */
    private static RecipeCatagoryActivity instance;

    /**
     * Reset to 0 only after an ad is shown; while it stays at 3 or more, each resume tries to load
     * or show.
     */
    public int counterForInterstitial = 0;
    private final int ClickCount_Before_interstitialShouldShow = 3;
    /**
     * Holds a loaded ad until a resume shows it.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Cleared by either load callback, so a failed load does not block later attempts.
     */
    private boolean adIsLoading;

    /**
     * The same instance is replaced into the container on each Favorites tap.
     */
    public RecipeListFragment favListFragment;
    private CategoriesFragment categoriesFragment;
    private DrawerLayout drawerLayout;
    /**
     * Shared with suggestedAppsAdapter: showSuggestedApps clears and refills this very object, so
     * it must not be reassigned.
     */
    private final ArrayList<SuggestedApp_DrawerItem> suggestedApps = new ArrayList<SuggestedApp_DrawerItem>();
    private SuggestedApps_DrawerAdapter suggestedAppsAdapter;

    public static RecipeCatagoryActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the layout is built, so getInstance returns this activity from here on.
        instance = this;
        setContentView(R.layout.activity_recipe_catagory);
        Toolbar topBar = findViewById(R.id.topbar);
        // showFragment calls getSupportActionBar, which returns the toolbar only after this call.
        setSupportActionBar(topBar);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, topBar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Puts the toggle's icon in step with the drawer's current open or closed state.
        drawerToggle.syncState();
        setUpMainEntries();
        // The suggestions may arrive later through Volley; until then the drawer's second list is
        // empty.
        setUpSuggestedApps();

        categoriesFragment = new CategoriesFragment();
        // Type.Fav travels in the fragment's arguments, where reloadFavItems reads it back.
        favListFragment = RecipeListFragment.newInstance(RecipeManager.Type.Fav);
        showFragment(categoriesFragment, getString(R.string.app_name));
    }

    private void showFragment(Fragment fragment, String title) {
        // replace removes whatever fragment is in container_body; commit runs later, so the new
        // views appear after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment).commit();
        getSupportActionBar().setTitle(title);
    }

    ///------------------ drawer section ------------------------///

    private void setUpMainEntries() {
        final RecyclerView list = findViewById(R.id.mainRecycleView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Reordering these items would change which fragment onMainEntryTapped shows for each row.
        list.setAdapter(new Main_DrawerAdapter(this, Arrays.asList(
                new Main_DrawerItem(getString(R.string.nav_item_home), R.drawable.ic_recipes),
                new Main_DrawerItem(getString(R.string.nav_item_favorites), R.drawable.ic_favorite))));
        // The listener is set as each row view attaches, and the position is read at click time,
        // so a recycled view reports the row it shows now.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMainEntryTapped(list.getChildAdapterPosition(view));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    /**
     * Position 0 is Home, 1 is Favorites.
     */
    private void onMainEntryTapped(int position) {
        // Any other position, including -1 (NO_POSITION for a view no longer bound), shows Home.
        if (position == 1) {
            showFragment(favListFragment, getString(R.string.nav_item_favorites));
        } else {
            showFragment(categoriesFragment, getString(R.string.app_name));
        }
        // The drawer closes on every tap, even when the same fragment is shown again.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * The suggestions are asked for at most once every MINUTES_BETWEEN_SUGGESTIONS_REQUEST
     * minutes; in between, the entries kept in the preferences are shown.
     */
    private void setUpSuggestedApps() {
        RecyclerView list = findViewById(R.id.suggestedAppsRecycleView);
        list.setLayoutManager(new LinearLayoutManager(this));
        suggestedAppsAdapter = new SuggestedApps_DrawerAdapter(this, suggestedApps);
        list.setAdapter(suggestedAppsAdapter);

        final SharedPreferences preferences = MyApplication.getInstance().sharedPreferences;
        // Integer division floors: a save 119999 ms ago gives 1 minute. With no saved time the
        // default 0 makes the gap huge, so the first launch always requests.
        long minutesSinceRequest = (System.currentTimeMillis() - preferences.getLong(MyConstants.KEY_SUGGESTIONS_TIME, 0)) / 60000;
        // Inside the window no request is made; "[]" stands in when nothing was saved.
        if (minutesSinceRequest < MyConstants.MINUTES_BETWEEN_SUGGESTIONS_REQUEST) {
            showSuggestedApps(preferences.getString(MyConstants.KEY_SUGGESTIONS_ENTRIES_JSON, "[]"));
            return;
        }
        // This constructor sends a GET.
        StringRequest request = new StringRequest(MyConstants.suggestionsPHP, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response is stored before it is parsed, so a reply that is not a valid
                // array is still cached with its time and reused until the window ends.
                preferences.edit()
                        .putString(MyConstants.KEY_SUGGESTIONS_ENTRIES_JSON, response)
                        .putLong(MyConstants.KEY_SUGGESTIONS_TIME, System.currentTimeMillis())
                        .apply();
                showSuggestedApps(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure neither the entries nor the time change, so the next onCreate asks
                // again.
                Log.e(TAG, "suggestions: " + error);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request, TAG);
    }

    private void showSuggestedApps(String entriesJSON) {
        // Clearing first means a parse error leaves only the entries read before the bad one.
        suggestedApps.clear();
        try {
            JSONArray entries = new JSONArray(entriesJSON);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // getString throws when either key is missing, which ends the loop at that entry.
                suggestedApps.add(new SuggestedApp_DrawerItem(entry.getString("appName"), entry.getString("appIconAddress")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "suggestions: " + e.getMessage());
        }
        // Runs after success and after a parse error alike, so the adapter always matches the
        // rebuilt list.
        suggestedAppsAdapter.notifyDataSetChanged();
    }

    ///------------------ interstitial section ------------------------///

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate and each return from another
        // screen.
        showInterstitialIfNecessary();
    }

    /**
     * From the threshold on, a resume without a ready ad starts a load; the next resume shows it
     * and resets the counter.
     */
    private void showInterstitialIfNecessary() {
        // For example a counter of 2 returns here and nothing is loaded.
        if (counterForInterstitial < ClickCount_Before_interstitialShouldShow) {
            return;
        }
        if (mInterstitialAd == null) {
            createAndLoadInterstitial();
        } else {
            mInterstitialAd.show(this);
            // A loaded interstitial is shown once; dropping it makes the next cycle load a fresh
            // one.
            mInterstitialAd = null;
            counterForInterstitial = 0;
        }
    }

    private void createAndLoadInterstitial() {
        // Repeated resumes at the threshold while a load is in flight start no second load.
        if (adIsLoading) {
            return;
        }
        adIsLoading = true;
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Kept until the next resume that finds the counter at the threshold; a failed
                // load leaves it null, so that resume loads again.
                mInterstitialAd = interstitialAd;
                adIsLoading = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                adIsLoading = false;
            }
        });
    }
}
