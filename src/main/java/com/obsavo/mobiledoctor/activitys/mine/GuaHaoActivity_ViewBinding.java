/*
 * Butter Knife binding for GuaHaoActivity. The constructor finds each text view in the source
 * view, checks its type and stores it in the activity's field. It also routes clicks on the cancel
 * button to the activity's onClick. unbind clears the fields, removes the click listener and can
 * run only once for each binding.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class GuaHaoActivity_ViewBinding<T extends GuaHaoActivity> implements Unbinder {
    protected T target;

    /**
     * The cancel button view is kept here so that unbind can remove the listener from the same
     * view it was set on.
     */
    private View cancelBtnView;

    @UiThread
    public GuaHaoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.guanhaoTime = Utils.findRequiredViewAsType(source, R.id.guanhao_time, "", TextView.class);
        target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
        target.guahaoType = Utils.findRequiredViewAsType(source, R.id.guahao_type, "field 'guahaoType'", TextView.class);
        target.doctorTime = Utils.findRequiredViewAsType(source, R.id.doctor_time, "field 'doctorTime'", TextView.class);
        target.doctorAddress = Utils.findRequiredViewAsType(source, R.id.doctor_address, "field 'doctorAddress'", TextView.class);
        target.doctorMoney = Utils.findRequiredViewAsType(source, R.id.doctor_money, "field 'doctorMoney'", TextView.class);
        // The cancel button is first looked up untyped because the same view serves both the field
        // and the click listener. castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        cancelBtnView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does
        // not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guanhaoTime = null;
        target.doctorName = null;
        target.guahaoType = null;
        target.doctorTime = null;
        target.doctorAddress = null;
        target.doctorMoney = null;
        target.cancelBtn = null;

        // Removing the listener drops its reference to target, so after unbind the button can no
        // longer call into the activity.
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
