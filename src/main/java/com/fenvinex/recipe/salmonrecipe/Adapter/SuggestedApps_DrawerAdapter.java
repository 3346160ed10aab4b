/*
 * Binds a list of suggested apps to drawer rows inflated from the suggested-app item layout. Each
 * row shows the app's name and an icon that Picasso loads from the item's address. The list passed
 * in is used as given for the row count and order.
 */
package com.fenvinex.recipe.salmonrecipe.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenvinex.recipe.salmonrecipe.R;
import com.fenvinex.recipe.salmonrecipe.model.SuggestedApp_DrawerItem;

import java.util.Collections;
import java.util.List;

public class SuggestedApps_DrawerAdapter extends RecyclerView.Adapter<SuggestedApps_DrawerAdapter.MyViewHolder> {
    /**
     * Empty until the constructor replaces it with the given list.
     */
    List<SuggestedApp_DrawerItem> data= Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    public SuggestedApps_DrawerAdapter(Context context, List<SuggestedApp_DrawerItem> data){
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.data=data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.nav_drawer_item_suggested_app,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SuggestedApp_DrawerItem item=data.get(position);
        holder.title.setText(item.appName);
        // The icon is fetched from appIconAddress on every bind, with no placeholder given.
        Picasso.with(context).load(item.appIconAddress).into(holder.iconImageView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView iconImageView;


        /**
         * Both views are looked up once per holder and reused on every later bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            iconImageView=itemView.findViewById(R.id.iconimage);
        }
    }
}
