// Plain stand-in for the AMap map SDK's Poi (renderer part): a named point.
package com.amap.api.maps.model;

public class Poi {

    public final String name;
    public final LatLng coordinate;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
    }
}
