/*
 * Robolectric tests of the path from a category tile to its recipe list and from a row to the
 * recipe detail. They cover progress while loading, a downloaded recipe filling every section of
 * the detail, and the opening image animation. They also cover retry after a failed download,
 * checking all ingredients, sharing, jumping to a recipe by id, and dropping a pending download
 * when the list stops. AppRun helpers open each screen. Recipes and photos are fetched over HTTP
 * from the addresses held in MyConstants, which one test repoints to make a download fail.
 */
package com.fenvinex.recipe.salmonrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenvinex.recipe.salmonrecipe.Adapter.RecipeListAdapter;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeCatagoryActivity;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeDetailActivity;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeListActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenRecipeTest {

    /**
     * Text of the TextView with this id anywhere under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Text of one cell in the detail screen's row layouts: row picks a child of rows, and column
     * picks a child inside that row. In ingredient rows, column 0 is the CheckBox, so the text is
     * at column 1.
     */
    private static String text(ViewGroup rows, int row, int column) {
        return ((TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void tappingATileShowsProgressThenTheCategorysRecipesAndABanner() {
        RecipeCatagoryActivity home = AppRun.launch();
        RecyclerView tiles = home.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> tiles.getChildCount() > 1);
        tiles.getChildAt(1).performClick();
        // The ProgressDialog appears on the tap itself, before the list activity opens.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        RecipeListActivity list = AppRun.open(home, RecipeListActivity.class).get();
        // The tapped tile becomes the current category in the recipeManager shared through
        // MyApplication.
        assertEquals("Grilled Salmon", MyApplication.getInstance().recipeManager.getCurrentCategory().cat_name);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> rows.getChildCount() > 0);
        assertEquals(4, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals("Teriyaki Grilled Salmon", text(first, R.id.title_text_view));
        assertEquals("Servings:4", text(first, R.id.servingsTextView));
        assertEquals("Author : Eve Foster", text(first, R.id.authorTextView));
        ViewGroup banner = list.findViewById(R.id.bannerLayout);
        // A banner counts as placed when the first child of bannerLayout is an AdView.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappingARecipeDownloadsItAndTheDetailShowsEveryPart() {
        RecipeListActivity list = AppRun.openCategory(AppRun.launch(), 0).get();
        AppRun.tapRow(list, 0);
        // The tapped row shows its own progress bar during the download and hides it once the
        // detail opens.
        View progress = ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        RecipeDetailActivity detail = AppRun.open(list, RecipeDetailActivity.class).get();
        assertEquals(View.GONE, progress.getVisibility());

        assertEquals("Lemon Garlic Baked Salmon", detail.getTitle().toString());
        // Times carry an " m" suffix and the author carries an "Author : " prefix.
        assertEquals("15 m", text(detail.getWindow().getDecorView(), R.id.prepTimeTextView));
        View screen = detail.getWindow().getDecorView();
        assertEquals("20 m", text(screen, R.id.cookTimeTextView));
        assertEquals("35 m", text(screen, R.id.totalTimeTextView));
        assertEquals("Author : Ann Baker", text(screen, R.id.authorTextView));
        assertEquals("Salmon fillets baked with lemon, garlic and butter.", text(screen, R.id.descriptionTextView));
        assertEquals("Servings:4", text(screen, R.id.servingsTextView));
        ViewGroup ingredients = detail.findViewById(R.id.ingredientItemsLayout);
        // Five ingredient rows, and four step rows with the step number in column 0 and the text
        // in column 1.
        assertEquals(5, ingredients.getChildCount());
        assertEquals("4 salmon fillets", text(ingredients, 0, 1));
        ViewGroup steps = detail.findViewById(R.id.instructionItemsLayout);
        assertEquals(4, steps.getChildCount());
        assertEquals("4", text(steps, 3, 0));
        assertEquals("Bake until the fish flakes easily, about 20 minutes.", text(steps, 3, 1));
        ViewGroup nutrition = detail.findViewById(R.id.nutritionItemsLayout);
        // Each nutrition row holds a label in column 0 and its value in column 1.
        assertEquals(3, nutrition.getChildCount());
        assertEquals("Calories", text(nutrition, 0, 0));
        assertEquals("320 kcal", text(nutrition, 0, 1));
    }

    @Test
    public void theDetailImageStartsAtTheTappedImagesSizeAndMovesIntoPlace() {
        RecipeListActivity list = AppRun.openCategory(AppRun.launch(), 0).get();
        AppRun.tapRow(list, 0);
        // Builds the detail by hand from the intent the list started. This attaches the pre-draw
        // listener before the first frame, which a ready-launched activity would already have
        // drawn.
        Intent intent = AppRun.waitFor(() -> shadowOf(list).getNextStartedActivity());
        ActivityController<RecipeDetailActivity> detail = Robolectric.buildActivity(RecipeDetailActivity.class, intent).create();
        ImageView image = detail.get().findViewById(R.id.imageView);
        List<Float> scaleAtEachFrame = new ArrayList<>();
        image.getViewTreeObserver().addOnPreDrawListener(() -> scaleAtEachFrame.add(image.getScaleX()));
        detail.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The bundle carries the tapped image's width, 96 here. The first frame's scaleX must be
        // that width over the detail image's width (96 over 384 gives 0.25). After a second of
        // animation, scale is back to 1 and translationY to 0.
        int tappedWidth = intent.getBundleExtra(MyConstants.VIEW_INFO_EXTRA).getInt(MyConstants.view_w);
        assertEquals(96, tappedWidth);
        assertEquals((float) tappedWidth / image.getWidth(), scaleAtEachFrame.get(0), 0.001f);
        assertEquals(1f, image.getScaleX(), 0.001f);
        assertEquals(0f, image.getTranslationY(), 0.001f);
    }

    @Test
    public void aFailedDownloadShowsTheAlertWhoseTryAgainDownloadsAgain() {
        RecipeListActivity list = AppRun.openCategory(AppRun.launch(), 0).get();
        String recipeHost = MyConstants.singleRecipe;
        // Points the single-recipe address at port 1 on loopback. The row's download then fails,
        // the alert appears and no detail is started.
        MyConstants.singleRecipe = "http://127.0.0.1:1/%d.json";
        AppRun.tapRow(list, 1);
        AlertDialog alert = AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertNull(shadowOf(list).getNextStartedActivity());

        // The address is restored before pressing the positive button so that the retry downloads
        // row 1 successfully.
        MyConstants.singleRecipe = recipeHost;
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecipeDetailActivity detail = AppRun.open(list, RecipeDetailActivity.class).get();
        assertEquals("Honey Mustard Salmon", detail.getTitle().toString());
    }

    @Test
    public void addAllIngredientsChecksEveryBox() {
        RecipeDetailActivity detail = AppRun.openRecipe(AppRun.openCategory(AppRun.launch(), 0).get(), 0);
        detail.findViewById(R.id.addAllIngredientsButton).performClick();
        ViewGroup ingredients = detail.findViewById(R.id.ingredientItemsLayout);
        for (int i = 0; i < ingredients.getChildCount(); i++) {
            // Column 0 of each ingredient row is the CheckBox that the button must tick.
            assertTrue(((CheckBox) ((ViewGroup) ingredients.getChildAt(i)).getChildAt(0)).isChecked());
        }
    }

    @Test
    public void shareOpensAChooserWithTheRecipeAsPlainText() {
        RecipeDetailActivity detail = AppRun.openRecipe(AppRun.openCategory(AppRun.launch(), 2).get(), 0);
        shadowOf(detail).clickMenuItem(R.id.share);
        // The chooser wraps the real share intent in EXTRA_INTENT. Its plain text starts with the
        // name and overview, lists one ingredient per line and numbers steps as "n. ".
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String body = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("recipe name: Smoked Salmon Bagels\n\noverview:\nBagels with cream cheese"));
        assertTrue(body, body.contains("\n2 bagels, halved\n") && body.contains("\n3. Top with salmon, capers and onion."));
    }

    @Test
    public void jumpToRecipeWithIdOpensThatRecipe() {
        RecipeListActivity list = AppRun.openCategory(AppRun.launch(), 0).get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> rows.getChildCount() > 2);
        ((RecipeListAdapter) rows.getAdapter()).jumpToRecipeWithID(103);
        RecipeDetailActivity detail = AppRun.open(list, RecipeDetailActivity.class).get();
        assertEquals(103, detail.getIntent().getIntExtra(MyConstants.KEY_ID, 0));
        assertEquals("Herb Crusted Salmon", detail.getTitle().toString());
    }

    @Test
    public void leavingTheListCancelsItsPendingDownload() throws InterruptedException {
        RecipeListActivity list = AppRun.openCategory(AppRun.launch(), 0).get();
        AppRun.tapRow(list, 0);
        // Stops the list right after the tap. The sleep gives background work time to end and the
        // idle runs anything it posted, yet no detail may start.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(list);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
