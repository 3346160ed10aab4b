/*
 * Lists recipes from one of the recipe manager's lists, chosen by the type given at construction,
 * and opens a recipe's detail screen once its full data has downloaded. A tap, a call to
 * jumpToRecipeWithID or a retry from an error dialog stores a row holder in selectedViewHolder and
 * calls downloadRecipe. That sends a Volley GET tagged with the recipe id, and on success
 * showDetailActivityWith starts RecipeDetailActivity with the JSON text and a shared-element
 * transition of the row's image, title and servings views. The filter swaps items for the
 * name-matched part of the source list, and onStop cancels the requests still pending for that
 * list.
 */
package com.fenvinex.recipe.salmonrecipe.Adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.squareup.picasso.Picasso;
import com.fenvinex.recipe.salmonrecipe.MyApplication;
import com.fenvinex.recipe.salmonrecipe.MyConstants;
import com.fenvinex.recipe.salmonrecipe.R;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeCatagoryActivity;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeDetailActivity;
import com.fenvinex.recipe.salmonrecipe.activity.RecipeListActivity;
import com.fenvinex.recipe.salmonrecipe.model.RecipeManager;
import com.fenvinex.recipe.salmonrecipe.model.RecipeModel;
import com.fenvinex.recipe.salmonrecipe.utils.Alerts;
import com.fenvinex.recipe.salmonrecipe.utils.MyTools;

import java.util.ArrayList;

import org.json.JSONObject;

public class RecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final String TAG = RecipeListAdapter.class.getSimpleName();
    private int layoutResourceId;
    private AppCompatActivity myActivityContext;
    /**
     * Chooses the source list in getOriginalList, which counter a tap increments, and the title
     * the filter shows.
     */
    private RecipeManager.Type type;
    /**
     * The list this adapter feeds; jumpToRecipeWithID scrolls it and looks up laid-out holders in
     * it.
     */
    private RecyclerView recyclerView;
    /**
     * A copy of the recipes now shown, either the whole source list or a filtered part; positions
     * in it are adapter positions.
     */
    private ArrayList<Object> items;



    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private ValueFilter valueFilter;


    public RecipeListAdapter(AppCompatActivity thisActivityContext, int layoutResourceId, RecipeManager.Type type, RecyclerView recyclerView) {
        super();
        this.layoutResourceId = layoutResourceId;
        this.myActivityContext = thisActivityContext;
        this.type=type;
        this.recyclerView=recyclerView;


        this.restartItemsFrom(getOriginalList());
    }



    /**
     * Fav and New map to the manager's favorite and new lists. Any other type reads the recipes of
     * the manager's current category, so that category must be set before such an adapter is built
     * or filtered. The manager's own list object is returned.
     */
    private ArrayList<RecipeModel> getOriginalList(){
        ArrayList<RecipeModel> recipes=null;
        if(this.type== RecipeManager.Type.Fav){
            recipes = MyApplication.getInstance().recipeManager.favRecipeList;
        }
        else if(this.type== RecipeManager.Type.New){
            recipes = MyApplication.getInstance().recipeManager.newRecipeList;
        }
        else{
            recipes = MyApplication.getInstance().recipeManager.getCurrentCategory().recipes;
        }

        return recipes;
    }


    /**
     * Copies the recipes into a new list, so items never shares a list object with the filter
     * result or the manager.
     */
    private void restartItemsFrom(ArrayList<RecipeModel> recipes) {
        this.items=new ArrayList<Object>();
        this.items.addAll(recipes);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The lookup's value is unused, but it throws for a position outside items before any type
        // is returned.
        this.items.get(position);
        return MENU_ITEM_VIEW_TYPE;
    }


    /**
     * Returns the raw entry at an adapter position, typed as Object.
     */
    public Object getItem(int position){
        return this.items.get(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View listItem= LayoutInflater.from(parent.getContext()).inflate(this.layoutResourceId, parent, false);
        return new MenuItemViewHolder(listItem);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType =getItemViewType(position);
        switch (viewType){
            case MENU_ITEM_VIEW_TYPE:
                try {
                    MenuItemViewHolder mHolder= (MenuItemViewHolder) holder;
                    // A non-RecipeModel entry or any failed bind step is logged with its position,
                    // and the row keeps its earlier content.
                    RecipeModel item = (RecipeModel) this.items.get(position);
                    String iconAddress = String.format(MyConstants.allrecipes_thumbs_address, item.icon);
                    Picasso.with(this.myActivityContext).load(iconAddress).placeholder(R.drawable.ic_default).into(mHolder.imageView);
                    mHolder.titleTextView.setText(item.name);
                    mHolder.servingsTextView.setText(myActivityContext.getString(R.string.servings)+":"+item.servings);
                    mHolder.authorTextView.setText(myActivityContext.getString(R.string.author)+" : "+item.author);
                    // Kept so a tap knows which recipe this row shows.
                    mHolder.recipe=item;
                }
                catch (Exception e){
                    Log.e(TAG,"position = " +position +"\n and Error is: "+ e.getMessage());
                }
                break;
        }
    }


    /**
     * Opens a recipe by id as if its row had been tapped, but without counting a tap; nothing
     * happens if the id is not among the shown items.
     */
    public void jumpToRecipeWithID(int recipeID){

        this.selectViewHolderWithIDAndJump(recipeID);
    }




    ///////////////////////////////////////////////////////////////
    //---------------  ViewHolder and its Handling --------------
    ///////////////////////////////////////////////////////////////

    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView servingsTextView;
        public TextView titleTextView;
        public TextView authorTextView;
        public ProgressBar progressBar;
        public RecipeModel recipe;


        MenuItemViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageview);
            this.servingsTextView = itemView.findViewById(R.id.servingsTextView);
            this.titleTextView = itemView.findViewById(R.id.title_text_view);
            this.authorTextView = itemView.findViewById(R.id.authorTextView);
            // The row's spinner, shown while this row's recipe downloads.
            this.progressBar = itemView.findViewById(R.id.progressBar);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Stored before downloadRecipe runs, because it reads the recipe and the progress bar
            // from this field.
            selectedViewHolder=this;

            // Only Fav and Normal lists count taps. For Normal, the count goes through
            // RecipeListActivity, only when this adapter runs inside one, and any exception is
            // ignored. New lists count nothing.
            if(type == RecipeManager.Type.Fav){
                RecipeCatagoryActivity.getInstance().counterForInterstitial++;
            }
            else if(type == RecipeManager.Type.Normal ){
                if(myActivityContext instanceof RecipeListActivity) {
                    try {
                        ((RecipeListActivity) myActivityContext).incrementCounterForInterstitial();
                    }catch (Exception e){}
                }
            }

            downloadRecipe();
        }

    }



    ///////////////////////////////////////////////////////////////
    //------  Handling click on item and its Animation ------
    ///////////////////////////////////////////////////////////////


    MenuItemViewHolder selectedViewHolder;

    /**
     * Precondition: selectedViewHolder is set and holds a bound recipe.
     */
    private void downloadRecipe(){

        // Captured as final so the callbacks can use them: a later tap replaces selectedViewHolder.
        final int id = selectedViewHolder.recipe.id;
        final MenuItemViewHolder holder = selectedViewHolder;
        holder.progressBar.setVisibility(View.VISIBLE);
        // The request address is MyConstants.singleRecipe with the recipe id inserted by
        // String.format.
        String selectedRecipeLink = String.format(MyConstants.singleRecipe, id);

        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.GET, selectedRecipeLink, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                // Hiding the spinner is posted to the UI thread.
                myActivityContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });

                // Put back before showDetailActivityWith, which reads this field: if another row
                // was tapped meanwhile, the detail screen still animates from the row that this
                // response belongs to.
                selectedViewHolder = holder;
                RecipeListAdapter.this.showDetailActivityWith(id, response.toString());


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                myActivityContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });

                // Only timeouts and lost connections show a dialog, and both offer
                // onClickTryAgain; any other error is only logged.
                try {
                    if (error instanceof TimeoutError) {
                        Alerts.timeoutErrorAlert(myActivityContext, onClickTryAgain);
                    } else if(error instanceof NoConnectionError){
                        Alerts.internetConnectionErrorAlert(myActivityContext, onClickTryAgain);
                    }
                    Log.e("Response_Error", error.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });


        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(request_json, ""+id);
    }


    /**
     * The detail screen receives four extras: KEY_ID, RecipeType, KEY_SELECTED_RECIPE_STRING and the
     * tapped image's location under VIEW_INFO_EXTRA.
     * The recipe id makes each transition name unique per row, and the detail screen must use the
     * same three names.
     */
    public void showDetailActivityWith(int recipeID, String recipeJSONString){


        Intent myIntent = new Intent(this.myActivityContext, RecipeDetailActivity.class);
        myIntent.putExtra(MyConstants.KEY_ID, recipeID);
        myIntent.putExtra(MyConstants.KEY_TYPE, this.type);
        myIntent.putExtra(MyConstants.KEY_SELECTED_RECIPE_STRING, recipeJSONString);
        // The image's on-screen location is captured now, before the new activity starts.
        myIntent.putExtra(MyConstants.VIEW_INFO_EXTRA, MyTools.captureViewLocation(selectedViewHolder.imageView));


        // For recipe id 42, each name is its constant followed by "42", e.g. transition_name_icon
        // + 42.
        String imageviewTName = MyConstants.transition_name_icon + recipeID;
        selectedViewHolder.imageView.setTransitionName(imageviewTName);
        String titleTViewTName=MyConstants.transition_name_title + recipeID;
        selectedViewHolder.titleTextView.setTransitionName(titleTViewTName);
        String servingsTViewTName=MyConstants.transition_name_servings + recipeID;
        selectedViewHolder.servingsTextView.setTransitionName(servingsTViewTName);


        Pair<View,String> pair1 = Pair.create(selectedViewHolder.imageView, imageviewTName);
        Pair<View,String> pair2 = Pair.create(selectedViewHolder.titleTextView, titleTViewTName);
        Pair<View,String> pair3 = Pair.create(selectedViewHolder.servingsTextView, servingsTViewTName);

        // All three pairs are passed together, so the image, title and servings views animate at
        // the same time.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this.myActivityContext, pair1, pair2, pair3);
        this.myActivityContext.startActivity(myIntent, options.toBundle());
    }


    /**
     * A linear search over items, so it finds only recipes shown under the current filter; returns
     * the first matching position, or -1.
     */
    private int getAdapterPositionOfItemWithID(int recipeID){
        for(int i=0; i<this.items.size();i++) {
            Object o=this.items.get(i);
            if(o instanceof RecipeModel){
                RecipeModel recipe = (RecipeModel) o;
                if(recipe.id ==recipeID){
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * The holder may not be laid out right after scrolling. Lookup is retried once after the layout
     * that the scroll asks for, and if it is still null nothing is opened.
     */
    private void selectViewHolderWithIDAndJump(int recipeID){
        final int rIndex= this.getAdapterPositionOfItemWithID(recipeID);
        if(rIndex ==-1){
            return;
        }

        // Scrolling asks for a layout that brings the row on screen, but the lookup right after
        // may still return null until that layout pass runs.
        recyclerView.scrollToPosition(rIndex);

        RecyclerView.ViewHolder vHolder=this.recyclerView.findViewHolderForAdapterPosition(rIndex);
        if(vHolder==null) {
            // The posted task runs after the pending layout; a holder that is still missing or of
            // another type opens nothing.
            this.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.ViewHolder laidOut = recyclerView.findViewHolderForAdapterPosition(rIndex);
                    if (laidOut instanceof MenuItemViewHolder) {
                        selectedViewHolder = (MenuItemViewHolder) laidOut;
                        downloadRecipe();
                    }
                }
            });
            return;
        }

        // The row is already laid out, so the download starts at once.
        if(vHolder!=null && vHolder instanceof MenuItemViewHolder){
            this.selectedViewHolder=(MenuItemViewHolder) vHolder;
            this.downloadRecipe();
        }

    }




    ///////////////////////////////////////////////////////////////
    //---------------  onStop() and its Handling --------------
    ///////////////////////////////////////////////////////////////

    public void onStop(){
        // Cancels the pending requests of every recipe of this list: more than one row may have
        // been tapped before the first download completed.
        for (RecipeModel recipe : getOriginalList()) {
            // The tag is the recipe id as text, the same tag downloadRecipe queues each request
            // under. Recipes filtered out of items are covered too, since the source list is used.
            MyApplication.getInstance().cancelPendingRequests(""+recipe.id);
        }
    }



    ///////////////////////////////////////////////////////////////
    //---------------  Handling Filter --------------
    ///////////////////////////////////////////////////////////////


    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }



    private class ValueFilter extends Filter {

        private String filterText;

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filterText = constraint.toString();
            FilterResults results = new FilterResults();

            // Always filters the full source list, so both narrowing and widening the text start
            // from every recipe.
            ArrayList<RecipeModel> filterList = getOriginalList();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<RecipeModel> mFilterList = new ArrayList<RecipeModel>();
                for (int i = 0; i < filterList.size(); i++) {
                    // A case-insensitive substring match on the recipe name.
                    if (filterList.get(i).name.toUpperCase().contains(constraint.toString().toUpperCase())) {
                        mFilterList.add(filterList.get(i));
                    }
                }

                results.count = mFilterList.size();
                results.values = mFilterList;

            } else {

                // An empty constraint brings back the whole source list.
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;

        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results){
            RecipeListAdapter.this.restartItemsFrom((ArrayList) results.values);
            RecipeListAdapter.this.notifyDataSetChanged();


            // The title is the favorites label for Fav lists and the current category's name for
            // every other type.
            String title="";

            if(type== RecipeManager.Type.Fav){
                title=myActivityContext.getString(R.string.nav_item_favorites);
            }
            else{
                title= MyApplication.getInstance().recipeManager.getCurrentCategory().cat_name;
            }

            if(this.filterText!=null && !this.filterText.isEmpty()){
                // A filter text of "soup" in a category named Fish gives the title
                // "Fish_filtered(soup)".
                myActivityContext.getSupportActionBar().setTitle(title+"_filtered("+this.filterText+")");
            }
            else{
                myActivityContext.getSupportActionBar().setTitle(title);
            }

        }

    }






    //////////////////////////////////////////////////////
    //---------------   Show error alerts --------------
    //////////////////////////////////////////////////////


    private DialogInterface.OnClickListener onClickTryAgain = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Retries with whichever holder is in selectedViewHolder when the button is pressed.
            downloadRecipe();
        }
    };






}
