// Plain stand-in for the AMap map SDK's AMap (renderer part): keeps what the app sets on the map.
package com.amap.api.maps;

import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public MyLocationStyle myLocationStyle;
    public final UiSettings uiSettings = new UiSettings();
    public boolean isMyLocationEnabled;
    public float zoom;
    public final List<PolylineOptions> polylines = new ArrayList<>();

    public void moveCamera(CameraUpdate update) {
        zoom = update.zoom;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }
}
