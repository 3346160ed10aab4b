/*
 * Shared constants for the recipe app: tag strings, URL templates filled in with String.format,
 * keys for saved values and intent extras, shared element transition names, and default animation
 * and prompt settings. Nothing here holds state beyond these fields.
 */
package com.fenvinex.recipe.salmonrecipe;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Some general settings.
 */
public class MyConstants {

    public static final String developer_name  = "Example Developer";
    public static final String developer_email = "developer@mail.example";

    /**
     * Tags that identify a recipe source site; these fields are not final, so other code could
     * reassign them.
     */
    public static class sites {
        public static String allrecipes  = "allrecipes";
        public static String cookpad = "cookpad";
    }

    public static class images_sizes {
        public static String thumbs = "thumbs";
        public static String full   = "full";
    }

    /**
     * Takes an integer through %d, so String.format(singleRecipe, 42) ends in "/42.json"; a
     * non-integer argument throws IllegalFormatConversionException.
     */
    public static String singleRecipe        = "https://recipes.example/allRecipesData/recipes/%d.json";
    public static String allrecipes_thumbs_address = "https://images.media-allrecipes.com/userphotos/%s?h=256"; // %s is the image name
    /**
     * Same template as the thumbnail one, but with height 512 instead of 256.
     */
    public static final String allrecipes_full_address   = "https://images.media-allrecipes.com/userphotos/%s?h=512";

    public static final String key_new_recipes        = "NewRecipes";
    public static final String RecipeListClickCounter = "RecipeListClickCounter";
    public static final String key_fav                = "Favorites";

    public static final String default_store  = "play";
    public static final String storeSeparator = "..";

    public static String suggestionsPHP = "https://suggestions.example/AppsRelated/android/get_suggestions_in_json.php";
    /**
     * 1440 minutes is 24 hours, one day between suggestion requests.
     */
    public static final int    MINUTES_BETWEEN_SUGGESTIONS_REQUEST = 1440;
    /**
     * Key strings are used exactly as written, so changing one loses access to values stored under
     * the old text.
     */
    public static final String KEY_SUGGESTIONS_TIME                = "seggestionsTimeKey";
    public static final String KEY_SUGGESTIONS_ENTRIES_JSON        = "suggestionEntries";

    public static final String KEY_POSITION  = "position";
    public static final String KEY_ID        = "KEY_ID";
    public static final String KEY_TYPE      = "RecipeType";
    public static final String KEY_SELECTED_RECIPE_STRING = "KEY_SELECTED_RECIPE_STRING";

    /**
     * Extra keys for the on-screen position (x, y) and size (w, h) of a view.
     */
    public static final String VIEW_INFO_EXTRA = "VIEW_INFO_EXTRA";
    public static final String view_x = "view_x";
    public static final String view_y = "view_y";
    public static final String view_w = "view_w";
    public static final String view_h = "view_h";

    public static final String transition_name_category = "categoryTransition";
    public static final String transition_name_icon = "iconTransition";
    public static final String transition_name_title = "titleTransition";
    public static final String transition_name_servings = "servingsTransition";

    /**
     * One shared interpolator instance serves as the default easing.
     */
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public static final int DEFAULT_DURATION = 300;

    /**
     * Two thresholds for a prompt: days elapsed and number of launches.
     */
    public static final int DAYS_UNTIL_PROMPT = 2;
    public static final int LAUNCHES_UNTIL_PROMPT = 7;

}
