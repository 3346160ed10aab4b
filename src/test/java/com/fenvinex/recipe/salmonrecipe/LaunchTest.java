/*
 * Checks that a launch reaches the category screen with one tile for each of the four bundled
 * categories. It also checks that the first two tiles show their names and a recipe count of 4
 * each.
 */
package com.fenvinex.recipe.salmonrecipe;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinex.recipe.salmonrecipe.activity.RecipeCatagoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsOneTilePerBundledCategory() {
        RecipeCatagoryActivity activity = AppRun.launch();
        RecyclerView tiles = activity.findViewById(R.id.recycler_view);
        // The count comes from the adapter, but tile text needs laid-out children, so the wait
        // comes before reading them.
        AppRun.waitFor(() -> tiles.getChildCount() > 0);

        assertEquals(4, tiles.getAdapter().getItemCount());
        assertEquals("Baked Salmon", ((TextView) tiles.getChildAt(0).findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("4", ((TextView) tiles.getChildAt(0).findViewById(R.id.totalRecipesTextView)).getText().toString());
        assertEquals("Grilled Salmon", ((TextView) tiles.getChildAt(1).findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("4", ((TextView) tiles.getChildAt(1).findViewById(R.id.totalRecipesTextView)).getText().toString());
    }
}
