// Plain stand-in for the AMap map SDK's MyLocationStyle (renderer part): keeps the style set.
package com.amap.api.maps.model;

public class MyLocationStyle {

    /**
     * These fields are public here, while the SDK class exposes them through getters such as
     * getMyLocationIcon.
     */
    public BitmapDescriptor icon;
    public float strokeWidth;
    public int strokeColor;
    public int radiusFillColor;
    public int type;
    public long interval;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
