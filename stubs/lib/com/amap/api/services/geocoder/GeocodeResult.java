// Plain stand-in for the AMap search SDK's geocode result (device part); the app reads nothing.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
