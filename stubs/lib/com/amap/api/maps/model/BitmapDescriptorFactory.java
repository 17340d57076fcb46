// Plain stand-in for the AMap map SDK's BitmapDescriptorFactory (renderer part).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
