/*
 * Butter Knife binding for LoginActivity. The constructor finds each form control and the
 * SurfaceView in the source view, checks its type and stores it in the activity's field. unbind
 * nulls the same fields. No listeners are bound here, because LoginActivity registers its own
 * click listeners in initView.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has a different type,
     * and the error message names the field.
     */
    @UiThread
    public LoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.btnForgotRegister = Utils.findRequiredViewAsType(source, R.id.btnForgotRegister, "field 'btnForgotRegister'", TextView.class);
        target.edUsername = Utils.findRequiredViewAsType(source, R.id.edUsername, "field 'edUsername'", EditText.class);
        target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
        target.isPwdGone = Utils.findRequiredViewAsType(source, R.id.isPwdGone, "field 'isPwdGone'", CheckBox.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.btnForgotPassword = Utils.findRequiredViewAsType(source, R.id.btnForgotPassword, "field 'btnForgotPassword'", TextView.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceView'", SurfaceView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled on the first unbind, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnForgotRegister = null;
        target.edUsername = null;
        target.edPassword = null;
        target.isPwdGone = null;
        target.btnLogin = null;
        target.btnForgotPassword = null;
        target.surfaceView = null;
        target.backImg = null;
    }
}
