/* Stand-in for Baidu's location callback (see LocationClient). */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
