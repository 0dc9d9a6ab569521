/*
 * Keeps one lazily created session object plus static JSON slots that screens read and write
 * directly, so data set by one screen stays visible to the next for the life of the process.
 * getInstance also serves as the image loader's setup point: any screen that reaches the session
 * finds ImageLoader ready with default settings. The request queue is static and separate from the
 * instance, and is built on the first getQueue call.
 */
package com.obsavo.frame;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tortenor.applibrary.app.AppContext;

import org.json.JSONArray;
import org.json.JSONObject;

import tencent.control.QavsdkControl;

/**
 * The older screens' session over the one application (DDXLApplication): the signed-in
 * consultant's id, cs, IM signature and account, the profile and doctor data they share, and the
 * volley queue; it sets up the image loader on first use.
 */
public class MyAPP {

    public static JSONObject PatientInfo;
    public static JSONObject docInfo;
    public static JSONObject phone;
    public static JSONObject vadio;
    public static JSONObject face;
    public static JSONArray paidan_js;

    private static MyAPP instance;
    private static RequestQueue queue;

    public boolean bHostRelaytionShip;
    private String id = "";
    private String cs = "";
    private String avcsign = "";
    private String USER = "";
    private QavsdkControl qavsdkControl;

    /**
     * Synchronized so two threads cannot create two instances; the image loader check runs on
     * every call, not only the first, and does nothing once the loader is inited.
     */
    public static synchronized MyAPP getInstance() {
        if (instance == null) {
            instance = new MyAPP();
        }
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(AppContext.getContext()));
        }
        return instance;
    }

    /**
     * Built on the application context rather than an activity's, so the one queue is shared by
     * every screen.
     */
    public static synchronized RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(AppContext.getContext());
        }
        return queue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public String getAvcsign() {
        return avcsign;
    }

    public void setAvcsign(String avcsign) {
        this.avcsign = avcsign;
    }

    public String getUSER() {
        return USER;
    }

    public void setUSER(String USER) {
        this.USER = USER;
    }

    /**
     * Writes the same field as setUSER, so both setters change the one account value.
     */
    public void setUserName(String userName) {
        this.USER = userName;
    }

    /**
     * Created on first use, then the same control is returned for this session object.
     */
    public QavsdkControl getQavsdkControl() {
        if (qavsdkControl == null) {
            qavsdkControl = new QavsdkControl();
        }
        return qavsdkControl;
    }
}
