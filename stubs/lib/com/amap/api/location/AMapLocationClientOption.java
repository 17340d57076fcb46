// Plain stand-in for the AMap location SDK's client options (device part): only the settings this
// app makes; the client stops after the first fix when isOnceLocation is set.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode { Hight_Accuracy }

    public AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    public boolean isOnceLocation;
    public boolean isOnceLocationLatest;
    public boolean isNeedAddress;
}
