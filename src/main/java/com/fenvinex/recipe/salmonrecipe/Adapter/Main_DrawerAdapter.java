/*
 * Binds a list of drawer entries, each with a title and a drawable resource id, to rows inflated
 * from the main drawer item layout. The list passed to the constructor is kept as given, so its
 * size is the row count and its order is the row order.
 */
package com.fenvinex.recipe.salmonrecipe.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinex.recipe.salmonrecipe.R;
import com.fenvinex.recipe.salmonrecipe.model.Main_DrawerItem;

import java.util.Collections;
import java.util.List;

public class Main_DrawerAdapter extends RecyclerView.Adapter<Main_DrawerAdapter.MyViewHolder> {
    /**
     * Starts as an empty list and is replaced by the constructor's argument.
     */
    List<Main_DrawerItem> data= Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    public Main_DrawerAdapter(Context context, List<Main_DrawerItem> data){
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.data=data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.nav_drawer_item_main,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Main_DrawerItem item=data.get(position);
        holder.title.setText(item.title);
        // imageResourceID must name a drawable resource; it is resolved through the stored
        // context's resources on every bind.
        holder.iconImageView.setImageDrawable(context.getResources().getDrawable(item.imageResourceID));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView iconImageView;


        public MyViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            iconImageView=itemView.findViewById(R.id.iconimage);
        }
    }
}
