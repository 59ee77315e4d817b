/*
 * Stand-in for Baidu's location SDK (a device and Baidu's servers; not served): the called members.
 * After start(), requestLocation() gives one fix on the main thread in the province that the system
 * property "baidu.province" names; with none set no fix comes.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

    private BDAbstractLocationListener listener;
    private boolean started;

    public LocationClient(Context context) { }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Options are ignored here, unlike Baidu's client, which applies them.
     */
    public void setLocOption(LocationClientOption option) { }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        String province = System.getProperty("baidu.province");
        if (started && province != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveLocation(new BDLocation(province)));
        }
    }
}
