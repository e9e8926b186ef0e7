/*
 * Starts the pick-and-crop flow: onClick records in the static typeActivity which button was
 * pressed and opens the gallery picker. onActivityResult then forwards the chosen image's URI, as
 * the "imageuri" string extra, to CropActivity, which reads typeActivity later. On a fresh start
 * the screen also counts the launch for the rate timer and lets CalledClass decide on the rate
 * dialog.
 */
package com.lanvaria.beauty.photo.editor.makeover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.lanvaria.beauty.photo.editor.makeover.R;
import com.lanvaria.beauty.photo.editor.makeover.app.CalledClass;
import com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme.RateMeDialogTimer;

/**
 * The start: each button picks a photo from the system's picker and hands it to CropActivity,
 * which then opens the editor or, for the shape button, the shape screen.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnEditor).setOnClickListener(this);
        findViewById(R.id.btnShape).setOnClickListener(this);

        // Runs only on a fresh creation, so a recreated screen, after rotation for example,
        // neither counts another launch nor asks again.
        if (savedInstanceState == null) {
            RateMeDialogTimer.onStart(this);
            CalledClass.RateUs(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Set before the picker opens, since CropActivity reads it only after the pick has come
        // back.
        typeActivity = view.getId() == R.id.btnShape ? 1 : 0;
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, starts nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, CropActivity.class).putExtra("imageuri", data.getData().toString()));
        }
    }
}
