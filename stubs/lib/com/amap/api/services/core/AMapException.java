// Plain stand-in for the AMap search SDK's exception (device part).
package com.amap.api.services.core;

public class AMapException extends Exception {
}
