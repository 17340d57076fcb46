// Plain stand-in for the AMap search SDK's geocoder (device part): a reverse lookup is handed to
// Android's Geocoder on a worker thread and answered on the main thread, code 1000 when it worked.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String city = "";
            int code = 1000;
            try {
                // Unlike the AMap SDK, which asks AMap's own service, this stub asks the device's
                // Android Geocoder and keeps only the locality as the city.
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(
                        query.point.latitude, query.point.longitude, 1);
                if (found != null && !found.isEmpty() && found.get(0).getLocality() != null) {
                    city = found.get(0).getLocality();
                }
            } catch (IOException e) {
                code = 1804; // 网络错误
            }
            RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(city));
            int rCode = code;
            main.post(() -> listener.onRegeocodeSearched(result, rCode));
        }).start();
    }
}
