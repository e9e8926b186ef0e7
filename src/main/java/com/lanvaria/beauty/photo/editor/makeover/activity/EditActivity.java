package com.lanvaria.beauty.photo.editor.makeover.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.lanvaria.beauty.photo.editor.makeover.R;

/**
 * The editor opened after a crop; it shows the cropped photo (its tools are not in this build).
 */
public class EditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before iv_final is looked up. If no crop was stored, the bitmap
        // is null and the view stays empty.
        setContentView(R.layout.activity_edit);
        ((ImageView) findViewById(R.id.iv_final)).setImageBitmap(getFinalCropedImage());
    }
}
