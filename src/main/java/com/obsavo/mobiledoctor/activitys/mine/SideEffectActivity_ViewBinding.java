/*
 * Binds SideEffectActivity's side effect list and empty view by id in the constructor, and sets
 * both fields back to null in unbind. Both lookups are required, so a layout that lacks either id
 * or holds another view type fails at construction.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortenor.applibrary.view.custom.EmptyView;
import com.obsavo.mobiledoctor.R;

public class SideEffectActivity_ViewBinding<T extends SideEffectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SideEffectActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.sideEffectList = Utils.findRequiredViewAsType(source, R.id.side_effect_list, "field 'sideEffectList'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sideEffectList = null;
        target.emptyView = null;
    }
}
