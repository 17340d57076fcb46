// Plain stand-in for the AMap navigation SDK's AmapNaviParams (navigation host part).
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {

    final Poi end;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType type, AmapPageType page) {
        this.end = end;
    }
}
