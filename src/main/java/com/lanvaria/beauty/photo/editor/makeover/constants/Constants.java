package com.lanvaria.beauty.photo.editor.makeover.constants;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal Image Loader display options: options for the photo being cropped, optionsadapter
 * for the thumbnails of the menus, which are kept in memory.
 */
public class Constants {
    /**
     * EXIF orientation is applied. ARGB_8888 keeps full colour and alpha for the crop, at 4 bytes
     * a pixel, e.g. 8 MB for a 2000 by 1000 photo.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();

    /**
     * Only the thumbnails go to the memory cache; the photo options leave it off.
     */
    public static DisplayImageOptions optionsadapter = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .build();
}
