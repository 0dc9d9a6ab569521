/*
 * Rx callback for the joinClinic request in SelectMarkActivity. Each emitted value is cast to
 * DoctorFreeBean and passed to showFreeDialog, which opens FreeDialogActivity without reading the
 * bean.
 */
package com.obsavo.mobiledoctor.activitys.club;

import com.obsavo.mobiledoctor.response.DoctorFreeBean;

import rx.functions.Action1;

final class FreeBeanCallback implements Action1 {
    private final SelectMarkActivity activity;

    private FreeBeanCallback(SelectMarkActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(SelectMarkActivity activity) {
        return new FreeBeanCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.showFreeDialog((DoctorFreeBean) o);
    }
}
