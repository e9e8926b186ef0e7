/*
 * Shows a RecyclerView row of thumbnails named by a list of asset file names. Each thumbnail is
 * loaded through the Universal Image Loader singleton from an assets folder chosen by the
 * flag_frame_shape string resource. Selection works like a radio row: a click passes the holder
 * position to the listener, stores it in pos and rebinds all rows, so only that row gets the
 * Stickers_Background color. The path, pathOverlay and pathOverlayMask values are stored and
 * handed back to callers, but binding does not read them.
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

import com.lanvaria.beauty.photo.editor.makeover.Interface.stickersMenuItemClickListener;
import com.lanvaria.beauty.photo.editor.makeover.R;
import com.lanvaria.beauty.photo.editor.makeover.constants.Constants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class StickersMenuAdapter extends RecyclerView.Adapter<StickersMenuAdapter.MenuViewHolder> {


    private ImageLoader imageLoader;
    /**
     * Shared display options from Constants, so every adapter using optionsadapter renders its
     * images with the same settings.
     */
    DisplayImageOptions options = Constants.optionsadapter;
    private List<String> BottomMenuList;
    Context context;
    /**
     * Selected position; -1 means no row is highlighted.
     */
    int pos = -1;
    stickersMenuItemClickListener listener;
String path,pathOverlay,pathOverlayMask;

    public class MenuViewHolder extends RecyclerView.ViewHolder {


        ImageView imageView;
        RelativeLayout iv_bg;


        public MenuViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.iv_image);
            iv_bg = view.findViewById(R.id.iv_bg);
        }
    }


    public StickersMenuAdapter(Context context, List<String> BottomMenuList, stickersMenuItemClickListener listener) {
        this.BottomMenuList = BottomMenuList;
        this.context = context;
        this.listener = listener;
        // getInstance returns the process-wide loader, and init gives it a default configuration
        // built from this context before any row binds.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_stickers, parent, false);

        // Captured final so the click handler reads the holder's current position when the click
        // happens.
        final MenuViewHolder mViewHolder = new MenuViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, mViewHolder.getPosition());
                pos = mViewHolder.getPosition();
                notifyDataSetChanged();
            }
        });

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {

        if(context.getString(R.string.flag_frame_shape).equals("frame"))
            imageLoader.displayImage("assets://mask/type2/"+ BottomMenuList.get(position), holder.imageView, options);
        else if(context.getString(R.string.flag_frame_shape).equals("shape"))
            imageLoader.displayImage("assets://shape_blur_thumb/"+ BottomMenuList.get(position), holder.imageView, options);
       else if(context.getString(R.string.flag_frame_shape).equals("overlay"))
            imageLoader.displayImage("assets://overlay_thumb/"+ BottomMenuList.get(position), holder.imageView, options);


        // Both branches set a color because holders are reused for other positions; without the
        // else, a recycled row could keep the highlight.
        if (pos == position)
            holder.iv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.Stickers_Background));
        else
            holder.iv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.white));


    }

    /**
     * Moves the highlight without calling the listener; -1 clears it.
     */
    public void setSel(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return BottomMenuList.size();
    }

    public void setpath(String path){
        this.path = path;
    }
    /**
     * The overlay values are held here only so other code can read them back through the getters
     * below.
     */
    public void setpathOverlay(String path){
        this.pathOverlay = path;
    }
    public void setpathOverlayMask(String path){
        this.pathOverlayMask = path;
    }
    public String getpathOverlay(){
        return pathOverlay;
    }
    public String getpathOverlayMask(){
        return pathOverlayMask;
    }
    /**
     * Returns the list instance the adapter was built with, so edits made through it appear after
     * the next notify call.
     */
    public List<String> getList(){
        return BottomMenuList;
    }
}
