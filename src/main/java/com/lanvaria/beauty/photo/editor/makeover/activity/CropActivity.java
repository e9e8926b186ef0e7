/*
 * Shows a picked image in a crop view and lets the user choose a free or a fixed aspect ratio from
 * a horizontal bottom menu. onCreate sets up the views and the menu through initCrop, reads the
 * "imageuri" extra and loads the bitmap synchronously. It then sizes the crop area once the layout
 * has been measured. Saving stores the crop through setFinalCropedImage, opens the next screen
 * through the ad helper and finishes. BottomMenuList is shared by the adapter and the click
 * listener, and its item ids select the ratio.
 */
package com.lanvaria.beauty.photo.editor.makeover.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;
import com.lanvaria.beauty.photo.editor.makeover.Interface.bottomMenuItemClickListener;
import com.lanvaria.beauty.photo.editor.makeover.R;
import com.lanvaria.beauty.photo.editor.makeover.adapter.BottomMenuAdapter;
import com.lanvaria.beauty.photo.editor.makeover.app.Ads;
import com.lanvaria.beauty.photo.editor.makeover.constants.Constants;
import com.lanvaria.beauty.photo.editor.makeover.model.BottomMenuModel;
import com.lanvaria.beauty.photo.editor.makeover.model.MenuLoad;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CropActivity extends BaseActivity {

    Bitmap origBitmap;
    ImageView btnClose,btnSave;
    RelativeLayout rl_cropresize,main_layout,rl_cropper_layout;
    LinearLayoutManager horizontalLayoutManager;
    CropImageView iv_cropimage;
    private RecyclerView BottomMenuRecyclerView;
    private BottomMenuAdapter mbottomMenuAdapter;
    private RelativeLayout ratio_free, ratio_1_1, ratio_3_2, ratio_9_16, ratio_16_9;
    private ImageLoader imageLoader;
    /**
     * Display options shared from Constants and used for both synchronous loads below.
     */
    public DisplayImageOptions options = Constants.options;

    private Ads ads;

    /**
     * Backing list shared with the adapter; the listener indexes it by the clicked position, so it
     * must stay in the adapter's order.
     */
    private List<BottomMenuModel> BottomMenuList=new ArrayList<BottomMenuModel>();
    bottomMenuItemClickListener listener = new bottomMenuItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // Scrolls so the tapped item is centred: half the list width minus half the item
            // width. For example, a 1080 px list and a 200 px item give an offset of 440.
            int childPosition = BottomMenuRecyclerView.getChildPosition(view);
            int offset = BottomMenuRecyclerView.getWidth() / 2 - view.getWidth() / 2;
            horizontalLayoutManager.scrollToPositionWithOffset(childPosition, offset);

            // Item ids 1 to 12 pick the ratio as width:height pairs, and any other id leaves the
            // crop frame unchanged.
            switch (BottomMenuList.get(position).getItemId()) {
                case 1:
                    // Id 1 unlocks the frame so it can be dragged to any ratio.
                    iv_cropimage.setFixedAspectRatio(false);
                    break;

                case 2:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(1, 1);
                    break;

                case 3:
                    iv_cropimage.setFixedAspectRatio(true);
                    // Id 3 maps to 2:1, not 3:2; 3:2 is id 4.
                    iv_cropimage.setAspectRatio(2, 1);
                    break;

                case 4:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(3, 2);
                    break;

                case 5:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(2, 3);
                    break;

                case 6:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(4, 3);
                    break;

                case 7:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(5, 4);
                    break;

                case 8:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(4, 5);
                    break;

                case 9:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(7, 5);
                    break;

                case 10:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(5, 7);
                    break;

                case 11:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(16, 9);
                    break;

                case 12:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(9, 16);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        // Must run before the init call below, because initCrop is what assigns imageLoader;
        // calling init first would hit a null field.
        initCrop();
        ads = new Ads(getApplicationContext());
        // Universal Image Loader must be initialised before loadImageSync is used later in this
        // method.
        imageLoader.init(ImageLoaderConfiguration.createDefault(CropActivity.this));

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When there is no crop, the screen just closes without starting another one.
                if (iv_cropimage.getCroppedImage() == null) {
                    finish();
                    return;
                }

                setFinalCropedImage(iv_cropimage.getCroppedImage());
                Intent nextIntent;
                // typeActivity comes from BaseActivity: 1 opens ShapeActivity and any other value
                // opens EditActivity.
                if (typeActivity == 1) {
                    nextIntent = new Intent(CropActivity.this, ShapeActivity.class);
                } else {
                    nextIntent = new Intent(CropActivity.this, EditActivity.class);
                }
                // Ads is built from the application context, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ads.showInterstitial(nextIntent);
                CropActivity.this.finish();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropActivity.this.finish();
            }
        });

        String strCurImg = getIntent().getStringExtra("imageuri");

        if (strCurImg.contains("content")) {
            origBitmap = imageLoader.loadImageSync(strCurImg, options);
        } else {
            origBitmap = imageLoader.loadImageSync("file://" + strCurImg, options);
        }

        // If loading failed, origBitmap is null and setCropLayout does nothing, leaving the crop
        // layout untouched.
        setCropLayout(origBitmap);

    }

    private void setCropLayout(Bitmap bitmap) {
        if (bitmap != null) {
            // Posting defers the sizing until main_layout has been laid out, so its width and
            // height are real values rather than zero.
            main_layout.post(new Runnable() {
                @Override
                public void run() {

                    int w = 0;
                    int h = 0;

                    // Fit the bitmap inside the main layout keeping its aspect ratio
                    if ((main_layout.getWidth() * 1.0f / main_layout.getHeight()) > (bitmap.getWidth() * 1.0f / bitmap.getHeight())) {
                        // If the layout is relatively wider than the image, the height is the
                        // limit. Example: a 1080x1500 layout (0.72) and a 4000x3000 bitmap (1.33)
                        // take the else branch, giving w=1080 and h=3000*1080/4000=810 with
                        // integer division.
                        h = main_layout.getHeight();
                        w = (bitmap.getWidth() * h) / bitmap.getHeight();
                    } else {
                        w = main_layout.getWidth();
                        h = (bitmap.getHeight() * w) / bitmap.getWidth();
                    }

                    // The crop view works on this display-sized copy, so the cropped result has
                    // the fitted size, not the original resolution; filtering is off.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);


                    // The crop container is given exactly the fitted size and centred, so it
                    // matches the displayed image.
                    final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    rl_cropresize.setLayoutParams(lp);

                    iv_cropimage.setImageBitmap(resizedBitmap);
                    rl_cropper_layout.setVisibility(View.VISIBLE);
                    rl_cropper_layout.bringToFront();

                }
            });
        }
    }

    public void initCrop() {
        loadMenu();
        // Both the shared loader and the view references are assigned here, so onCreate depends on
        // this running first.
        imageLoader = ImageLoader.getInstance();
        iv_cropimage = findViewById(R.id.iv_cropview);
        main_layout = findViewById(R.id.main_layout);
        rl_cropper_layout = findViewById(R.id.rl_cropper_layout);
        btnClose = findViewById(R.id.closeBtn);
        btnSave = findViewById(R.id.saveBtn);
        rl_cropresize = findViewById(R.id.rl_cropresize);
    }

    private void loadMenu() {
        MenuLoad ml = new MenuLoad(this);
        BottomMenuRecyclerView = findViewById(R.id.BottomMenuRecycleView);
        mbottomMenuAdapter = new BottomMenuAdapter(getApplicationContext(), BottomMenuList, listener);
        horizontalLayoutManager = new LinearLayoutManager(CropActivity.this, LinearLayoutManager.HORIZONTAL, false);
        BottomMenuRecyclerView.setLayoutManager(horizontalLayoutManager);
        BottomMenuRecyclerView.setAdapter(mbottomMenuAdapter);


        // Items are added after the adapter is attached, so notifyDataSetChanged is needed for
        // them to show.
        BottomMenuList.addAll(ml.getBottomMenuCropList());


        mbottomMenuAdapter.notifyDataSetChanged();
    }

    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
}
