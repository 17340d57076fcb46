// Plain stand-in for the AMap map SDK's CameraUpdateFactory (renderer part).
package com.amap.api.maps;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
