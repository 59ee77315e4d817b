/*
 * Opens the dialer with the number filled in, for example tel:90 for "90"; ACTION_DIAL does not
 * place the call itself.
 */
package com.melmetix.shengruide.business.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    public static void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
