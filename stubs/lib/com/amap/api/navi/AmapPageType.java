// Plain stand-in for the AMap navigation SDK's AmapPageType (navigation host part).
package com.amap.api.navi;

public enum AmapPageType { NAVI }
