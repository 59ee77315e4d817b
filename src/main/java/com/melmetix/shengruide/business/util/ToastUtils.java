/*
 * Shows toasts from anywhere through one instance that holds the application context, so no
 * activity is kept alive by it.
 */
package com.melmetix.shengruide.business.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();
    private Context mContext;

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // init must run before either show method is called; MyApplication.onCreate calls it.
        mContext = context.getApplicationContext();
    }

    public void showShortMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void showLongMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }
}
