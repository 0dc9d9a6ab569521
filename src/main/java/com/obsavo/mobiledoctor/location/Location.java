/*
 * Holds one geographic position, optionally with a postal-style address, and round-trips it
 * through a JSON string for storage. Its status decides validity (INVALID, a bare position, or a
 * position with address), and toJson and fromJson carry the status as its int code. When built
 * from a BDLocation, the coordinates are read lazily from that source by getLatitude2 and
 * getLongitude2, which toJson calls, so serialized coordinates come from the source object.
 * Address pieces live in the inner Address object behind the flat getters and setters, and
 * getDisplayAddress joins them when no full address string is set.
 */
package com.obsavo.mobiledoctor.location;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;

public class Location {
    /**
     * Marks coordinates that were never set or were absent from JSON; -1000 lies outside any real
     * latitude or longitude.
     */
    private static final double INVALID_COORD = -1000.0;

    public static final String BAIDU_TYPE = "baidu_location";

    public enum Status {
        INVALID(0),
        HAS_LOCATION(1),
        HAS_LOCATION_ADDRESS(2);

        int code;

        Status(int val) {
            code = val;
        }

        /**
         * Matches by code, not by ordinal: 2 gives HAS_LOCATION_ADDRESS, 1 gives HAS_LOCATION, and
         * every other value, such as 0 from a missing JSON key or 7, falls back to INVALID.
         */
        public static Status fromCode(int code) {
            return code == HAS_LOCATION_ADDRESS.code ?
                    Status.HAS_LOCATION_ADDRESS :
                    code == HAS_LOCATION.code ? Status.HAS_LOCATION : INVALID;
        }
    }

    public Location() {
        status = Status.INVALID;
    }

    /**
     * A bare coordinate pair counts as a valid position without an address, with type left empty.
     */
    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        status = Status.HAS_LOCATION;
    }

    /**
     * Wraps a provider object as the coordinate source; latitude and longitude stay at the
     * sentinel until getLatitude2 or getLongitude2 copies them from it, and that copy casts the
     * object to BDLocation.
     */
    public Location(Object obj, String type) {
        this.source = obj;
        this.type = type;
        status = Status.HAS_LOCATION;
    }

    /**
     * Field initializers run before any constructor body, so the constructors' own assignments to
     * these fields and to status win over these defaults.
     */
    private double latitude = INVALID_COORD;
    private double longitude = INVALID_COORD;
    private String type = "";

    private Address address = new Address();

    private Status status = Status.INVALID;

    /**
     * Transient, and toJson does not write it, so a location read back through fromJson always has
     * mock false; LocationHelper.cacheLocation stores only locations with this flag set.
     */
    private transient boolean mock = false;

    public boolean isMock() {
        return mock;
    }

    public void setMock(boolean mock) {
        this.mock = mock;
    }

    public void setStatus(Status s) {
        this.status = s;
    }

    /**
     * Both status checks look only at status and not at the coordinates, so a status set by
     * setStatus or read from JSON decides them even while latitude is still the sentinel.
     */
    public boolean isValid() {
        return this.status != Status.INVALID;
    }

    public boolean hasAddress() {
        return this.status == Status.HAS_LOCATION_ADDRESS;
    }

    private String addrStr;

    private long updateTime;
    // 未序列化字段
    private Object source;

    /**
     * With a source present, every call overwrites the stored latitude with the source's current
     * value, so this getter both reads and refreshes; without a source it returns the stored
     * value, -1000 if it was never set.
     */
    public double getLatitude2() {
        if (source != null)
            latitude = ((BDLocation) source).getLatitude();
        return this.latitude;
    }

    public double getLongitude2() {
        if (source != null)
            longitude = ((BDLocation) source).getLongitude();
        return this.longitude;
    }

    public void setAddrStr(String addr) {
        this.addrStr = addr;
    }


    public String getAddrStr() {
        return addrStr;
    }

    public String getCountryName() {
        return address.countryName;
    }

    public void setCountryName(String s) {
        address.countryName = s;
    }

    public String getCountryCode() {
        return address.countryCode;
    }

    public void setCountryCode(String s) {
        address.countryCode = s;
    }

    public String getProvinceName() {
        return address.provinceName;
    }

    public void setProvinceName(String s) {
        address.provinceName = s;
    }

    public String getProvinceCode() {
        return address.provinceCode;
    }

    public void setProvinceCode(String s) {
        address.provinceCode = s;
    }

    public String getCityName() {
        return address.cityName;
    }

    public void setCityName(String s) {
        address.cityName = s;
    }

    public String getCityCode() {
        return address.cityCode;
    }

    public void setCityCode(String s) {
        address.cityCode = s;
    }

    public String getDistrictName() {
        return address.districtName;
    }

    public void setDistrictName(String s) {
        address.districtName = s;
    }

    public String getDistrictCode() {
        return address.districtCode;
    }

    public void setDistrictCode(String s) {
        address.districtCode = s;
    }

    public String getStreetName() {
        return address.streetName;
    }

    public void setStreetName(String s) {
        this.address.streetName = s;
    }

    public String getStreetCode() {
        return address.streetCode;
    }

    public void setStreetCode(String s) {
        address.streetCode = s;
    }

    public String getFeatureName() {
        return address.featureName;
    }

    public void setFeatureName(String s) {
        address.featureName = s;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the full address string if present, otherwise joins
     * country, province, city, district and street names.
     */
    public String getDisplayAddress() {
        // A non-empty addrStr wins outright; otherwise the non-empty names are joined with no
        // separator, so province "P" and city "C" with the rest empty give "PC", and all empty
        // gives an empty string. LocationHelper.formatAddress is the space-separated variant.
        String ret;
        if (!TextUtils.isEmpty(addrStr))
            ret = addrStr;
        else {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(address.countryName))
                sb.append(address.countryName);
            if (!TextUtils.isEmpty(address.provinceName))
                sb.append(address.provinceName);
            if (!TextUtils.isEmpty(address.cityName))
                sb.append(address.cityName);
            if (!TextUtils.isEmpty(address.districtName))
                sb.append(address.districtName);
            if (!TextUtils.isEmpty(address.streetName))
                sb.append(address.streetName);
            ret = sb.toString();
        }
        return ret;
    }

    private static class KeyNames {
        public static final String KEY_LATITUDE = "latitude";
        public static final String KEY_LONGITUDE = "longitude";
        public static final String KEY_TYPE = "type";

        public static final String KEY_STATUS = "status";

        public static final String KEY_KKN_ADDRESS = "kknaddress";

        public static final String KEY_ADDR_STR = "addrstr";

        public static final String KEY_UPDATE_TIME = "updatetime";

        public static final String KEY_COUNTRY_NAME = "countryname";
        public static final String KEY_COUNTRY_CODE = "countrycode";
        public static final String KEY_PROVINCE_NAME = "provincename";
        public static final String KEY_PROVINCE_CODE = "provincecode";
        public static final String KEY_CITY_NAME = "cityname";
        public static final String KEY_CITY_CODE = "citycode";
        public static final String KEY_DISTRICT_NAME = "districtname";
        public static final String KEY_DISTRICT_CODE = "districtcode";
        public static final String KEY_STREET_NAME = "streetname";
        public static final String KEY_STREET_CODE = "streetcode";
        public static final String KEY_FEATURE_NAME = "featurename";
    }


    /**
     * Returns null for a null or empty string and for any parse or fill error, after printing the
     * stack trace, so callers get null rather than an INVALID location.
     */
    public static Location fromJson(String json) {
        Location ret = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jo = JSONObject.parseObject(json);
                ret = new Location();
                ret.fillFromJson(jo);
            } catch (Exception e) {
                e.printStackTrace();
                ret = null;
            }
        }
        return ret;
    }

    /**
     * JSONObject.getDouble yields null for an absent key, and these helpers turn that null into
     * the given default.
     */
    public static double optDouble(JSONObject jo, String key, double def) {
        Double v = jo.getDouble(key);
        return v != null ? v : def;
    }

    public static String optString(JSONObject jo, String key, String def) {
        String v = jo.getString(key);
        return v != null ? v : def;
    }


    /**
     * Missing keys fall back differently: coordinates to -1000, type to empty, status to INVALID
     * because getIntValue reads 0, addrStr to null and updateTime to 0.
     */
    private void fillFromJson(JSONObject jo) {
        this.latitude = optDouble(jo, KeyNames.KEY_LATITUDE, INVALID_COORD);
        this.longitude = optDouble(jo, KeyNames.KEY_LONGITUDE, INVALID_COORD);
        this.type = optString(jo, KeyNames.KEY_TYPE, "");
        this.status = Status.fromCode(jo.getIntValue(KeyNames.KEY_STATUS));
        this.addrStr = jo.getString(KeyNames.KEY_ADDR_STR);
        this.updateTime = jo.getLongValue(KeyNames.KEY_UPDATE_TIME);

        // A missing kknaddress object gives null here, which Address.fromJson ignores, so every
        // address field stays null.
        address.fromJson(jo.getJSONObject(KeyNames.KEY_KKN_ADDRESS));
    }

    /**
     * Writes the status as its int code so fromCode can read it back, and the address as a nested
     * object under kknaddress; mock and the source object are not written. The getLatitude2 and
     * getLongitude2 calls also copy current coordinates from the source into the fields.
     */
    public String toJson() {
        JSONObject jo = new JSONObject();

        jo.put(KeyNames.KEY_LATITUDE, getLatitude2());
        jo.put(KeyNames.KEY_LONGITUDE, getLongitude2());
        jo.put(KeyNames.KEY_TYPE, type);
        jo.put(KeyNames.KEY_STATUS, status.code);
        jo.put(KeyNames.KEY_ADDR_STR, addrStr);
        jo.put(KeyNames.KEY_UPDATE_TIME, updateTime);

        JSONObject jo2 = address.toJson();
        jo.put(KeyNames.KEY_KKN_ADDRESS, jo2);
        return jo.toJSONString();
    }

    /**
     * Non-static inner class, so each instance belongs to one Location; its public fields are read
     * and written directly by the enclosing getters and setters.
     */
    public class Address {
        public String countryName;
        public String countryCode;
        public String provinceName;
        public String provinceCode;
        public String cityName;
        public String cityCode;
        public String districtName;
        public String districtCode;
        public String streetName;
        public String streetCode;
        public String featureName;

        /**
         * A null object leaves every field as it was; otherwise each field is replaced, and absent
         * keys become null.
         */
        public void fromJson(JSONObject jo) {
            if (jo != null) {
                this.countryName = jo.getString(KeyNames.KEY_COUNTRY_NAME);
                this.countryCode = jo.getString(KeyNames.KEY_COUNTRY_CODE);
                this.provinceName = jo.getString(KeyNames.KEY_PROVINCE_NAME);
                this.provinceCode = jo.getString(KeyNames.KEY_PROVINCE_CODE);
                this.cityName = jo.getString(KeyNames.KEY_CITY_NAME);
                this.cityCode = jo.getString(KeyNames.KEY_CITY_CODE);
                this.districtName = jo.getString(KeyNames.KEY_DISTRICT_NAME);
                this.districtCode = jo.getString(KeyNames.KEY_DISTRICT_CODE);
                this.streetName = jo.getString(KeyNames.KEY_STREET_NAME);
                this.streetCode = jo.getString(KeyNames.KEY_STREET_CODE);
                this.featureName = jo.getString(KeyNames.KEY_FEATURE_NAME);
            }
        }

        public JSONObject toJson() {
            JSONObject jo = new JSONObject();
            jo.put(KeyNames.KEY_COUNTRY_NAME, countryName);
            jo.put(KeyNames.KEY_COUNTRY_CODE, countryCode);
            jo.put(KeyNames.KEY_PROVINCE_NAME, provinceName);
            jo.put(KeyNames.KEY_PROVINCE_CODE, provinceCode);
            jo.put(KeyNames.KEY_CITY_NAME, cityName);
            jo.put(KeyNames.KEY_CITY_CODE, cityCode);
            jo.put(KeyNames.KEY_DISTRICT_NAME, districtName);
            jo.put(KeyNames.KEY_DISTRICT_CODE, districtCode);
            jo.put(KeyNames.KEY_STREET_NAME, streetName);
            jo.put(KeyNames.KEY_STREET_CODE, streetCode);
            jo.put(KeyNames.KEY_FEATURE_NAME, featureName);
            return jo;
        }
    }
}
