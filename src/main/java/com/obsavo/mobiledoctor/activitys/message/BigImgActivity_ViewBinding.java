/*
 * Binds BigImgActivity's image and back-button fields by id from the source view, and sets them
 * back to null on unbind. findRequiredViewAsType fails, naming the field in its message, if a view
 * is missing or has the wrong type.
 */
package com.obsavo.mobiledoctor.activitys.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortenor.applibrary.view.custom.MyPhotoView;
import com.obsavo.mobiledoctor.R;

public class BigImgActivity_ViewBinding<T extends BigImgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BigImgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bigImg = Utils.findRequiredViewAsType(source, R.id.bigImg, "field 'bigImg'", MyPhotoView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bigImg = null;
    target.btnBack = null;

    this.target = null;
  }
}
