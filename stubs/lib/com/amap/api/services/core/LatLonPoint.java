// Plain stand-in for the AMap search SDK's point (device part).
package com.amap.api.services.core;

public class LatLonPoint {

    public final double latitude;
    public final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
