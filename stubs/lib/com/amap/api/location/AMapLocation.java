// Plain stand-in for the AMap location SDK's fix (device part): an Android Location with an error
// code, 0 when the fix is good.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;

    AMapLocation(Location fix, int errorCode) {
        super(fix);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
