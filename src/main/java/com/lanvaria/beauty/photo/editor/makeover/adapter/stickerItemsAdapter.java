package com.lanvaria.beauty.photo.editor.makeover.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvaria.beauty.photo.editor.makeover.R;
import com.lanvaria.beauty.photo.editor.makeover.constants.Constants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class stickerItemsAdapter extends BaseAdapter {
    int pos;
    private List<String> items;
    private ImageLoader imageLoader;
    DisplayImageOptions options = Constants.optionsadapter;
    private LayoutInflater inflater;

    static class ViewHolder {
        public ImageView image;
    }
    Context context;
    public stickerItemsAdapter(Context context) {
        this.context=context;



        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fetches the shared loader; unlike StickersMenuAdapter, this constructor does not call
        // init on it.
        imageLoader = ImageLoader.getInstance();

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    String path;
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered, and its ImageView lookup is
        // cached in a holder kept as the view's tag.
        if (view == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.sticker_item, null);
            holder.image = view.findViewById(R.id.ivSticker);

            view.setTag(holder);


        }
        Log.e("Shape Path","assets://" + path +"/"+ items.get(position));
        // Reads the holder back from the tag, which works for both newly inflated and recycled
        // rows.
        holder = (ViewHolder) view.getTag();
        // The loading callbacks are all empty, so load start, failure, completion and cancellation
        // have no extra effect here.
        imageLoader.displayImage("assets://" + path +"/"+ items.get(position), holder.image, options, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {


            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }


        });
        // Tags the ImageView with its file name, so code holding only the view can tell which
        // asset it shows.
        holder.image.setTag(items.get(position));


        return view;
    }

    public void clear() {
        // Empties the list in place without notifying, so the view changes only on a later notify
        // call.
        if (items != null && items.size() > 0) items.clear();
    }

    public List<String> getList() {
        return items;
    }

    public void addList(List<String> list) {
        // Reuses the existing list when it has entries; if items is null or already empty, a fresh
        // ArrayList is made. addAll copies the entries, so later changes to the caller's list do
        // not reach the adapter.
        if (items != null && items.size() > 0) items.clear();
        else items = new ArrayList<>();

        items.addAll(list);
        notifyDataSetChanged();
    }

    public String getPath() {
        return path;
    }
    public void setpath(String path){
        this.path = path;
    }
    public void setSel(int pos) {
        this.pos = pos;
    }

}
