// Plain stand-in for the AMap navigation SDK's AmapNaviPage (navigation host part): starts the
// given route activity with the destination in its extras (END_NAME, END_LAT, END_LNG).
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {

    public static final String END_NAME = "endName";
    public static final String END_LAT = "endLat";
    public static final String END_LNG = "endLng";
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, Object callback,
                                  Class<? extends Activity> activity) {
        Intent intent = new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(END_NAME, params.end.name)
                .putExtra(END_LAT, params.end.coordinate.latitude)
                .putExtra(END_LNG, params.end.coordinate.longitude);
        context.startActivity(intent);
    }
}
