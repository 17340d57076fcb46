// Plain stand-in for the AMap map SDK's UiSettings (renderer part): the map's own buttons.
package com.amap.api.maps;

public class UiSettings {
    public boolean isZoomControlsEnabled = true;
    public boolean isMyLocationButtonEnabled;
}
