/*
 * Asks the Baidu LocationClient for a position and delivers the outcome to a Callback as a
 * Location. start or startWithAddress configures and starts the client with the listener; each
 * report arrives in onReceiveLocation, which posts a message to ResultHandler, and handleMessage
 * sets the status, stores the result through LocationHelper and calls the callback. Unusable
 * reports reach the callback as a new INVALID Location. In one-shot mode the client stops after
 * the first report; in periodic mode it keeps reporting until stop is called.
 */
package com.obsavo.mobiledoctor.location;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationFetcher {
    private static final int MSG_ADDRESS = 1;
    private static final int MSG_LOCATION = 2;
    private static final int MSG_EMPTY = 3;

    public interface Callback {
        void onLocation(Location result);
    }

    private LocationClient client;

    private boolean oneShot = true;

    private int scanSpan = 5000;

    private boolean needAddress = false;

    private Context context;
    private Callback callback;
    /**
     * Handler's no-argument constructor binds to the Looper of the thread that creates this
     * fetcher, so construction needs a Looper thread and the callback runs on that thread.
     */
    private ResultHandler handler = new ResultHandler();

    private class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Address results are marked HAS_LOCATION_ADDRESS and mock before caching, since
                // LocationHelper.cacheLocation stores only mock locations; the location is stored
                // before the callback sees it.
                case MSG_ADDRESS: {
                    if (callback != null && msg.obj != null) {
                        if (msg.obj != null) {
                            Location result = (Location) msg.obj;
                            result.setStatus(Location.Status.HAS_LOCATION_ADDRESS);
                            result.setMock(true);
                            LocationHelper.cacheLocation(result);
                            callback.onLocation(result);
                        } else {
                            Location tmpResult = new Location();
                            callback.onLocation(tmpResult);
                        }
                    }
                    break;

                }
                // A bare position goes to the callback first and is saved afterwards, so the
                // update time stamped by saveLocation is not yet set when the callback reads it.
                case MSG_LOCATION: {
                    if (callback != null) {
                        if (msg.obj != null) {
                            Location result = (Location) msg.obj;
                            result.setStatus(Location.Status.HAS_LOCATION);
                            callback.onLocation(result);
                            LocationHelper.saveLocation(result);
                        } else {
                            Location tmpResult = new Location();
                            callback.onLocation(tmpResult);
                        }
                    }
                    break;

                }

                // MSG_EMPTY always carries a null obj, so the callback gets a fresh INVALID
                // Location.
                case MSG_EMPTY: {

                    if (callback != null) {
                        Location tmpResult = new Location();
                        callback.onLocation(tmpResult);
                    }
                    break;
                }
            }
            super.handleMessage(msg);
        }
    }

    public LocationFetcher(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.oneShot = true;
    }

    /**
     * Periodic mode: span becomes the interval passed to setScanSpan in place of the single-report
     * value.
     */
    public LocationFetcher(Context context, Callback callback, int span) {
        this.context = context;
        this.callback = callback;
        this.oneShot = false;
        this.scanSpan = span;
    }

    public void start() {
        startClient();
    }

    public void startWithAddress(boolean addr) {
        needAddress = addr;
        start();
    }

    public void stop() {
        stopClient();
    }


    /**
     * The client is created once and reused; options are rebuilt on every start, so a changed
     * needAddress takes effect at the next start.
     */
    private void startClient() {
        if (client == null)
            client = new LocationClient(context);
        LocationClientOption opt = new LocationClientOption();
        opt.setOpenGps(true);
        opt.setCoorType("gcj02");
        opt.setAddrType(needAddress ? "all" : "");
        // a scan span of 0 requests a single fix
        opt.setScanSpan(oneShot ? 0 : scanSpan);

        if (needAddress)
            opt.setIsNeedAddress(true);

        client.setLocOption(opt);
        client.registerLocationListener(listener);

        client.start();
        if (client != null && client.isStarted()) {
            client.requestLocation();
        }
    }

    private void stopClient() {
        if (client != null && client.isStarted()) {
            client.stop();
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * Sends only when the provider supplied a non-empty address string; otherwise nothing is
     * posted and the callback is not called for this report. The street number is stored as the
     * street code.
     */
    private void dispatchAddress(BDLocation baiduLoc) {
        if (!TextUtils.isEmpty(baiduLoc.getAddrStr())) {
            Location resp = new Location(baiduLoc, Location.BAIDU_TYPE);

            resp.setAddrStr(baiduLoc.getAddrStr());
            resp.setProvinceName(baiduLoc.getProvince());
            resp.setCityName(baiduLoc.getCity());
            resp.setCityCode(baiduLoc.getCityCode());
            resp.setDistrictName(baiduLoc.getDistrict());
            resp.setStreetName(baiduLoc.getStreet());
            resp.setStreetCode(baiduLoc.getStreetNumber());

            sendResult(resp, MSG_ADDRESS);
        }
    }


    private BDLocationListener listener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            /*
             * 返回码:
             * 61：GPS定位结果; 161：网络定位结果
             */
            if (location != null && (location.getLocType() == 161 || location.getLocType() == 61)) {

                Location resp = new Location(location, Location.BAIDU_TYPE);

                // When an address is wanted, the bare resp built above is not sent;
                // dispatchAddress builds its own Location.
                if (needAddress)
                    dispatchAddress(location);
                else sendResult(resp, MSG_LOCATION);

                // One-shot mode stops after the first report, whether or not it was usable.
                if (oneShot)
                    stopClient();
            } else {
                sendResult(null, MSG_EMPTY);
                if (oneShot)
                    stopClient();
            }
        }
    };

    /**
     * obtainMessage reuses a pooled Message, and sending it through the handler moves delivery
     * onto the handler's thread.
     */
    private void sendResult(Location r, int type) {
        Message msg = handler.obtainMessage();
        msg.what = type;
        msg.obj = r;
        handler.sendMessage(msg);
    }
}
