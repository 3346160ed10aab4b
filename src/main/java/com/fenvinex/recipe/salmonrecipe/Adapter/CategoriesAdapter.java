/*
 * Shows the recipe manager's categories as fixed-size tiles and opens the recipe list of a tapped
 * category. The adapter keeps its own copy of the categories in items. The constructor fills it
 * from the manager, and the filter replaces it with the categories whose names match, then redraws
 * the list and updates the action-bar title. A tap shows a progress dialog and sets the manager's
 * current category on a background thread. Only after that, back on the UI thread, does it start
 * RecipeListActivity with a shared-element transition on the tapped tile.
 */
package com.fenvinex.recipe.salmonrecipe.Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenvinex.recipe.salmonrecipe.MyApplication;
import com.fenvinex.recipe.salmonrecipe.MyConstants;
import com.fenvinex.recipe.salmonrecipe.R;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeCatagoryActivity;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeListActivity;
import com.fenvinex.recipe.salmonrecipe.fragment.CategoriesFragment;
import com.fenvinex.recipe.salmonrecipe.model.CategoryModel;

import java.util.ArrayList;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


    private static final String TAG = CategoriesAdapter.class.getSimpleName();
    private int layoutResourceId;
    private AppCompatActivity myActivityContext;
    /**
     * The adapter's own copy of the shown categories; positions index into it, and
     * onBindViewHolder casts each entry to CategoryModel.
     */
    private ArrayList<Object> items;
    /**
     * One dialog field shared by all holders: showRecipeList stores each new dialog here, and the
     * posted UI task dismisses whatever this field holds when it runs.
     */
    private ProgressDialog progress;


    /**
     * The only view type this adapter returns, so every row uses MenuItemViewHolder.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private ValueFilter valueFilter;


    public CategoriesAdapter(AppCompatActivity thisActivityContext, int layoutResourceId) {
        super();
        this.layoutResourceId = layoutResourceId;
        this.myActivityContext = thisActivityContext;
        this.restartItemsFrom(MyApplication.getInstance().recipeManager.categories);
    }


    /**
     * Builds a new list from the given entries, so adding or removing entries in items leaves the
     * source list unchanged; callers must call notifyDataSetChanged afterwards, as publishResults
     * does.
     */
    public void restartItemsFrom(ArrayList categories) {
        this.items=new ArrayList<Object>();
        this.items.addAll(categories);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public int getItemViewType(int position) {
        return MENU_ITEM_VIEW_TYPE;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View listItem= LayoutInflater.from(parent.getContext()).inflate(this.layoutResourceId, parent, false);

        // Tile size comes from the fragment's shared thumbsWidth, with the height set to half of
        // it and truncated: a width of 301 gives 301 by 150. These params, with 10-pixel margins
        // on each side, replace the size set in the inflated layout.
        int w= CategoriesFragment.thumbsWidth;
        int h = (int) (w*0.5);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
        layoutParams.setMargins(10,10,10,10);
        listItem.setLayoutParams(layoutParams);


        return new MenuItemViewHolder(listItem);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType =getItemViewType(position);
        switch (viewType){
            case MENU_ITEM_VIEW_TYPE:
                try {
                    MenuItemViewHolder mHolder= (MenuItemViewHolder) holder;
                    // The cast fails if an entry is not a CategoryModel; the catch below then logs
                    // the position and the row keeps whatever it showed before.
                    CategoryModel item = (CategoryModel) this.items.get(position);
                    // The same icon address feeds all three image views, and each shows the
                    // default drawable until Picasso finishes loading.
                    String iconAddress = String.format(MyConstants.allrecipes_thumbs_address, item.caticon);
                    Picasso.with(this.myActivityContext).load(iconAddress).placeholder(R.drawable.ic_default).into(mHolder.imageView1);
                    Picasso.with(this.myActivityContext).load(iconAddress).placeholder(R.drawable.ic_default).into(mHolder.imageView2);
                    Picasso.with(this.myActivityContext).load(iconAddress).placeholder(R.drawable.ic_default).into(mHolder.imageView3);
                    mHolder.titleTextView.setText(item.cat_name);
                    // Appending an empty string turns the count into text; passing the int to
                    // setText would make it a string resource id.
                    mHolder.totalRecipesTextView.setText(item.cat_recipes_count+"");
                    // Stored so that a tap on this row knows which category to open.
                    mHolder.category=item;
                }
                catch (Exception e){
                    Log.e(TAG,"position = " +position +"\n and Error is: "+ e.getMessage());
                }
                break;
        }
    }


    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        TextView titleTextView;
        TextView totalRecipesTextView;
        public CategoryModel category;


        MenuItemViewHolder(View itemView) {
            super(itemView);
            this.imageView1 = itemView.findViewById(R.id.imageview1);
            this.imageView2 = itemView.findViewById(R.id.imageview2);
            this.imageView3 = itemView.findViewById(R.id.imageview3);
            this.titleTextView = itemView.findViewById(R.id.title_text_view);
            this.totalRecipesTextView = itemView.findViewById(R.id.totalRecipesTextView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);

        }

        View lastViewTapped;

        @Override
        public void onClick(View v) {

            RecipeCatagoryActivity.getInstance().counterForInterstitial++;

            this.showRecipeList(v);
        }

        public void showRecipeList(){
            this.showRecipeList(this.lastViewTapped);
        }

        /**
         * The dialog title includes the category's recipe count, e.g. "loading 12 recipes".
         * setCurrentCategory runs on a new thread so the dialog can show in the meantime. The
         * activity start is posted to the UI thread only after that call returns, so the next
         * screen finds the category already set.
         */
        public void showRecipeList(final View view){

            progress = ProgressDialog.show(myActivityContext, "loading "+this.category.cat_recipes_count+" recipes",
                    "please wait...", true);
            (new Thread(new Runnable() {
                @Override
                public void run() {


                    MyApplication.getInstance().recipeManager.setCurrentCategory(category);

                    myActivityContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                progress.dismiss();

                                Intent myIntent = new Intent(myActivityContext, RecipeListActivity.class);
                                // The transition name is the category constant plus cat_number, so
                                // tiles with different cat_number values get different names.
                                String tName=MyConstants.transition_name_category+category.cat_number;
                                view.setTransitionName(tName);
                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(myActivityContext,view,tName);
                                myActivityContext.startActivity(myIntent, options.toBundle());

                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            })).start();
        }

    }


    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so every filter run goes through the same object
        // and its filterText.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }



    private class ValueFilter extends Filter {

        public String filterText;

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Remembered for publishResults, which builds the action-bar title from it.
            filterText = constraint.toString();
            FilterResults results = new FilterResults();

            // The source is always the manager's list, not items, so each new constraint filters
            // every category rather than the previous result.
            ArrayList<CategoryModel> filterList = MyApplication.getInstance().recipeManager.categories;
            if (constraint != null && constraint.length() > 0) {


                ArrayList<CategoryModel> mFilterList = new ArrayList<CategoryModel>();
                for (int i = 0; i < filterList.size(); i++) {
                    CategoryModel md=filterList.get(i);
                    // A case-insensitive substring match on the name: the constraint "sal" keeps
                    // "Salmon Cakes" because both sides are upper-cased before contains.
                    if (md.cat_name.toUpperCase().contains(constraint.toString().toUpperCase())   ) {
                        mFilterList.add(md);
                    }
                }
                results.count = mFilterList.size();
                results.values = mFilterList;

            } else {

                // An empty constraint returns the manager's list itself; restartItemsFrom then
                // copies it into a new list.
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;

        }


        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // This runs on the UI thread, so the list is swapped and redrawn before the title
            // changes.
            restartItemsFrom((ArrayList) results.values);
            CategoriesAdapter.this.notifyDataSetChanged();

            // A non-empty filter text shows as "Filter(sal)" in the title; otherwise the app name
            // is restored.
            if(this.filterText!=null && !this.filterText.isEmpty()){
                myActivityContext.getSupportActionBar().setTitle("Filter("+this.filterText+")");
            }
            else{
                myActivityContext.getSupportActionBar().setTitle(myActivityContext.getString(R.string.app_name));
            }

        }

    }

}
