/*
 * Keeps the app's recipe lists in memory and moves them between JSON and models.
 * initializeAllCategories loads the bundled categories from assets, loadAllFavPlusNewRecipes loads
 * the two saved lists from the shared preferences, and addToType and removeFromType edit a list
 * chosen by Type, matching recipes by id. Only the favourites are written back, by saveFavorites,
 * so an edit lasts only if that call follows. The Normal type reads the current category, which
 * must be set first.
 */
package com.fenvinex.recipe.salmonrecipe.model;

import android.content.SharedPreferences;

import com.fenvinex.recipe.salmonrecipe.MyApplication;
import com.fenvinex.recipe.salmonrecipe.MyConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The recipes the app knows: the categories of the data file in assets, and the favourite and new
 * recipes saved in the preferences as JSON arrays of whole recipes.
 */
public class RecipeManager {

    /**
     * Normal is the current category's recipes; Fav and New are the two saved lists.
     */
    public enum Type {Normal, Fav, New}

    private static final String CATEGORIES_FILE = "categories.json";

    public ArrayList<RecipeModel> favRecipeList = new ArrayList<RecipeModel>();
    public ArrayList<RecipeModel> newRecipeList = new ArrayList<RecipeModel>();
    public ArrayList<CategoryModel> categories = new ArrayList<CategoryModel>();
    private CategoryModel currentCategory;

    private SharedPreferences preferences() {
        return MyApplication.getInstance().sharedPreferences;
    }

    public void loadAllFavPlusNewRecipes() {
        // A missing key reads as an empty list; stored text that is not a JSON array throws
        // IllegalArgumentException.
        favRecipeList = recipesFrom(preferences().getString(MyConstants.key_fav, "[]"));
        newRecipeList = recipesFrom(preferences().getString(MyConstants.key_new_recipes, "[]"));
    }

    private static ArrayList<RecipeModel> recipesFrom(String jsonArray) {
        try {
            return recipesFrom(new JSONArray(jsonArray));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a list of recipes: " + jsonArray, e);
        }
    }

    private static ArrayList<RecipeModel> recipesFrom(JSONArray array) throws JSONException {
        ArrayList<RecipeModel> recipes = new ArrayList<RecipeModel>();
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws when an element is not an object, which aborts the whole list.
            recipes.add(RecipeModel.fromJson(array.getJSONObject(i)));
        }
        return recipes;
    }

    /**
     * Reads the categories, each with its recipe summaries, from the data file in assets.
     */
    public void initializeAllCategories() {
        try (InputStream in = MyApplication.getInstance().getAssets().open(CATEGORIES_FILE)) {
            // The \\A delimiter matches only at the start of input, so next returns the whole file
            // as one token.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // The list is replaced only once the file has opened and parsed as an array; a bad
            // entry later leaves it partly filled and the error is rethrown.
            categories = new ArrayList<CategoryModel>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                CategoryModel category = new CategoryModel();
                category.cat_number = json.getInt("cat_number");
                category.cat_name = json.getString("cat_name");
                category.caticon = json.getString("caticon");
                category.recipes = recipesFrom(json.getJSONArray("recipes"));
                // Counted from the recipes actually read, not taken from the file.
                category.cat_recipes_count = category.recipes.size();
                categories.add(category);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + CATEGORIES_FILE, e);
        }
    }

    public CategoryModel getCurrentCategory() {
        return currentCategory;
    }

    public void setCurrentCategory(CategoryModel category) {
        currentCategory = category;
    }

    private ArrayList<RecipeModel> listOf(Type type) {
        if (type == Type.Fav) {
            return favRecipeList;
        } else if (type == Type.New) {
            return newRecipeList;
        }
        // With no current category set this throws NullPointerException, so callers using Normal
        // must call setCurrentCategory first.
        return currentCategory.recipes;
    }

    /**
     * Recipes are matched by id: a downloaded recipe is a new object.
     */
    private int indexIn(Type type, RecipeModel recipe) {
        ArrayList<RecipeModel> list = listOf(type);
        for (int i = 0; i < list.size(); i++) {
            // Compares int ids, so two objects for the same recipe match, and id 0 matches any
            // recipe whose JSON had no id.
            if (list.get(i).id == recipe.id) {
                return i;
            }
        }
        return -1;
    }

    public boolean isRecipeInSaved(Type type, RecipeModel recipe) {
        return indexIn(type, recipe) != -1;
    }

    public void addToType(Type type, RecipeModel recipe) {
        // A second recipe with the same id is ignored; the list keeps the first object added.
        if (!isRecipeInSaved(type, recipe)) {
            listOf(type).add(recipe);
        }
    }

    public void removeFromType(Type type, RecipeModel recipe) {
        // Removes only the first match; when every add goes through addToType there is at most
        // one.
        int index = indexIn(type, recipe);
        if (index != -1) {
            listOf(type).remove(index);
        }
    }

    public void saveFavorites() {
        JSONArray array = new JSONArray();
        try {
            for (RecipeModel recipe : favRecipeList) {
                array.put(recipe.toJson());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences().edit().putString(MyConstants.key_fav, array.toString()).apply();
    }
}
