package com.fenvinex.recipe.salmonrecipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinex.recipe.salmonrecipe.activity.RecipeCatagoryActivity;
import com.fenvinex.recipe.salmonrecipe.activity.SplashActivity;

import org.robolectric.Robolectric;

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
        return open(splash, RecipeCatagoryActivity.class);
    }

    /** Starts the activity that {@code from} asked for last, which must be of the given class. */
    public static <A extends Activity> A open(final Activity from, Class<A> type) {
        Intent intent = waitFor(new Supplier<Intent>() {
            @Override
            public Intent get() {
                return shadowOf(from).getNextStartedActivity();
            }
        });
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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

    /** Lays out a list that is not on screen yet and returns its row at the position. */
    public static View row(RecyclerView list, int position) {
        ViewGroup parent = (ViewGroup) list.getParent();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
