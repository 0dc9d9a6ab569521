/*
 * Binds PayActivity's annotated fields: the constructor looks up each required view by id under
 * source and assigns it to the target. It also routes clicks on the WeChat and Alipay rows to
 * target.onClick. Those two row views are kept so that unbind can detach their listeners. Unbind
 * then nulls every bound field and throws if called a second time.
 */
package com.obsavo.mobiledoctor.activitys.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the WeChat row so unbind can remove its listener; the next field does the same for the
   * Alipay row.
   */
  private View view2131755190;

  private View view2131755192;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.orderTimePay = Utils.findRequiredViewAsType(source, R.id.order_time_pay, "field 'orderTimePay'", TextView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
    target.doctorJob = Utils.findRequiredViewAsType(source, R.id.doctor_job, "field 'doctorJob'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.wechatCheck = Utils.findRequiredViewAsType(source, R.id.wechat_check, "field 'wechatCheck'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.rlWechat, "field 'rlWechat' and method 'onClick'");
    target.rlWechat = Utils.castView(view, R.id.rlWechat, "field 'rlWechat'", RelativeLayout.class);
    view2131755190 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.alipayCheck = Utils.findRequiredViewAsType(source, R.id.alipay_check, "field 'alipayCheck'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.rlAlipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rlAlipay, "field 'rlAlipay'", RelativeLayout.class);
    view2131755192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payTipsTv = Utils.findRequiredViewAsType(source, R.id.payTipsTv, "field 'payTipsTv'", TextView.class);
    target.consultantTypeTv = Utils.findRequiredViewAsType(source, R.id.consultantTypeTv, "field 'consultantTypeTv'", TextView.class);
    // payButton gets no click listener here; its clicks reach the activity only through the
    // throttled subscription in bindPayButton.
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind fail here instead of working on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTimePay = null;
    target.doctorName = null;
    target.doctorJob = null;
    target.yuan = null;
    target.money = null;
    target.wechatCheck = null;
    target.rlWechat = null;
    target.alipayCheck = null;
    target.rlAlipay = null;
    target.payTipsTv = null;
    target.consultantTypeTv = null;
    target.payButton = null;

    // Listeners are removed so that the row views no longer hold the activity through the
    // anonymous listener classes.
    view2131755190.setOnClickListener(null);
    view2131755190 = null;
    view2131755192.setOnClickListener(null);
    view2131755192 = null;

    this.target = null;
  }
}
