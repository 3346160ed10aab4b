/*
 * Robolectric tests of the home screen and the screens it leads to. They cover the drawer
 * switching between categories and favorites, the cached app suggestions timed by a stored
 * timestamp, and toolbar search on both the category and recipe-list screens. They also check that
 * the favorite toggle survives new launches, and that a tap counter decides when an interstitial
 * runs on resume. Each test starts from AppRun.launch, clicks views directly, and lets the main
 * looper run or waits on a condition before asserting. State that must outlive a launch within one
 * test is read from, or seeded into, the MyApplication preferences.
 */
package com.fenvinex.recipe.salmonrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenvinex.recipe.salmonrecipe.activity.RecipeCatagoryActivity;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeDetailActivity;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeListActivity;
import com.fenvinex.recipe.salmonrecipe.fragment.CategoriesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    /**
     * Opens the start drawer and waits for both of its entries. It then clicks one (position 0
     * shows categories and 1 shows favorites, as the tests below use them) and runs a second of
     * queued main-looper work so the close can finish. The closing assertion checks that a tap
     * also shuts the drawer.
     */
    private static void tapDrawerEntry(RecipeCatagoryActivity home, int position) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        RecyclerView entries = home.findViewById(R.id.mainRecycleView);
        // Rows exist only after layout, so clicking earlier would make getChildAt return null.
        AppRun.waitFor(() -> entries.getChildCount() == 2);
        entries.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /**
     * Category tiles and recipe rows share the recycler_view id, so one lookup serves either
     * activity.
     */
    private static RecyclerView shownList(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * The search item exists only once the toolbar menu is inflated, hence the wait. It is
     * expanded so its SearchView is live. Passing false to setQuery sets the text without
     * submitting, so only text-change handling can drive the filtering the tests check.
     */
    private static void search(AppCompatActivity activity, String query) {
        Toolbar bar = activity.findViewById(R.id.topbar);
        MenuItem item = AppRun.waitFor(() -> bar.getMenu().findItem(R.id.action_search));
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
    }

    /**
     * The app rewrites this title to show the active section or filter, which the tests use as a
     * sign that a change has finished.
     */
    private static CharSequence title(AppCompatActivity activity) {
        return activity.getSupportActionBar().getTitle();
    }

    @Test
    public void drawerEntriesSwitchBetweenCategoriesAndFavorites() {
        RecipeCatagoryActivity home = AppRun.launch();
        tapDrawerEntry(home, 1);
        // assertSame proves the activity puts back its one favListFragment field rather than
        // building a new fragment on each tap.
        assertSame(home.favListFragment, home.getSupportFragmentManager().findFragmentById(R.id.container_body));
        assertEquals("Favorites", title(home));

        tapDrawerEntry(home, 0);
        // Position 0 brings back a CategoriesFragment whose list again holds the four bundled
        // categories.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof CategoriesFragment);
        assertEquals(4, shownList(home).getAdapter().getItemCount());
    }

    @Test
    public void suggestionsAreAskedForOnlyOncePerIntervalAndKeptInBetween() {
        RecipeCatagoryActivity home = AppRun.launch();
        RecyclerView apps = home.findViewById(R.id.suggestedAppsRecycleView);
        // The first launch fills the list with the two served suggestions and stores both the JSON
        // and the request time in preferences.
        AppRun.waitFor(() -> apps.getAdapter().getItemCount() == 2);
        SharedPreferences preferences = MyApplication.getInstance().sharedPreferences;
        assertTrue(preferences.getString(MyConstants.KEY_SUGGESTIONS_ENTRIES_JSON, "").contains("Trout Recipes"));
        long askedAt = preferences.getLong(MyConstants.KEY_SUGGESTIONS_TIME, 0);

        // Swaps the cached JSON for a single entry named Kept. A second launch that shows one row
        // labelled Kept proves the list came from the cache and not from a new fetch.
        String kept = "[{\"appName\":\"Kept\",\"appIconAddress\":\"" + MyConstants.suggestionsPHP + "\"}]";
        preferences.edit().putString(MyConstants.KEY_SUGGESTIONS_ENTRIES_JSON, kept).commit();
        RecyclerView keptApps = AppRun.launch().findViewById(R.id.suggestedAppsRecycleView);
        AppRun.waitFor(() -> keptApps.getChildCount() == 1);
        assertEquals("Kept", ((TextView) keptApps.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // An unchanged stored time confirms that no request was made inside the interval.
        assertEquals(askedAt, preferences.getLong(MyConstants.KEY_SUGGESTIONS_TIME, 0));

        // Rewinds the stored time by one full interval; for example, 60 minutes gives 3,600,000
        // ms. The elapsed time at the next launch is then at least the interval, so that launch
        // must ask again.
        long intervalMillis = MyConstants.MINUTES_BETWEEN_SUGGESTIONS_REQUEST * 60000L;
        preferences.edit().putLong(MyConstants.KEY_SUGGESTIONS_TIME, askedAt - intervalMillis).commit();
        RecyclerView askedAgain = AppRun.launch().findViewById(R.id.suggestedAppsRecycleView);
        AppRun.waitFor(() -> askedAgain.getAdapter().getItemCount() == 2);
        // A stored time later than the rewound one proves the third launch made a request and
        // recorded its time.
        assertTrue(preferences.getLong(MyConstants.KEY_SUGGESTIONS_TIME, 0) > askedAt - intervalMillis);
    }

    @Test
    public void categorySearchFiltersTheTilesAndTitlesTheScreen() {
        RecipeCatagoryActivity home = AppRun.launch();
        search(home, "SMOKED");
        // Filtering by SMOKED leaves one tile and titles the screen Filter(SMOKED). Waiting on the
        // title ensures the filter has run before the count is read.
        AppRun.waitFor(() -> "Filter(SMOKED)".equals(String.valueOf(title(home))));
        assertEquals(1, shownList(home).getAdapter().getItemCount());

        // An empty query puts back the app title and all four tiles.
        search(home, "");
        AppRun.waitFor(() -> "Salmon Recipes".equals(String.valueOf(title(home))));
        assertEquals(4, shownList(home).getAdapter().getItemCount());
    }

    @Test
    public void recipeSearchFiltersTheListAndTitlesIt() {
        // On a recipe list, the title becomes the category name followed by _filtered(query).
        RecipeListActivity list = AppRun.openCategory(AppRun.launch(), 0).get();
        search(list, "honey");
        AppRun.waitFor(() -> "Baked Salmon_filtered(honey)".equals(String.valueOf(title(list))));
        assertEquals(1, shownList(list).getAdapter().getItemCount());
    }

    /**
     * Triggers the fav item through the menu (true means an item handled it) and checks the toast
     * that says whether the recipe was added or removed. It returns the item so callers can check
     * which icon it switched to.
     */
    private static MenuItem tapFavorite(RecipeDetailActivity detail, String toast) {
        Toolbar bar = detail.findViewById(R.id.topbar);
        MenuItem fav = AppRun.waitFor(() -> bar.getMenu().findItem(R.id.fav));
        assertTrue(bar.getMenu().performIdentifierAction(R.id.fav, 0));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return fav;
    }

    @Test
    public void favoriteToggleIsSavedAcrossRestartsAndReloadsTheFavoritesList() {
        RecipeDetailActivity detail = AppRun.openRecipe(AppRun.openCategory(AppRun.launch(), 1).get(), 2);
        MenuItem fav = tapFavorite(detail, "recipe addes to your favorites");
        // After adding, the icon shows the minus drawable, so the next tap will remove the recipe.
        assertEquals(R.drawable.ic_favorite_minus, shadowOf(fav.getIcon()).getCreatedFromResId());

        // A fresh launch must read the favorite back from storage, so its favorites list holds
        // just the one recipe marked.
        RecipeCatagoryActivity restarted = AppRun.launch();
        tapDrawerEntry(restarted, 1);
        RecyclerView favorites = shownList(restarted);
        AppRun.waitFor(() -> favorites.getChildCount() == 1);
        assertEquals("Grilled Salmon Skewers", ((TextView) favorites.getChildAt(0).findViewById(R.id.title_text_view)).getText().toString());

        // Removing the recipe from a detail opened via favorites empties the restarted activity's
        // already-shown favorites adapter at once. The last launch then confirms the removal was
        // stored as well.
        RecipeDetailActivity fromFavorites = AppRun.openRecipe(restarted, 0);
        fav = tapFavorite(fromFavorites, "recipe removed from favorites");
        assertEquals(R.drawable.ic_favorite_plus, shadowOf(fav.getIcon()).getCreatedFromResId());
        assertEquals(0, favorites.getAdapter().getItemCount());

        RecipeCatagoryActivity again = AppRun.launch();
        tapDrawerEntry(again, 1);
        assertEquals(0, shownList(again).getAdapter().getItemCount());
    }

    /**
     * Pauses and resumes the activity through instrumentation, then drains the main looper. This
     * lets work posted from onResume, such as an ad load callback, run before the caller asserts.
     */
    private static void leaveAndComeBack(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recipeListShowsAnInterstitialOnTheResumeAfterTheThirdTapAndResetsItsCount() {
        RecipeCatagoryActivity home = AppRun.launch();
        SharedPreferences preferences = MyApplication.getInstance().sharedPreferences;
        // Seeds the stored counter at 2 so that a single row tap brings it to 3.
        preferences.edit().putInt(MyConstants.RecipeListClickCounter, 2).commit();
        RecipeListActivity list = AppRun.openCategory(home, 0).get();
        AppRun.tapRow(list, 0);
        // The list keeps its count in preferences, while the category screen below keeps it in the
        // field counterForInterstitial.
        assertEquals(3, preferences.getInt(MyConstants.RecipeListClickCounter, 0));

        // The first round trip leaves the count at 3 and only the second resets it to 0; the test
        // pins this two-step order.
        leaveAndComeBack(list);
        assertEquals(3, preferences.getInt(MyConstants.RecipeListClickCounter, 0));
        leaveAndComeBack(list);
        assertEquals(0, preferences.getInt(MyConstants.RecipeListClickCounter, 0));
    }

    @Test
    public void categoryScreenShowsAnInterstitialOnTheResumeAfterTheThirdTapAndResetsItsCount() {
        RecipeCatagoryActivity home = AppRun.launch();
        RecyclerView tiles = shownList(home);
        // At least three laid-out tiles are needed for the three clicks below.
        AppRun.waitFor(() -> tiles.getChildCount() > 2);
        for (int i = 0; i < 3; i++) {
            tiles.getChildAt(i).performClick();
        }
        assertEquals(3, home.counterForInterstitial);

        leaveAndComeBack(home);
        assertEquals(3, home.counterForInterstitial);
        leaveAndComeBack(home);
        assertEquals(0, home.counterForInterstitial);
    }
}
