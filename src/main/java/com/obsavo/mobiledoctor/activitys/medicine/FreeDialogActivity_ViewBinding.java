/*
 * Finds FreeDialogActivity's two views inside a root view and stores them in the target's fields,
 * then nulls them again on unbind; the target is held until unbind is called once.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class FreeDialogActivity_ViewBinding<T extends FreeDialogActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FreeDialogActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is of another class; the
        // quoted field name goes into that error message.
        target.questionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionView'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;;
        // A second unbind finds target already null and throws, rather than clearing the fields
        // twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.questionView = null;
            target.content = null;
            this.target = null;
        }
    }
}
