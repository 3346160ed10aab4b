/*
 * Shows the category list inside the main screen and wires its search box. onCreateView measures
 * the screen into the shared static thumbsWidth, builds the list and gives it a CategoriesAdapter;
 * onCreateOptionsMenu hooks the menu's search item to that same list.
 */
package com.fenvinex.recipe.salmonrecipe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvinex.recipe.salmonrecipe.Adapter.CategoriesAdapter;
import com.fenvinex.recipe.salmonrecipe.R;
import com.fenvinex.recipe.salmonrecipe.utils.MyTools;

/**
 * The category tiles, one a row, with the search that filters them.
 */
public class CategoriesFragment extends Fragment {

    /**
     * Tile width in pixels: the screen width less the tile's 10 px margins.
     */
    public static int thumbsWidth;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        // Set on every view creation, before the adapter is built; a 1080 px wide screen gives
        // 1060.
        thumbsWidth = getResources().getDisplayMetrics().widthPixels - 20;
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter needs the activity as an AppCompatActivity; the cast fails in any other
        // host.
        recyclerView.setAdapter(new CategoriesAdapter((AppCompatActivity) getActivity(), R.layout.item_category));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_category, menu);
        MyTools.filterOnSearch(menu.findItem(R.id.action_search), recyclerView);
    }
}
