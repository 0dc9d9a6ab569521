/*
 * Finds RecoveryPlanActivity's twelve views inside the given root, an image, a title and a
 * container for each of four rows, and stores them in the target's fields; unbind nulls every one.
 * Every lookup is required, so each id must exist in the activity's layout.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class RecoveryPlanActivity_ViewBinding<T extends RecoveryPlanActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RecoveryPlanActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Lookups go row by row, image then title then container; a missing id or a view of the
        // wrong class throws here, with the quoted field name in the message.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.imgTwo, "field 'imgTwo'", ImageView.class);
        target.titleTwo = Utils.findRequiredViewAsType(source, R.id.titleTwo, "field 'titleTwo'", TextView.class);
        target.itemTwo = Utils.findRequiredViewAsType(source, R.id.itemTwo, "field 'itemTwo'", RelativeLayout.class);
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.imgThree, "field 'imgThree'", ImageView.class);
        target.titleThree = Utils.findRequiredViewAsType(source, R.id.titleThree, "field 'titleThree'", TextView.class);
        target.itemThree = Utils.findRequiredViewAsType(source, R.id.itemThree, "field 'itemThree'", RelativeLayout.class);
        target.imgFour = Utils.findRequiredViewAsType(source, R.id.imgFour, "field 'imgFour'", ImageView.class);
        target.titleFour = Utils.findRequiredViewAsType(source, R.id.titleFour, "field 'titleFour'", TextView.class);
        target.itemFour = Utils.findRequiredViewAsType(source, R.id.itemFour, "field 'itemFour'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.img = null;
            target.title = null;
            target.item = null;
            target.imgTwo = null;
            target.titleTwo = null;
            target.itemTwo = null;
            target.imgThree = null;
            target.titleThree = null;
            target.itemThree = null;
            target.imgFour = null;
            target.titleFour = null;
            target.itemFour = null;
            // Clearing target last releases the activity from this binding; after unbind all
            // twelve view fields are null, so the activity must not use them.
            this.target = null;
        }
    }
}
