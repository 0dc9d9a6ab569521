/*
 * Connects MainPagePopupFragment's closeTv and advImage fields to views in a given root view and
 * later clears them. The constructor looks up each id with findRequiredViewAsType, which throws
 * when a view is absent or of the wrong type. unbind nulls both fields and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.obsavo.mobiledoctor.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

public class MainPagePopupFragment_ViewBinding<T extends MainPagePopupFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainPagePopupFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", ImageView.class);
    target.advImage = Utils.findRequiredViewAsType(source, R.id.adv_image, "field 'advImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeTv = null;
    target.advImage = null;

    this.target = null;
  }
}
