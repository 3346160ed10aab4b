/*
 * Shows one list of recipes, chosen by the Type held in the fragment's arguments, with a search
 * item that filters it. onCreateView builds the list and calls reloadFavItems, which makes a fresh
 * RecipeListAdapter from the recipe manager's current data. The main activity creates one for
 * favourites and reuses it, so each time it is shown again its list is rebuilt. onStop passes the
 * stop on to the adapter.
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

import com.fenvinex.recipe.salmonrecipe.Adapter.RecipeListAdapter;
import com.fenvinex.recipe.salmonrecipe.MyConstants;
import com.fenvinex.recipe.salmonrecipe.R;
import com.fenvinex.recipe.salmonrecipe.model.RecipeManager;
import com.fenvinex.recipe.salmonrecipe.utils.MyTools;

/**
 * A list of recipes with its search: the current category's (RecipeListActivity's layout holds
 * one without arguments) or the favourites (newInstance(Type.Fav)).
 */
public class RecipeListFragment extends Fragment {

    private RecyclerView recyclerView;
    private RecipeListAdapter adapter;

    public static RecipeListFragment newInstance(RecipeManager.Type type) {
        RecipeListFragment fragment = new RecipeListFragment();
        Bundle arguments = new Bundle();
        // Type is an enum and so Serializable; the arguments survive the fragment being recreated.
        arguments.putSerializable(MyConstants.KEY_TYPE, type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recipe_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Building the adapter on each view creation shows the lists as they are when the fragment
        // comes back.
        reloadFavItems();
        return view;
    }

    /**
     * Shows the list's recipes as they are now in the recipe manager.
     */
    public void reloadFavItems() {
        // Before the first onCreateView the list is null and the call does nothing.
        if (recyclerView != null) {
            // No arguments means Type.Normal, the current category's list.
            RecipeManager.Type type = getArguments() == null ? RecipeManager.Type.Normal
                    : (RecipeManager.Type) getArguments().getSerializable(MyConstants.KEY_TYPE);
            adapter = new RecipeListAdapter((AppCompatActivity) getActivity(), R.layout.item_recipe, type, recyclerView);
            // The search filters whichever adapter the list holds at each text change, so it
            // follows this replacement.
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_recipe_list, menu);
        MyTools.filterOnSearch(menu.findItem(R.id.action_search), recyclerView);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stays null until reloadFavItems has run with a view.
        if (adapter != null) {
            adapter.onStop();
        }
    }
}
