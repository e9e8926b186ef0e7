/*
 * Drives the photo flow under Robolectric: MainActivity's picker hand-off, CropActivity loading
 * from a file path or a content URI, ratio cropping from the bottom menu, and save opening
 * EditActivity or ShapeActivity according to the static typeActivity. The cropped bitmap reaches
 * the next screen through BaseActivity's static field, which shownBy reads back from the new
 * screen's image view.
 */
package com.lanvaria.beauty.photo.editor.makeover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.edmodo.cropper.CropImageView;
import com.lanvaria.beauty.photo.editor.makeover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * 400 by 200, so already 2:1, and PNG is lossless, so the red survives decoding exactly.
     */
    private static byte[] redPhoto() {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The main looper is idled for a second so that any work CropActivity queued on the main
     * thread has run before the test looks at the screen.
     */
    private CropActivity crop(String imageuri) {
        Intent intent = new Intent(app, CropActivity.class).putExtra("imageuri", imageuri);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Checks the class of the started screen, then builds that screen from the same intent and
     * returns the bitmap its iv_final shows.
     */
    private Bitmap shownBy(Class<? extends Activity> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_final)).getDrawable()).getBitmap();
    }

    @Test
    public void startHandsPickedPhotoToCropScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnShape).performClick();
        assertEquals(1, BaseActivity.typeActivity);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());

        main.findViewById(R.id.btnEditor).performClick();
        assertEquals(0, BaseActivity.typeActivity);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Feeds a successful pick back to MainActivity; the result must be matched to the picker
        // intent that was started.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picked.toString(), next.getStringExtra("imageuri"));
    }

    @Test
    public void filePathCropsToChosenRatioAndSaveOpensEditor() throws Exception {
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(redPhoto());
        }
        // typeActivity is static, so each test sets it itself rather than relying on what an
        // earlier test left there.
        BaseActivity.typeActivity = 0;
        CropActivity activity = crop(file.getPath());
        RecyclerView menu = activity.findViewById(R.id.BottomMenuRecycleView);
        // One entry for each of MenuLoad's twelve crop ratios.
        assertEquals(12, menu.getAdapter().getItemCount());
        // Position 2 holds id 3, the 2:1 ratio; the 0.05 tolerance on the checked ratio allows for
        // whole-pixel rounding.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap wide = ((CropImageView) activity.findViewById(R.id.iv_cropview)).getCroppedImage();
        assertEquals(2.0, wide.getWidth() / (double) wide.getHeight(), 0.05);
        assertEquals(Color.RED, wide.getPixel(wide.getWidth() / 2, wide.getHeight() / 2));

        activity.findViewById(R.id.saveBtn).performClick();
        assertTrue(activity.isFinishing());
        // EditActivity opens because typeActivity is 0, and the matching size shows that it
        // received the cropped bitmap.
        Bitmap shown = shownBy(EditActivity.class);
        assertEquals(wide.getWidth(), shown.getWidth());
        assertEquals(wide.getHeight(), shown.getHeight());
    }

    @Test
    public void contentUriSavesToShapeScreen() {
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/42");
        // The shadow content resolver serves the red PNG for this URI, so no real provider is
        // needed.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(redPhoto()));
        BaseActivity.typeActivity = 1;
        CropActivity activity = crop(uri.toString());
        activity.findViewById(R.id.saveBtn).performClick();
        assertNotNull(shownBy(ShapeActivity.class));
    }

    @Test
    public void closeFinishes() {
        // The path does not exist, yet the screen still opens and its close button still finishes
        // it.
        CropActivity activity = crop("/no/such/photo.png");
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
