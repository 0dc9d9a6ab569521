/*
 * Fills UseMedicineRecordFragment's list view and pull-to-refresh frame fields from a view
 * hierarchy and clears them later. Each lookup uses Utils.findRequiredViewAsType, which throws if
 * the id is absent or the view has another type. unbind nulls both fields and drops the target, so
 * a second call throws IllegalStateException instead of touching a released fragment.
 */
package com.obsavo.mobiledoctor.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UseMedicineRecordFragment_ViewBinding<T extends UseMedicineRecordFragment>
    implements
      Unbinder {
  protected T target;

  @UiThread
  public UseMedicineRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rotateHeaderListView = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view, "field 'rotateHeaderListView'", ListView.class);
    target.rotateHeaderListViewFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rotateHeaderListView = null;
    target.rotateHeaderListViewFrame = null;

    this.target = null;
  }
}
