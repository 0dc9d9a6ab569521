/*
 * Finds MedicineSearchActivity's seven bound views inside the given root and writes them into the
 * target's fields, then nulls them all in unbind. Every lookup is required, so each id must exist
 * in the layout the activity inflates.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class MedicineSearchActivity_ViewBinding<T extends MedicineSearchActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MedicineSearchActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is of another class, so a layout
        // that drops one of these ids fails here at bind time.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.titleLl, "field 'titleLl'", LinearLayout.class);
        target.rotateHeaderListView = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view, "field 'rotateHeaderListView'", ListView.class);
        target.noResultTv = Utils.findRequiredViewAsType(source, R.id.noResultTv, "field 'noResultTv'", TextView.class);
        target.searchRl = Utils.findRequiredViewAsType(source, R.id.searchRl, "field 'searchRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;;
        // Unbind works only once: a second call sees target as null and throws
        // IllegalStateException.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.btnBack = null;
            target.searchEt = null;
            target.searchTv = null;
            target.titleLl = null;
            target.rotateHeaderListView = null;
            target.noResultTv = null;
            target.searchRl = null;
            // Clearing target last releases this binding's reference to the activity.
            this.target = null;
        }
    }
}
