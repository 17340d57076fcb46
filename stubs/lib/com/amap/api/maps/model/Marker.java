// Plain stand-in for the AMap map SDK's Marker (renderer part); the app only names the type.
package com.amap.api.maps.model;

public class Marker {
}
