/*
 * Starts the detail screen's image entry animation just before the first draw, once layout has
 * given the image its final position.
 */
package com.fenvinex.recipe.salmonrecipe.activity;

import android.view.ViewTreeObserver;

class DetailPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        final RecipeDetailActivity activity;

        DetailPreDrawListener(RecipeDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onPreDraw() {
            // Unregisters first so later frames never rerun it.
            activity.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
            activity.prepareScene();
            activity.runEnterAnimation();
            return true;
        }
}
