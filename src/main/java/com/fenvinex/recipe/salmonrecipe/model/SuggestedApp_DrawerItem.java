package com.fenvinex.recipe.salmonrecipe.model;

/**
 * An app of the drawer's suggested-apps list, as the suggestions server sends it.
 */
public class SuggestedApp_DrawerItem {
    public String appName;
    public String appIconAddress;

    public SuggestedApp_DrawerItem(String appName, String appIconAddress) {
        this.appName = appName;
        this.appIconAddress = appIconAddress;
    }
}
