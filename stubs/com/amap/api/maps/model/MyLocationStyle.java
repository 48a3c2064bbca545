// Stand-in for the AMap maps SDK's MyLocationStyle: how the map would show the user's location.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }
}
