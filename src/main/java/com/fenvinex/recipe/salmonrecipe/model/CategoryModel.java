package com.fenvinex.recipe.salmonrecipe.model;

import java.util.ArrayList;

/**
 * One category tile: its number, name, photo name and the summaries of its recipes.
 */
public class CategoryModel {
    public int cat_number;
    public String cat_name;
    public String caticon;
    public int cat_recipes_count;
    public ArrayList<RecipeModel> recipes = new ArrayList<RecipeModel>();
}
