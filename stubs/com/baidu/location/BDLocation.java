/* Stand-in for Baidu's location fix (see LocationClient). */
package com.baidu.location;

/**
 * Carries only a province, unlike Baidu's full fix.
 */
public class BDLocation {

    private final String province;

    BDLocation(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }
}
