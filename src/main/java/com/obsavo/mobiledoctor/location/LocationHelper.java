/*
 * Formats addresses and keeps one Location in preferences under the single key "address", written
 * with Location.toJson and read back with Location.fromJson. Each save stamps the update time
 * first, and every write replaces the earlier value under that key.
 */
package com.obsavo.mobiledoctor.location;

import android.text.TextUtils;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.PreferenceUtils;

public class LocationHelper {
    private static final String TAG = "LocationHelper";
    public static final String SEPARATOR = " ";

    /**
     * Joins province, city and district with single spaces and trims the end, so "P", empty, "D"
     * gives "P D", and "P" alone gives "P".
     */
    public static String formatAddress(Location location) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(location.getProvinceName())) {
            builder.append(location.getProvinceName());
            builder.append(SEPARATOR);
        }

        if (!TextUtils.isEmpty(location.getCityName())) {
            builder.append(location.getCityName());
            builder.append(SEPARATOR);
        }

        if (!TextUtils.isEmpty(location.getDistrictName())) {
            builder.append(location.getDistrictName());
        }

        return builder.toString().trim();
    }

    /**
     * Only valid locations flagged mock are stored; those without an address go through
     * saveLocation, and those with one are stamped and written the same way.
     */
    public static void cacheLocation(Location l) {
        if (l != null && l.isValid() && l.isMock()) {
            if (!l.hasAddress())
                saveLocation(l);
            else {
                l.setUpdateTime(System.currentTimeMillis());
                PreferenceUtils.saveString(AppContext.getContext(), "address", l.toJson());
            }

        }
    }

    /**
     * Null when nothing is stored, when the stored string is empty, or when it fails to parse.
     */
    public static Location loadLocation() {
        String ds = PreferenceUtils.getString2(AppContext.getContext(), "address");
        Location l = null;
        if (ds != null && ds.length() >= 1) {
            l = Location.fromJson(ds);
        }
        return l;
    }

    public static void saveLocation(Location l) {
        if (l != null && l.isValid()) {
            l.setUpdateTime(System.currentTimeMillis());
            PreferenceUtils.saveString(AppContext.getContext(), "address", l.toJson());
        }
    }


    /**
     * Returns the cached location; unless {@code newest} is set, a second read
     * of the stored value is compared and the more recently updated one wins.
     */
    public static Location loadBestLocation(boolean newest) {
        Location l1 = loadLocation();
        Location l2 = null;
        if (!newest)
            l2 = Location.fromJson(PreferenceUtils.getString2(AppContext.getContext(), "address"));
        // The strict comparison keeps l1 when the update times are equal; with newest set, l2
        // stays null and l1 is returned as is.
        if (l2 != null) {
            if (l1 == null)
                l1 = l2;
            else l1 = l2.getUpdateTime() > l1.getUpdateTime() ? l2 : l1;
        }
        return l1;
    }
}
