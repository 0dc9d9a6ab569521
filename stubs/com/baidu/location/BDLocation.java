/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which can't be had here: one position
 * fix. Called members only.
 */
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    int locType;
    String province;
    String city;
    String cityCode;
    String district;
    String street;
    String streetNumber;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** 61: GPS fix, 161: network fix, 62: no fix. */
    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return province == null ? null : province + city + district + street + streetNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
