/*
 * Process-wide state: the two province fields that the screens share, and ToastUtils bound to the
 * application context at startup.
 */
package com.melmetix.shengruide;

import android.app.Application;

import com.melmetix.shengruide.business.util.ToastUtils;

public class MyApplication extends Application {

    /** The province picked or located, and the located one; null before either. */
    public static String cCity;
    public static String lCity;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.getInstance().init(this);
    }
}
