/*
 * Binds the web view and the failure text into H5WebActivity's fields when constructed, and clears
 * them in unbind. Each view must exist with the right type, or binding throws. A second unbind
 * throws IllegalStateException.
 */
package com.obsavo.mobiledoctor.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class H5WebActivity_ViewBinding<T extends H5WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public H5WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.webLoadingFail = Utils.findRequiredViewAsType(source, R.id.web_loading_fail, "field 'webLoadingFail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.webLoadingFail = null;

    this.target = null;
  }
}
