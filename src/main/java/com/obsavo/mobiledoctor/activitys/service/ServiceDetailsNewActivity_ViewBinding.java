/*
 * Connects ServiceDetailsNewActivity's annotated TextView fields to views from a given root view
 * and disconnects them again. The constructor looks up each of the eight ids in source and assigns
 * it with a type check, and a missing view makes Utils.findRequiredViewAsType fail at once.
 * unbind() then sets every field and the stored target back to null, so the screen's views are no
 * longer referenced.
 */
package com.obsavo.mobiledoctor.activitys.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class ServiceDetailsNewActivity_ViewBinding<T extends ServiceDetailsNewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ServiceDetailsNewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field in the error raised if this id is not found or is
        // not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvMakeAppointment = Utils.findRequiredViewAsType(source, R.id.tvMakeAppointment, "field 'tvMakeAppointment'", TextView.class);
        target.tvServiceLocation = Utils.findRequiredViewAsType(source, R.id.tvServiceLocation, "field 'tvServiceLocation'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
        target.tvBookingFee = Utils.findRequiredViewAsType(source, R.id.tvBookingFee, "field 'tvBookingFee'", TextView.class);
        target.tvSubsidies = Utils.findRequiredViewAsType(source, R.id.tvSubsidies, "field 'tvSubsidies'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.btnCall = Utils.findRequiredViewAsType(source, R.id.btnCall, "field 'btnCall'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of the first unbind, so a second call throws here
        // instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvMakeAppointment = null;
        target.tvServiceLocation = null;
        target.tvOrderType = null;
        target.tvBookingFee = null;
        target.tvSubsidies = null;
        target.tvTotal = null;
        target.btnCall = null;

        this.target = null;
    }
}
