// Plain stand-in for the AMap map SDK's PolylineOptions (renderer part): keeps the line set.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {

    public final List<LatLng> points = new ArrayList<>();
    public float width;
    public int color;
    public boolean dotted;

    public PolylineOptions addAll(Iterable<LatLng> all) {
        for (LatLng point : all) {
            points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dotted) {
        this.dotted = dotted;
        return this;
    }
}
