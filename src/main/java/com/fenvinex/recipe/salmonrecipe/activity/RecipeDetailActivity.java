/*
 * Shows one recipe passed in through the launching Intent. onCreate rebuilds the recipe from a
 * JSON string extra, fills the image, times, ingredient checkboxes, numbered steps and nutrition
 * rows, then gives the shared views transition names keyed by the recipe id. A pre-draw listener
 * later calls prepareScene and then runEnterAnimation, so the image grows from the location stored
 * in the start bundle to its laid-out place. The toolbar menu shares the recipe as plain text or
 * toggles it in the app-wide favorites held by RecipeManager, saving after each toggle. An
 * adaptive banner ad sits in its own container and is destroyed with the activity.
 */
package com.fenvinex.recipe.salmonrecipe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.fenvinex.recipe.salmonrecipe.MyApplication;
import com.fenvinex.recipe.salmonrecipe.MyConstants;
import com.fenvinex.recipe.salmonrecipe.R;
import com.fenvinex.recipe.salmonrecipe.model.RecipeManager;
import com.fenvinex.recipe.salmonrecipe.model.RecipeModel;
import com.fenvinex.recipe.salmonrecipe.utils.MyTools;

import java.util.ArrayList;

public class RecipeDetailActivity extends AppCompatActivity {

    /**
     * Rebuilt in onCreate and read by the UI, share and favorite code; null before that.
     */
    private RecipeModel selectedRecipe;
    /**
     * List type the recipe was opened from; only compared with Fav to decide whether the favorites
     * list must reload after a removal.
     */
    private RecipeManager.Type type;
    private Toolbar mTopBar;
    /**
     * Appended to each transition name so every recipe gets its own set of names.
     */
    int selectedRecipeID;

    /**
     * Package-private so DetailPreDrawListener can reach its view tree observer; assigned in
     * updateUI.
     */
    ImageView imageView;
    private TextView servingsTextView;
    /**
     * One checkbox per ingredient, in ingredient order; stays null when the recipe has no
     * ingredient list.
     */
    private ArrayList<CheckBox> ingCheckBoxes;

    /**
     * Location and size of the image before the transition, read from the Intent under the view_x,
     * view_y, view_w and view_h keys; compared with mEndValues to derive the starting offsets.
     */
    private Bundle mStartValues;
    /**
     * Replaced in prepareScene by the image's laid-out location; the empty initial bundle only
     * serves until then.
     */
    private Bundle mEndValues = new Bundle();
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_detail);
        // Set a Toolbar to replace the ActionBar.
        mTopBar = findViewById(R.id.topbar);
        setSupportActionBar(mTopBar);
        // Enable the Up button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //get recipe data from previous activity
        type = (RecipeManager.Type) getIntent().getSerializableExtra(MyConstants.KEY_TYPE);
        // The launching Intent must carry the id and the recipe JSON string; getExtras() returns
        // null when an Intent has no extras at all.
        selectedRecipeID = getIntent().getExtras().getInt(MyConstants.KEY_ID);
        selectedRecipe = RecipeModel.loadRecipeFromJsonString(getIntent().getExtras().getString(MyConstants.KEY_SELECTED_RECIPE_STRING));
        setTitle(selectedRecipe.name);


        //fill data into layout widgets
        updateUI();

        // Must follow updateUI, which assigns the imageView and servingsTextView that this method
        // names.
        handleSharedElementTransition();
        // Read before the pre-draw listener is added, so prepareScene has the start values when
        // the first frame is about to draw.
        mStartValues = getIntent().getBundleExtra(MyConstants.VIEW_INFO_EXTRA);
        // Layout has not run yet here, so the animation waits for the first pre-draw, when the
        // image has its final bounds.
        imageView.getViewTreeObserver().addOnPreDrawListener(new DetailPreDrawListener(this));

        RelativeLayout bannerLayout = findViewById(R.id.bannerLayout);

        // The ad view is built in code and put into the emptied banner container, so the container
        // holds only this banner.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        bannerLayout.removeAllViews();
        bannerLayout.addView(adView);
        loadBanner();
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size has to be set before loadAd; its width comes from getAdSize.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);


        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units, the unit the adaptive
     * banner call takes; for example 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Fills the static widgets from selectedRecipe and appends one row per ingredient, instruction
     * step and nutrient; rows are added without clearing the containers, so it is meant to run
     * once, from onCreate.
     */
    private void updateUI() {
        Context context = this;

        /* *************************  SET  IMAGE ********************************/
        imageView = findViewById(R.id.imageView);
        //set recipe image
        if (selectedRecipe.icon.length() > 3) {
            // Reached only when the icon name has more than three characters; the name is inserted
            // into the thumbnail address template, and otherwise the image view keeps what the
            // layout gives it.
            String iconURL = String.format(MyConstants.allrecipes_thumbs_address, selectedRecipe.icon);
            // Picasso loads the image asynchronously and shows ic_default in the meantime.
            Picasso.with(this)
                    .load(iconURL)
                    .placeholder(R.drawable.ic_default)
                    .into(imageView);

            imageView.setClickable(true);
            imageView.setTag(selectedRecipe.icon);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /* ************************* SET  PREP, COOK, TOTAL AND BY TEXTVIEW ********************************/
        ((TextView) findViewById(R.id.prepTimeTextView)).setText(selectedRecipe.prep_time);
        ((TextView) findViewById(R.id.cookTimeTextView)).setText(selectedRecipe.cook_time);
        ((TextView) findViewById(R.id.totalTimeTextView)).setText(selectedRecipe.total_time);
        ((TextView) findViewById(R.id.authorTextView)).setText(getString(R.string.author) + " : " +selectedRecipe.author);


        /* *************************  SET  DESCRIPTION,  SERVINGS TEXTVIEW ********************************/
        ((TextView) findViewById(R.id.descriptionTextView)).setText(selectedRecipe.description);
        // Kept as a field because handleSharedElementTransition gives it a transition name.
        servingsTextView = findViewById(R.id.servingsTextView);

        // Zero or negative servings leave the label empty; 4 servings shows the servings label, a
        // colon and 4.
        if (selectedRecipe.servings > 0)
            servingsTextView.setText(getString(R.string.servings) + ":" +selectedRecipe.servings);
        else
            servingsTextView.setText("");


        /************************* adding INGREDIENTS to layout  ********************************/
        if (selectedRecipe.ingredients != null) {

            // Wired only when ingredients exist; ingCheckBoxes is filled further down before
            // onCreate returns, so it is ready before any tap can arrive.
            Button addAllIngredientsButton = findViewById(R.id.addAllIngredientsButton);
            // Marks every ingredient checkbox as checked.
            addAllIngredientsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (String tempIng : selectedRecipe.ingredients) {
                        for (CheckBox tempCha : ingCheckBoxes) {
                            tempCha.setChecked(true);
                        }
                    }
                }
            });

            // add ingredient text to layout
            ingCheckBoxes = new ArrayList<CheckBox>();
            LinearLayout ingredientItemsLayout = findViewById(R.id.ingredientItemsLayout);
            //ingredients
            for (String item : selectedRecipe.ingredients) {

                // Each ingredient gets a horizontal row: a checkbox followed by the ingredient
                // text.
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                //checkbox
                CheckBox checkBox = new CheckBox(context);
                checkBox.setLayoutParams(params);
                checkBox.setPadding(5, 5, 5, 5);
                // The ingredient text is stored on its checkbox under a resource-id key, so code
                // holding only the box can tell which ingredient it stands for.
                checkBox.setTag(R.id.my_ingredient_tag_id, item);
                // Added in ingredient order, so index i in ingCheckBoxes matches ingredient i.
                ingCheckBoxes.add(checkBox);

                TextView textView = new TextView(context);
                textView.setLayoutParams(params);
                textView.setPadding(5, 5, 5, 5);
                textView.setTextSize(18);
                textView.setTextColor(getResources().getColor(R.color.gnt_black));
                textView.setText(item);

                layout.addView(checkBox);
                layout.addView(textView);
                ingredientItemsLayout.addView(layout);
            }
        }

        /* ************************ adding  INSTRUCTION to layout ******************************/
        LinearLayout instructionsLayout = findViewById(R.id.instructionItemsLayout);


        // Each line of the instructions becomes one step; split drops trailing empty strings, so
        // "Mix\nBake\n" yields two steps, while a blank line in the middle still yields an empty
        // step.
        String[] tempSteps = selectedRecipe.instructions.split("\\n");

        for (int i = 0; i < tempSteps.length; ++i) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            //step#
            TextView tempNoTV = new TextView(context);
            tempNoTV.setLayoutParams(params);
            tempNoTV.setPadding(10, 10, 10, 10);
            // Displayed numbers start at 1 while the index starts at 0; the addition runs before
            // the concatenation, so i = 0 gives "1".
            tempNoTV.setText(i + 1 + "");
            tempNoTV.setTextAppearance(context, android.R.style.TextAppearance_Large);

            //step description
            TextView tempInstructionTV = new TextView(context);
            tempInstructionTV.setLayoutParams(params);
            tempInstructionTV.setPadding(10, 10, 10, 10);
            tempInstructionTV.setTextAppearance(context, android.R.style.TextAppearance_Large);
            tempInstructionTV.setText(tempSteps[i]);
            tempInstructionTV.setTextColor(getResources().getColor(R.color.colorAccent));

            layout.addView(tempNoTV);
            layout.addView(tempInstructionTV);
            instructionsLayout.addView(layout);
        }


        /* ************************ adding  NUTRITION to layout ******************************/
        LinearLayout nutritionItemsLayout = findViewById(R.id.nutritionItemsLayout);

        //nutrition
        for (String str : selectedRecipe.nutrients) {
            // Each nutrient string is split at " > " into name and value, e.g. "Protein > 20 g"
            // gives "Protein" and "20 g"; a string without the separator gives one element. The
            // list is iterated without a null check, so nutrients must be set.
            String[] arr = str.split(" > ");

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            //nutrition name
            TextView tv1 = new TextView(context);
            tv1.setLayoutParams(params);
            tv1.setPadding(30, 2, 10, 20);
            tv1.setTextAppearance(context, android.R.style.TextAppearance_Large);
            tv1.setText(arr[0]);

            //nutrition value
            if (arr.length > 1) {
                // Rows are added only when a value follows the separator, so a nutrient with a
                // name but no value is not shown at all.
                TextView tv2 = new TextView(context);
                tv2.setLayoutParams(params);
                tv2.setPadding(20, 2, 10, 20);
                tv2.setTextAppearance(context, android.R.style.TextAppearance_Large);
                // Only arr[1] is shown, so any text after a second " > " is dropped.
                tv2.setText(arr[1]);
                tv2.setTextColor(getResources().getColor(R.color.gnt_black));

                layout.addView(tv1);
                layout.addView(tv2);
                nutritionItemsLayout.addView(layout);
            }
        }
    }

    /**
     * Sets the favorite icon from the current saved state: minus when the recipe is already a
     * favorite, plus otherwise.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_recipe_detail, menu);

        // The first menu item is taken as the favorite toggle; any failure here is swallowed so
        // the menu still appears with the item's default icon.
        try {
            MenuItem item = menu.getItem(0);
            if (MyApplication.getInstance().recipeManager.isRecipeInSaved(RecipeManager.Type.Fav, selectedRecipe)) {
                item.setIcon(R.drawable.ic_favorite_minus);
            } else {
                item.setIcon(R.drawable.ic_favorite_plus);
            }
        } catch (Exception ignored) {
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            shareButtonTapped();
            return true;
        } else if (item.getItemId() == R.id.fav) {
            favButtonTapped(item);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Up behaves like back, finishing through the shared-element return transition where
            // the platform supports it.
            supportFinishAfterTransition();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a plain-text message with the name, description, each ingredient on its own line,
     * then steps numbered "1. ", "2. " from the same newline split used on screen, and a store
     * link built from the package name; the system chooser lets the user pick the target app.
     */
    private void shareButtonTapped() {

        String emailSubject = "RecipeModel from " + getString(R.string.app_name);
        String emailBodyText = "recipe name: " + selectedRecipe.name + "\n\noverview:\n" + selectedRecipe.description + "\n\ningredients:\n";
        // A recipe without ingredients still gets the heading, just no lines under it.
        if (selectedRecipe.ingredients != null) {
            for (String str : selectedRecipe.ingredients) {
                emailBodyText += ("\n" + str);
            }
        }
        emailBodyText += ("\n\ninstructions:\n");
        String[] tempSteps = selectedRecipe.instructions.split("\\n");
        for (int i = 0; i < tempSteps.length; ++i) {
            emailBodyText += ("\n" + (i + 1) + ". " + tempSteps[i]);
        }
        emailBodyText += ("\n\nfor more recipes install:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, emailBodyText);
        startActivity(Intent.createChooser(shareIntent, "Share Using:"));
    }

    /**
     * Toggles the recipe in the Fav list and flips the menu icon to match, then tells the user
     * with a toast.
     */
    private void favButtonTapped(MenuItem item) {
        RecipeManager rm = MyApplication.getInstance().recipeManager;

        String message;
        if (rm.isRecipeInSaved(RecipeManager.Type.Fav, selectedRecipe)) {
            //remove from favs
            rm.removeFromType(RecipeManager.Type.Fav, selectedRecipe);
            item.setIcon(R.drawable.ic_favorite_plus);
            // When this screen was opened from the favorites list, that list is reloaded through
            // RecipeCatagoryActivity.getInstance() so the removed recipe drops out of it.
            if (type == RecipeManager.Type.Fav) {
                RecipeCatagoryActivity.getInstance().favListFragment.reloadFavItems();
            }

            message = "recipe removed from favorites";
        } else {
            //add-to favs
            rm.addToType(RecipeManager.Type.Fav, selectedRecipe);
            item.setIcon(R.drawable.ic_favorite_minus);
            message = "recipe addes to your favorites";
        }

        //notify user
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // Placed at the top right, pushed down by the action bar height so it sits below the bar.
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, 0, MyTools.getActionBarHeight(this));
        toast.show();

        // Runs after both branches, so adds and removals both reach saveFavorites.
        rm.saveFavorites();

    }


    ///------------------ animation transition section ------------------------///

    private void handleSharedElementTransition() {
        // Each name is a fixed prefix plus the recipe id; recipe 7, for example, gets the icon
        // prefix followed by "7", keeping names distinct between recipes.
        imageView.setTransitionName(MyConstants.transition_name_icon + selectedRecipeID);
        if (mTopBar != null) {
            mTopBar.setTransitionName(MyConstants.transition_name_title + selectedRecipeID);
        }
        servingsTextView.setTransitionName(MyConstants.transition_name_servings + selectedRecipeID);
    }


    /**
     * Called by DetailPreDrawListener after layout: captures the image's final location into
     * mEndValues, then scales and shifts the image by the deltas MyTools derives from the start
     * and end bundles, so it first appears where the start values place it.
     */
    final void prepareScene() {
        mEndValues = MyTools.captureViewLocation(imageView);

        float scaleX = MyTools.scaleDelta(mStartValues, mEndValues, MyConstants.view_w);
        float scaleY = MyTools.scaleDelta(mStartValues, mEndValues, MyConstants.view_h);
        int translationX = MyTools.translationDelta(mStartValues, mEndValues, MyConstants.view_x);
        int translationY = MyTools.translationDelta(mStartValues, mEndValues, MyConstants.view_y);

        // Prepare the View for the animation
        imageView.setScaleX(scaleX);
        imageView.setScaleY(scaleY);
        imageView.setTranslationX(translationX);
        imageView.setTranslationY(translationY);
    }

    /**
     * Must follow prepareScene; animating to scale 1 with no translation moves the image from the
     * start offsets to where layout put it.
     */
    final void runEnterAnimation() {
        // Make the View visible
        imageView.setVisibility(View.VISIBLE);

        // Animate the View into place
        imageView.animate()
                .setDuration(MyConstants.DEFAULT_DURATION)
                .setInterpolator(MyConstants.DEFAULT_INTERPOLATOR)
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0)
                .translationY(0)
                .start();
    }

    /**
     * Mirror of the entry animation: recomputes the same deltas from both bundles and animates the
     * image back to the start offsets, then finishes with zero window animations so the system's
     * own closing transition does not play on top.
     */
    private void runExitAnimation() {
        // Calculate the saved values
        float scaleX = MyTools.scaleDelta(mStartValues, mEndValues, MyConstants.view_w);
        float scaleY = MyTools.scaleDelta(mStartValues, mEndValues, MyConstants.view_h);
        int translationX = MyTools.translationDelta(mStartValues, mEndValues, MyConstants.view_x);
        int translationY = MyTools.translationDelta(mStartValues, mEndValues, MyConstants.view_y);

        // Animate
        imageView.animate()
                .setDuration(MyConstants.DEFAULT_DURATION)
                .setInterpolator(MyConstants.DEFAULT_INTERPOLATOR)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .translationX(translationX)
                .translationY(translationY)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Finish this activity
                        RecipeDetailActivity.this.finish();
                        // Override the default transition animations to avoid playing
                        // the automatic reverse
                        RecipeDetailActivity.this.overridePendingTransition(0, 0);
                    }
                }).start();
    }

    @Override
    protected void onDestroy() {
        // adView is created in onCreate itself, so it is destroyed here without a null check.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
        super.onBackPressed();

    }

}
