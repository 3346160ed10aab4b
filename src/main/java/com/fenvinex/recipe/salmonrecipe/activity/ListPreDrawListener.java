/*
 * Plays the recipe list screen's entry animation once, right before the first draw after layout,
 * then lets that draw continue.
 */
package com.fenvinex.recipe.salmonrecipe.activity;

import android.view.ViewTreeObserver;

class ListPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final RecipeListActivity activity;

    ListPreDrawListener(RecipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removed at once so it fires a single time.
        activity.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.runEnterAnimation();
        return true;
    }

}
