/*
 * Assigns the fragment's two @BindView fields from a view hierarchy and clears them again. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws if the view is
 * absent or of another type. unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.obsavo.mobiledoctor.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortenor.applibrary.view.custom.EmptyView;
import com.obsavo.mobiledoctor.R;

public class SearchMedicineFragment_ViewBinding<T extends SearchMedicineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchMedicineFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.medicineList = Utils.findRequiredViewAsType(source, R.id.madicine_list, "field 'medicineList'", ListView.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyContainer'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medicineList = null;
    target.mEmptyContainer = null;

    this.target = null;
  }
}
