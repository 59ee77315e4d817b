/*
 * Turns a path into an in-app implicit intent, adds optional extras and starts it, or shows a
 * toast when no activity of this app handles it.
 */
package com.melmetix.shengruide.baseui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melmetix.shengruide.business.util.ToastUtils;

/** Opens the screen of a path; aapt allows no '/' in an action, so the manifest has "base.web" for "/base/web". */
public class IntentCenter {

    public static void startActivityByPath(Context context, String path) {
        startActivityByPath(context, path, null);
    }

    public static void startActivityByPath(Context context, String path, Bundle bundle) {
        Intent intent = intent(context, path, bundle);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static void startActivityByPathForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        Intent intent = intent(activity, path, bundle);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private static Intent intent(Context context, String path, Bundle bundle) {
        // One leading slash is dropped, then slashes become dots, so "/base/web" and "base/web"
        // both give the action "base.web"; setPackage limits resolution to this app.
        Intent intent = new Intent(path.replaceFirst("^/", "").replace('/', '.')).setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A path that doesn't resolve shows the toast and returns null, so both start methods then
        // start nothing.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.getInstance().showShortMessage("暂未开放");
            return null;
        }
        return intent;
    }
}
