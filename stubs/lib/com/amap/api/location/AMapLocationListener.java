// Plain stand-in for the AMap location SDK's listener (device part).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
