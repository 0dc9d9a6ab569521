/*
 * Looks up SelectDoctorCityActivity's three @BindView views by id under a source view and assigns
 * them to the target's fields; Utils.findRequiredViewAsType fails if any view is missing or has
 * another type. unbind clears those fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class SelectDoctorCityActivity_ViewBinding<T extends SelectDoctorCityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectDoctorCityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.openedTips = Utils.findRequiredViewAsType(source, R.id.openedTips, "field 'openedTips'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    // The resource id rotate_header_list_view differs from the field name; the quoted string names
    // the field in any error message.
    target.rotateHeaderListView = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view, "field 'rotateHeaderListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.openedTips = null;
    target.line3 = null;
    target.rotateHeaderListView = null;

    this.target = null;
  }
}
