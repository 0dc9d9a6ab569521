/*
 * Holds one patient row as read by PatientInfoAdapter: treat type 1 and order way 1 pick the
 * first-type and phone icons, and status 1 means confirmed. The empty constructor leaves every int
 * at 0 and every string null, which the adapter shows as the second type, video and pending.
 */
package com.obsavo.mobiledoctor.entity;

public class PatientInfo {
    public int mTreatType;
    public String mName;
    public String mSex;
    public int mAge;
    public int mOrderWay;
    public String mOrderTime;
    public int mStatus;

    public PatientInfo() {
    }

    public PatientInfo(int treatType, String name, String sex, int age, int orderWay, String orderTime, int status) {
        mTreatType = treatType;
        mName = name;
        mSex = sex;
        mAge = age;
        mOrderWay = orderWay;
        mOrderTime = orderTime;
        mStatus = status;
    }
}
