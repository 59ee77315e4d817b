/* Stand-in for Baidu's location options (see LocationClient); the stand-in's one fix ignores them. */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    /**
     * Every setter here stores nothing, unlike Baidu's options, which keep these settings.
     */
    public void setLocationMode(LocationMode mode) { }
    public void setCoorType(String type) { }
    public void setScanSpan(int span) { }
    public void setOpenGps(boolean open) { }
    public void setLocationNotify(boolean notify) { }
    public void setIgnoreKillProcess(boolean ignore) { }
    public void SetIgnoreCacheException(boolean ignore) { }
    public void setWifiCacheTimeOut(int timeOut) { }
    public void setEnableSimulateGps(boolean enable) { }
    public void setIsNeedAddress(boolean need) { }
    public void setNeedNewVersionRgc(boolean need) { }
}
