// Plain stand-in for the AMap map SDK's CameraUpdate (renderer part): a zoom level.
package com.amap.api.maps;

public class CameraUpdate {

    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
