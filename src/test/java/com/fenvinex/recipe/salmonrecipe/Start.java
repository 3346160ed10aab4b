package com.fenvinex.recipe.salmonrecipe;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvinex.recipe.salmonrecipe.activity.RecipeCatagoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Starts the app in its host, Robolectric, at
 * SplashActivity against the replacement server, and prints the category screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        RecipeCatagoryActivity activity = AppRun.launch();
        final RecyclerView tiles = activity.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> tiles.getChildCount() > 0);
        System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            System.out.println(((TextView) tile.findViewById(R.id.title_text_view)).getText() + ": "
                    + ((TextView) tile.findViewById(R.id.totalRecipesTextView)).getText() + " recipes");
        }
    }
}
