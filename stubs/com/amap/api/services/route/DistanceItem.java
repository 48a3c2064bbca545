// Stand-in for the AMap services SDK's DistanceItem: one origin's distance (metres) and duration
// (seconds) to the destination.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;
    private final float duration;
    private final String errorInfo;

    DistanceItem(float distance, float duration, String errorInfo) {
        this.distance = distance;
        this.duration = duration;
        this.errorInfo = errorInfo;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
