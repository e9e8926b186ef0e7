/*
 * Feeds a RecyclerView a row of icon menu items, each showing the drawable resource from its
 * model, and highlights at most one selected row. A click on a row reports the holder's position
 * to the listener, stores that position as the selection and rebinds every row, so the old
 * highlight clears and the new one appears. setSel moves the highlight from outside in the same
 * way but does not call the listener.
 */
package com.lanvaria.beauty.photo.editor.makeover.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvaria.beauty.photo.editor.makeover.Interface.bottomMenuItemClickListener;
import com.lanvaria.beauty.photo.editor.makeover.R;
import com.lanvaria.beauty.photo.editor.makeover.model.BottomMenuModel;

import java.util.List;

public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.MenuViewHolder>{


    private List<BottomMenuModel> BottomMenuList;
    Context context;
    /**
     * Holds the selected position; -1 matches no adapter position, so no row starts highlighted.
     */
    int pos =-1;
bottomMenuItemClickListener listener;


    public class MenuViewHolder extends RecyclerView.ViewHolder {


        ImageView imageView;
        RelativeLayout iv_bg;


        public MenuViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.iv_image);
            iv_bg = view.findViewById(R.id.iv_bg);


        }
    }


    public BottomMenuAdapter(Context context,List<BottomMenuModel> BottomMenuList,bottomMenuItemClickListener listener) {
        this.BottomMenuList = BottomMenuList;
        this.context=context;
        this.listener=listener;

    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_bottom, parent, false);

// The holder is captured final so the click handler reads the row's position at click time, not
// the position it had when the handler was made.
final MenuViewHolder mViewHolder = new MenuViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, mViewHolder.getPosition());
                pos=mViewHolder.getPosition();
                // Rebinding all rows is what clears the highlight on the previously selected row
                // as well as drawing the new one.
                notifyDataSetChanged();
            }
        });

        return mViewHolder;
   }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.imageView.setImageResource(BottomMenuList.get(position).getImage());

        // Both branches set a color because holders are recycled across positions; the selected
        // row gets black_02 and every other row gets white.
        if (pos == position)
            holder.iv_bg.setBackgroundColor(ContextCompat.getColor(context,R.color.black_02));
        else
            holder.iv_bg.setBackgroundColor(ContextCompat.getColor(context,R.color.white));


    }
    /**
     * Passing -1, or any index past the end, leaves no row highlighted.
     */
    public void setSel(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return BottomMenuList.size();
    }
}
