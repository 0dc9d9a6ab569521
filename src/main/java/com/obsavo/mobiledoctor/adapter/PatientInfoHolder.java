/*
 * Holds the child views of one patient row, so PatientInfoAdapter can look them up once and reuse
 * them whenever the row is recycled.
 */
package com.obsavo.mobiledoctor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class PatientInfoHolder {
    public ImageView mTypeV;
    public TextView mNameV;
    public TextView mSexV;
    public TextView mAgeV;
    public ImageView mOrderWayV;
    public TextView mTimeV;
    public TextView mStatusV;
    public ImageView mAddV;
}
