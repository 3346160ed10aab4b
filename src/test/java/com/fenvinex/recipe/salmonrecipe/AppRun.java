package com.fenvinex.recipe.salmonrecipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinex.recipe.salmonrecipe.activity.RecipeCatagoryActivity;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeDetailActivity;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeListActivity;
import com.fenvinex.recipe.salmonrecipe.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Supplier;

import recipehost.RecipeHostServer;

/**
 * Runs the app as a person would: from SplashActivity, against the replacement server of stubs/.
 */
public class AppRun {

    private static RecipeHostServer host;

    /** Starts the replacement server once and points the app's address settings at it. */
    public static void useReplacementServer() {
        try {
            if (host == null) {
                host = new RecipeHostServer(0, Paths.get("stubs/server/data"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        MyConstants.singleRecipe = host.base() + RecipeHostServer.RECIPES + "%d.json";
        MyConstants.allrecipes_thumbs_address = host.base() + RecipeHostServer.PHOTOS + "%s?h=256";
        MyConstants.suggestionsPHP = host.base() + RecipeHostServer.SUGGESTIONS;
    }

    /** Launches the app at SplashActivity and returns the category screen it opens. */
    public static RecipeCatagoryActivity launch() {
        useReplacementServer();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return open(splash, RecipeCatagoryActivity.class).get();
    }

    /** Taps the category tile at the position and returns the recipe list it opens. */
    public static ActivityController<RecipeListActivity> openCategory(RecipeCatagoryActivity home, int position) {
        RecyclerView tiles = home.findViewById(R.id.recycler_view);
        waitFor(() -> tiles.getChildCount() > position);
        tiles.getChildAt(position).performClick();
        return open(home, RecipeListActivity.class);
    }

    /** Taps the recipe row at the position and returns the detail screen it opens. */
    public static RecipeDetailActivity openRecipe(Activity host, int position) {
        tapRow(host, position);
        return open(host, RecipeDetailActivity.class).get();
    }

    public static void tapRow(Activity host, int position) {
        RecyclerView rows = host.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() > position);
        rows.getChildAt(position).performClick();
    }

    /** Starts the activity that {@code from} asked for last, which must be of the given class. */
    public static <A extends Activity> ActivityController<A> open(final Activity from, Class<A> type) {
        Intent intent = waitFor(new Supplier<Intent>() {
            @Override
            public Intent get() {
                return shadowOf(from).getNextStartedActivity();
            }
        });
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Lets the main looper and the background threads (Volley, Picasso, AsyncTask) run until the
     * condition gives something other than null or false; ten seconds at most.
     */
    public static <T> T waitFor(Supplier<T> condition) {
        for (int i = 0; i < 1000; i++) {
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("gave up waiting");
    }

}
