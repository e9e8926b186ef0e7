/*
 * Checks the two sticker adapters against three shape assets. Images arrive through Universal
 * Image Loader in the background, so centreColourOf polls until a bitmap is shown and then
 * compares its centre pixel with the colour expected from the asset. StickersMenuAdapter must
 * report taps and colour only the tapped row. stickerItemsAdapter must keep its own copy of the
 * names, tag each image with its name and replace its list on each addList.
 */
package com.lanvaria.beauty.photo.editor.makeover.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanvaria.beauty.photo.editor.makeover.Interface.stickersMenuItemClickListener;
import com.lanvaria.beauty.photo.editor.makeover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    private static final List<String> SHAPES = Arrays.asList("shape_circle.png", "shape_square.png", "shape_triangle.png");
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Waits for Universal Image Loader's background load, then returns the centre pixel shown. */
    private static int centreColourOf(ImageView image) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds, and each round idles the main looper so
        // the loader's delivery to the view can run; if nothing arrives, the cast below fails.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int background(RecyclerView list, int position) {
        // Row backgrounds are plain ColorDrawables, so their colour can be read directly.
        return ((ColorDrawable) list.findViewHolderForAdapterPosition(position).itemView.getBackground()).getColor();
    }

    @Test
    public void stickersMenuShowsShapesAndTintsTappedRow() throws Exception {
        final int[] tapped = {-1};
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new StickersMenuAdapter(activity, SHAPES, new stickersMenuItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                tapped[0] = position;
            }
        }));
        activity.setContentView(list);
        // Lets the RecyclerView lay out, so view holders exist for the positions asked for below.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView square = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image);
        // Row 1 shows shape_square.png.
        assertEquals(Color.rgb(33, 150, 243), centreColourOf(square));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tapped[0]);
        // The tapped row takes the stickers colour, while the others stay white.
        assertEquals(activity.getColor(R.color.Stickers_Background), background(list, 1));
        assertEquals(Color.WHITE, background(list, 0));
    }

    @Test
    public void stickerItemsShowAssetsTaggedByName() throws Exception {
        stickerItemsAdapter adapter = new stickerItemsAdapter(activity);
        adapter.setpath("shape_blur_thumb");
        List<String> names = new ArrayList<>(SHAPES);
        adapter.addList(names);
        // Clearing the caller's list afterwards must leave the adapter's list intact, so addList
        // has to copy it.
        names.clear();
        assertEquals(SHAPES, adapter.getList());

        GridView grid = new GridView(activity);
        grid.setAdapter(adapter);
        ImageView circle = (ImageView) adapter.getView(0, null, grid).findViewById(R.id.ivSticker);
        assertEquals("shape_circle.png", circle.getTag());
        assertEquals(Color.rgb(233, 30, 99), centreColourOf(circle));

        // A second addList replaces the list rather than appending to it, so the count drops from
        // three to one.
        adapter.addList(Arrays.asList("shape_triangle.png"));
        assertEquals(1, adapter.getCount());
        assertNotNull(adapter.getView(0, null, grid));
    }
}
