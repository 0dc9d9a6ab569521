/*
 * Links SelectProvinceActivity's three view fields to the views with matching ids under the given
 * root, and clears them on unbind. Utils.findRequiredViewAsType fails when an id is absent or the
 * view has another type, and the quoted field name identifies the field. unbind works once: it
 * nulls target, so a second call throws IllegalStateException.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class SelectProvinceActivity_ViewBinding<T extends SelectProvinceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectProvinceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.selectedDistrictTv = Utils.findRequiredViewAsType(source, R.id.selectedDistrictTv, "field 'selectedDistrictTv'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    target.rotateHeaderListView = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view, "field 'rotateHeaderListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectedDistrictTv = null;
    target.topRl = null;
    target.rotateHeaderListView = null;

    this.target = null;
  }
}
