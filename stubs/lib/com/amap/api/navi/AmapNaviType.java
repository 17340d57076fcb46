// Plain stand-in for the AMap navigation SDK's AmapNaviType (navigation host part).
package com.amap.api.navi;

public enum AmapNaviType { DRIVER }
