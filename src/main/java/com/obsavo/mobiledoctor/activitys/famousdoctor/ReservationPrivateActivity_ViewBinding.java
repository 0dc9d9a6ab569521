/*
 * Connects ReservationPrivateActivity's @BindView fields to views and later releases them. The
 * constructor looks up each id under the source view, checks its type and writes it into the
 * matching field of the target. unbind nulls the same fields and drops the target, so a second
 * unbind fails. Each field assigned here is one of the activity's annotated fields, with the same
 * id.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.view.MyListView;

/**
 * Generic over T so a subclass of the activity is bound by the same code. Fields are assigned
 * directly, so they must stay non-private in this package.
 */
public class ReservationPrivateActivity_ViewBinding<T extends ReservationPrivateActivity> implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that bindings are already cleared.
     */
    protected T target;

    /**
     * Meant for the UI thread. findRequiredViewAsType throws IllegalStateException, with the
     * quoted field text in its message, when an id is missing or the view is not of the given
     * class. A layout change that drops or retypes a view therefore fails here at bind time, not
     * later as a null.
     */
    @UiThread
    public ReservationPrivateActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
        target.toolbarLeftImg = Utils.findRequiredViewAsType(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'", ImageView.class);
        target.toolbarViewLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_view_left, "field 'toolbarViewLeft'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", RelativeLayout.class);
        target.toolbarTitleRight = Utils.findRequiredViewAsType(source, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
        target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'toolbarRightImg'",ImageView.class);
        target.toolbarViewRight = Utils.findRequiredViewAsType(source, R.id.toolbar_view_right, "field 'toolbarViewRight'", LinearLayout.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
        // The avatar is a Fresco SimpleDraweeView, which business passes to FrescoUtils.loadImage.
        target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", SimpleDraweeView.class);
        target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
        target.doctorTitle = Utils.findRequiredViewAsType(source, R.id.doctor_title, "field 'doctorTitle'", TextView.class);
        target.privateDcTipsThreeTv = Utils.findRequiredViewAsType(source, R.id.privateDcTipsThreeTv, "field 'privateDcTipsThreeTv'", TextView.class);
        // The activity uses this project list view to show the child services.
        target.timeListView = Utils.findRequiredViewAsType(source, R.id.timeListView, "field 'timeListView'", MyListView.class);
        target.consultantTimeTips = Utils.findRequiredViewAsType(source, R.id.consultant_time_tips, "field 'consultantTimeTips'", TextView.class);
        target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
        target.rlReservationTime = Utils.findRequiredViewAsType(source, R.id.rl_reservation_time, "field 'rlReservationTime'", RelativeLayout.class);
        // The divider is bound as a TextView; the activity only toggles its visibility.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.reservationer = Utils.findRequiredViewAsType(source, R.id.reservationer, "field 'reservationer'", TextView.class);
        target.allPrice = Utils.findRequiredViewAsType(source, R.id.allPrice, "field 'allPrice'", TextView.class);
        target.reservationTv = Utils.findRequiredViewAsType(source, R.id.reservation_tv, "field 'reservationTv'", TextView.class);
        target.rlServiceTime = Utils.findRequiredViewAsType(source, R.id.rlServiceTime, "field 'rlServiceTime'", RelativeLayout.class);
        target.rlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rlTotalPrice, "field 'rlTotalPrice'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.bottomPriceOff = Utils.findRequiredViewAsType(source, R.id.bottom_price_off, "field 'bottomPriceOff'", TextView.class);
        target.bottomPriceFinal = Utils.findRequiredViewAsType(source, R.id.bottom_price_final, "field 'bottomPriceFinal'", TextView.class);
        target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A call after bindings were cleared throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTitleLeft = null;
        target.toolbarLeftImg = null;
        target.toolbarViewLeft = null;
        target.toolbarTitle = null;
        target.toolbarView = null;
        target.toolbarTitleRight = null;
        target.toolbarRightImg = null;
        target.toolbarViewRight = null;
        target.mainToolbar = null;
        target.userHead = null;
        target.doctorName = null;
        target.doctorTitle = null;
        target.privateDcTipsThreeTv = null;
        target.timeListView = null;
        target.consultantTimeTips = null;
        target.orderNameTv = null;
        target.rlReservationTime = null;
        target.line = null;
        target.reservationer = null;
        target.allPrice = null;
        target.reservationTv = null;
        target.rlServiceTime = null;
        target.rlTotalPrice = null;
        target.scrollView = null;
        target.bottomPriceOff = null;
        target.bottomPriceFinal = null;
        target.orderSubmit = null;
        // Cleared last, so the check above fails on any later unbind.
        this.target = null;
    }
}
