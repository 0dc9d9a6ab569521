/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which can't be had here: how a
 * client locates. Called members only.
 */
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }

    public void setAddrType(String type) {
        needAddress = "all".equals(type);
    }

    public void setScanSpan(int span) {
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }
}
