// Plain stand-in for the AMap map SDK's BitmapDescriptor (renderer part): the image's resource.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
