// Plain stand-in for the Baidu location SDK (LocationClient), written for this project.
// No device is asked: start() reports ONE fix on the main thread, read from the system property
// "stub.location" = "lat,lng,province,city,district" (default below). A malformed value gives a
// TypeCriteriaException fix. start() while started does nothing; stop() then start() gives a new fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String PROPERTY = "stub.location";
    public static final String DEFAULT_LOCATION = "22.540503,113.934528,广东省,深圳市,南山区";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int session;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only isNeedAddress of the option is read here. The SDK also honours settings such as the
     * scan span, which can make it report repeatedly instead of once.
     */
    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        final int current = ++session;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || current != session) return;
                BDLocation location = readFix();
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
        session++;
    }

    private BDLocation readFix() {
        BDLocation location = new BDLocation();
        String[] parts = System.getProperty(PROPERTY, DEFAULT_LOCATION).split(",", -1);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        // Fixed accuracy radius in this stub; the SDK reports the radius of the actual fix.
        location.setRadius(30f);
        if (option.isNeedAddress()) {
            location.setProvince(parts.length > 2 ? parts[2].trim() : null);
            location.setCity(parts.length > 3 ? parts[3].trim() : null);
            location.setDistrict(parts.length > 4 ? parts[4].trim() : null);
        }
        return location;
    }
}
