/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which can't be had here. Locating is
 * a device's work: the position comes from a setting, the manifest meta-data BAIDU_LOCATION
 * ("latitude,longitude,province,city,cityCode,district,street,streetNumber"); without it every
 * request answers "no fix" (62).
 */
package com.baidu.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * This stub calls every listener at once on the calling thread and returns 0, even before
     * start(). The Baidu client delivers fixes asynchronously through its service and needs
     * start() first.
     */
    public int requestLocation() {
        BDLocation fix = new BDLocation();
        fix.locType = 62;
        String setting = null;
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            setting = meta == null ? null : meta.getString("BAIDU_LOCATION");
        } catch (PackageManager.NameNotFoundException e) {
            // no setting: no fix
        }
        if (setting != null) {
            String[] p = setting.split(",", -1);
            fix.locType = 161;
            fix.latitude = Double.parseDouble(p[0]);
            fix.longitude = Double.parseDouble(p[1]);
            if (option.needAddress) {
                fix.province = p[2];
                fix.city = p[3];
                fix.cityCode = p[4];
                fix.district = p[5];
                fix.street = p[6];
                fix.streetNumber = p[7];
            }
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
        return 0;
    }
}
