/*
 * Turns a fixed list of crop icons into BottomMenuModel entries whose ids CropActivity maps to
 * aspect ratios.
 */
package com.lanvaria.beauty.photo.editor.makeover.model;

import android.content.Context;

import com.lanvaria.beauty.photo.editor.makeover.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the bottom menus.
 */
public class MenuLoad {
    Context context;

    public MenuLoad(Context context) {
        this.context = context;
    }

    /**
     * The crop ratios, with ids 1 to 12 as CropActivity reads them: free, 1:1, 2:1, 3:2, 2:3,
     * 4:3, 5:4, 4:5, 7:5, 5:7, 16:9 and 9:16.
     */
    public List<BottomMenuModel> getBottomMenuCropList() {
        int[] icons = {R.drawable.ic_crop_free, R.drawable.ic_crop_1_1, R.drawable.ic_crop_2_1,
                R.drawable.ic_crop_3_2, R.drawable.ic_crop_2_3, R.drawable.ic_crop_4_3,
                R.drawable.ic_crop_5_4, R.drawable.ic_crop_4_5, R.drawable.ic_crop_7_5,
                R.drawable.ic_crop_5_7, R.drawable.ic_crop_16_9, R.drawable.ic_crop_9_16};
        List<BottomMenuModel> list = new ArrayList<BottomMenuModel>();
        // Ids start at 1, so position 2 gets id 3, the 2:1 ratio that CropActivityTest chooses by
        // tapping position 2.
        for (int i = 0; i < icons.length; i++) {
            list.add(new BottomMenuModel(i + 1, icons[i]));
        }
        return list;
    }
}
