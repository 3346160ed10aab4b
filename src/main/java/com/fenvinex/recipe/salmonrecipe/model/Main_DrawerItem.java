package com.fenvinex.recipe.salmonrecipe.model;

/**
 * A fixed entry of the drawer menu.
 */
public class Main_DrawerItem {
    public String title;
    public int imageResourceID;

    public Main_DrawerItem(String title, int imageResourceID) {
        this.title = title;
        this.imageResourceID = imageResourceID;
    }
}
