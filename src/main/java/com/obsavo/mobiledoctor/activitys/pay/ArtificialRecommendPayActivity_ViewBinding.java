/*
 * Butter Knife binding for ArtificialRecommendPayActivity. The constructor looks up each required
 * view in source, assigns it to the activity's fields, and attaches debouncing click listeners to
 * the WeChat and Alipay rows that call onClick. unbind reverses this by clearing the fields and
 * those two listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.obsavo.mobiledoctor.activitys.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class ArtificialRecommendPayActivity_ViewBinding<T extends ArtificialRecommendPayActivity> implements Unbinder {
  protected T target;

  /**
   * The row views are kept here so that unbind can still remove their listeners after the activity
   * fields are nulled.
   */
  private View rlWechatView;

  private View rlAlipayView;

  /**
   * The findRequired lookups throw if an id is missing from source or has the wrong type. A layout
   * change that drops any of these views therefore fails at bind time rather than later.
   */
  @UiThread
  public ArtificialRecommendPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.reservationer = Utils.findRequiredViewAsType(source, R.id.reservationer, "field 'reservationer'", TextView.class);
    target.patientNameEt = Utils.findRequiredViewAsType(source, R.id.patient_name_et, "field 'patientNameEt'", EditText.class);
    target.patientPhoneEt = Utils.findRequiredViewAsType(source, R.id.patient_phone_et, "field 'patientPhoneEt'", EditText.class);
    target.wechatCheck = Utils.findRequiredViewAsType(source, R.id.wechat_check, "field 'wechatCheck'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.rlWechat, "field 'rlWechat' and method 'onClick'");
    target.rlWechat = Utils.castView(view, R.id.rlWechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, which limits rapid repeat taps on a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.alipayCheck = Utils.findRequiredViewAsType(source, R.id.alipay_check, "field 'alipayCheck'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.rlAlipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rlAlipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; because it is set to null at the end, a second unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yuan = null;
    target.money = null;
    target.reservationer = null;
    target.patientNameEt = null;
    target.patientPhoneEt = null;
    target.wechatCheck = null;
    target.rlWechat = null;
    target.alipayCheck = null;
    target.rlAlipay = null;
    target.payButton = null;

    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;

    this.target = null;
  }
}
