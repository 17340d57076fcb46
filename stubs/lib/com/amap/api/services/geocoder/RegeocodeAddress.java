// Plain stand-in for the AMap search SDK's address (device part): the city only.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String city;

    RegeocodeAddress(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
