package com.fenvinex.recipe.salmonrecipe.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvinex.recipe.salmonrecipe.MyConstants;

/**
 * View helpers for the toasts, the searches and the enter animations.
 */
public class MyTools {

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * The view's place on screen and its size, under the MyConstants view_x, view_y, view_w and
     * view_h keys.
     */
    public static Bundle captureViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Bundle bundle = new Bundle();
        bundle.putInt(MyConstants.view_x, location[0]);
        bundle.putInt(MyConstants.view_y, location[1]);
        bundle.putInt(MyConstants.view_w, view.getWidth());
        bundle.putInt(MyConstants.view_h, view.getHeight());
        return bundle;
    }

    /**
     * The scale that makes a view of the end size look as large as the start size.
     */
    public static float scaleDelta(Bundle startValues, Bundle endValues, String propertyName) {
        return (float) startValues.getInt(propertyName) / endValues.getInt(propertyName);
    }

    /**
     * The translation that moves a view from its end place back to its start place.
     */
    public static int translationDelta(Bundle startValues, Bundle endValues, String propertyName) {
        return startValues.getInt(propertyName) - endValues.getInt(propertyName);
    }

    /**
     * Each change of the search item's text filters the list's adapter, whichever it is then.
     */
    public static void filterOnSearch(MenuItem searchItem, final RecyclerView list) {
        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ((Filterable) list.getAdapter()).getFilter().filter(newText);
                return true;
            }
        });
    }
}
