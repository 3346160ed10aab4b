/*
 * Models one recipe and converts it to and from JSON. fromJson reads every field with the opt
 * getters, so a missing key yields 0, an empty string or an empty list instead of an error; toJson
 * writes the same keys, so a saved recipe reads back with the same fields. RecipeManager uses this
 * package-private pair for its saved lists and the data file, while loadRecipeFromJsonString
 * parses a whole JSON text and throws IllegalArgumentException when it is not an object.
 */
package com.fenvinex.recipe.salmonrecipe.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One recipe. The recipe server sends it as a JSON object whose keys are these field names; the
 * category data file holds only the summary fields, and saved lists hold whole recipes.
 */
public class RecipeModel {
    /**
     * 0 when the JSON has no usable id; RecipeManager matches recipes by this value.
     */
    public int id;
    public String name;
    public String icon;
    public String prep_time;
    public String cook_time;
    public String total_time;
    public String author;
    public String description;
    public int servings;
    public ArrayList<String> ingredients;
    /**
     * One step per line.
     */
    public String instructions;
    /**
     * Each entry is "name > value".
     */
    public ArrayList<String> nutrients;

    public static RecipeModel loadRecipeFromJsonString(String jsonString) {
        try {
            return fromJson(new JSONObject(jsonString));
        } catch (JSONException e) {
            // Wrapping the checked JSONException spares callers a try block; the message carries
            // the rejected text.
            throw new IllegalArgumentException("not a recipe: " + jsonString, e);
        }
    }

    static RecipeModel fromJson(JSONObject json) {
        RecipeModel recipe = new RecipeModel();
        recipe.id = json.optInt("id");
        recipe.name = json.optString("name");
        recipe.icon = json.optString("icon");
        recipe.prep_time = json.optString("prep_time");
        recipe.cook_time = json.optString("cook_time");
        recipe.total_time = json.optString("total_time");
        recipe.author = json.optString("author");
        recipe.description = json.optString("description");
        recipe.servings = json.optInt("servings");
        recipe.ingredients = strings(json.optJSONArray("ingredients"));
        recipe.instructions = json.optString("instructions");
        recipe.nutrients = strings(json.optJSONArray("nutrients"));
        return recipe;
    }

    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        // optJSONArray gives null for a missing or non-array key; the check then yields an empty
        // list.
        for (int i = 0; array != null && i < array.length(); i++) {
            // A number element becomes its text; a JSON null element becomes an empty string.
            list.add(array.optString(i));
        }
        return list;
    }

    /**
     * Package-private: RecipeManager calls it when saving favourites.
     */
    JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("id", id)
                .put("name", name)
                .put("icon", icon)
                .put("prep_time", prep_time)
                .put("cook_time", cook_time)
                .put("total_time", total_time)
                .put("author", author)
                .put("description", description)
                .put("servings", servings)
                .put("ingredients", new JSONArray(ingredients))
                .put("instructions", instructions)
                .put("nutrients", new JSONArray(nutrients));
    }
}
