// Plain stand-in for the AMap search SDK's reverse lookup result (device part).
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
