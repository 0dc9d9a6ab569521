/*
 * Binds SelectDoctorProvinceActivity's single @BindView field, the list found by
 * rotate_header_list_view under a source view, through Utils.findRequiredViewAsType, which fails
 * when the view is absent or is not a ListView. unbind nulls the field and the stored target, and
 * a second call throws IllegalStateException.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class SelectDoctorProvinceActivity_ViewBinding<T extends SelectDoctorProvinceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectDoctorProvinceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rotateHeaderListView = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view, "field 'rotateHeaderListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rotateHeaderListView = null;

    this.target = null;
  }
}
