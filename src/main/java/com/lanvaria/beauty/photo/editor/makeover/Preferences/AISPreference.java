/*
 * Keeps one shared instance tied to a directory under the app's external files dir, and converts
 * bitmaps to and from PNG bytes. getInstance replaces the static context and recreates the
 * directory on every call. remove and clear resolve files against that static directory, so
 * getInstance or the constructor must run before them. Each entry is a file named by its key with
 * a .txt suffix.
 */
package com.lanvaria.beauty.photo.editor.makeover.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {
    private static Context context;
    static AISPreference aisPreference;
    static File prefFile;

    public AISPreference(Context context) {
        this.context = context;

        prefFile = new File(this.context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context con) {
        context = con;
        if (aisPreference == null) {
            aisPreference = new AISPreference(context);
        }
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; the array holds the whole
        // encoded image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public Bitmap deserializeBitmap(byte[] bytes) {
        Bitmap bitmap = null;
        // Null input gives null, and BitmapFactory also returns null for bytes it cannot decode.
        if (bytes != null) {
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bitmap;
    }

    public void remove(String... keys) {
        for (String key : keys) {
            // A key maps to the file <key>.txt, and a key with no file is skipped.
            File file = new File(prefFile,key + ".txt");
            if (file.exists())
                file.delete();
        }
    }

    public void clear() {
        File[] files = prefFile.listFiles();
        for(File file : files){
            file.delete();
        }
    }


}
