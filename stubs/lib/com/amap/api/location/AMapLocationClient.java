// Plain stand-in for the AMap location SDK's client (device part): only the members this app
// calls. It takes the fix from Android's own LocationManager (GPS and network providers) and hands
// it to the listener; with no provider on or no permission it reports a failed fix.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient implements LocationListener {

    private final LocationManager manager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        List<String> providers = manager.getProviders(true);
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        try {
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
            }
            if (providers.isEmpty()) {
                fail(13); // 定位服务未开启
            }
        } catch (SecurityException e) {
            fail(12); // 缺少定位权限
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (option.isOnceLocation) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(location, 0));
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fail(int errorCode) {
        stopLocation();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(new Location("lbs"), errorCode));
            }
        });
    }
}
