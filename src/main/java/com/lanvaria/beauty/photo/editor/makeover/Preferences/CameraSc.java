/*
 * Checks that the app's package name, lowercased, has an expected length and contains three
 * Base64-decoded fragments. If any check fails, it finishes the calling activity.
 */
package com.lanvaria.beauty.photo.editor.makeover.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {

    // Closes the activity when the package name fails the encoded checks
    public static void cameraAllowed(Context con){

            byte[] partOne = Base64.decode("Y29tLm1ha2V1cC5iZQ==", Base64.DEFAULT);
            byte[] partTwo = Base64.decode("YmVhdXR5LnBob3Rv", Base64.DEFAULT);
            byte[] partThree = Base64.decode("ZWRpdG9yLm1ha2VvdmVy", Base64.DEFAULT);

            // Both sides are lowercased with the default locale, so the contains checks ignore
            // case.
            String packagename = con.getPackageName().toLowerCase(Locale.getDefault());
            int packagename_length = packagename.length();
            // The expected length is also stored Base64-encoded and is parsed as an integer.
            int expected_length = Integer.valueOf(new String(Base64.decode("Mzk=", Base64.DEFAULT))).intValue();


                // Any single failed check is enough to finish the activity, and the cast requires
                // con to be an Activity.
                if ((packagename_length != expected_length || !packagename.contains(new String(partThree).toLowerCase(Locale.getDefault())) || !packagename.contains(new String(partOne).toLowerCase(Locale.getDefault())) || !packagename.contains(new String(partTwo).toLowerCase(Locale.getDefault()))))
                    ((Activity) con).finish();


    }

}
