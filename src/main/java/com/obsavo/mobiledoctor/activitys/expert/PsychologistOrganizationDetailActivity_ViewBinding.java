/*
 * Connects the detail screen's annotated view fields to views in a layout and later disconnects
 * them. The constructor finds each id in source, checks that it has the declared type, and assigns
 * it to the matching field on target. unbind sets every one of those fields to null and then drops
 * the target, so the views are no longer held through the activity. The pair is meant to be used
 * once: bind at construction, then unbind once.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.view.ExpandableTextView;
import com.obsavo.mobiledoctor.view.MyListView;

/**
 * T lets the same binding serve PsychologistOrganizationDetailActivity or any subclass that
 * inherits its fields.
 */
public class PsychologistOrganizationDetailActivity_ViewBinding<T extends PsychologistOrganizationDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it both to reach the fields and to tell
     * whether it has already run.
     */
    protected T target;

    @UiThread
    public PsychologistOrganizationDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is not in source or the view is not of the given
        // type. The quoted field name is used in that error message.
        target.organizationImg = Utils.findRequiredViewAsType(source, R.id.organizationImg, "field 'organizationImg'", SimpleDraweeView.class);
        target.smallOrganizationImg = Utils.findRequiredViewAsType(source, R.id.smallOrganizationImg, "field 'smallOrganizationImg'", SimpleDraweeView.class);
        target.organizationNameTv = Utils.findRequiredViewAsType(source, R.id.organizationNameTv, "field 'organizationNameTv'", TextView.class);
        target.doctorNumTv = Utils.findRequiredViewAsType(source, R.id.doctorNumTv, "field 'doctorNumTv'", TextView.class);
        target.organizationAddressTv = Utils.findRequiredViewAsType(source, R.id.organizationAddressTv, "field 'organizationAddressTv'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
        target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", TextView.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
        target.characterListView = Utils.findRequiredViewAsType(source, R.id.characterListView, "field 'characterListView'", MyListView.class);
        target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
        target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", TextView.class);
        target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
        // The layout id and the field name can differ. expand_collapse1 is stored in
        // expandCollapse1, so a renamed field must be changed here as well.
        target.expandCollapse1 = Utils.findRequiredViewAsType(source, R.id.expand_collapse1, "field 'expandCollapse1'", ImageView.class);
        target.expandableText1 = Utils.findRequiredViewAsType(source, R.id.expandable_text1, "field 'expandableText1'", TextView.class);
        // The ExpandableTextView fields receive the views that initView later pairs with
        // expandableText1/expandCollapse1 and expandableText2/expandCollapse2.
        target.scopeIntroduce = Utils.findRequiredViewAsType(source, R.id.scopeIntroduce, "field 'scopeIntroduce'", ExpandableTextView.class);
        target.line5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'line5'", TextView.class);
        target.bg3 = Utils.findRequiredViewAsType(source, R.id.bg3, "field 'bg3'", TextView.class);
        target.line6 = Utils.findRequiredViewAsType(source, R.id.line6, "field 'line6'", TextView.class);
        target.expandCollapse2 = Utils.findRequiredViewAsType(source, R.id.expand_collapse2, "field 'expandCollapse2'", ImageView.class);
        target.expandableText2 = Utils.findRequiredViewAsType(source, R.id.expandable_text2, "field 'expandableText2'", TextView.class);
        target.organizationIntroduce = Utils.findRequiredViewAsType(source, R.id.organizationIntroduce, "field 'organizationIntroduce'", ExpandableTextView.class);
        target.line7 = Utils.findRequiredViewAsType(source, R.id.line7, "field 'line7'", TextView.class);
        target.bg4 = Utils.findRequiredViewAsType(source, R.id.bg4, "field 'bg4'", TextView.class);
        target.line8 = Utils.findRequiredViewAsType(source, R.id.line8, "field 'line8'", TextView.class);
        target.doctorListView = Utils.findRequiredViewAsType(source, R.id.doctorListView, "field 'doctorListView'", MyListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
        target.callPhoneImg = Utils.findRequiredViewAsType(source, R.id.callPhoneImg, "field 'callPhoneImg'", ImageView.class);
        target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
        target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
        // The id subscribe fills the field subscribe_button. This is the button that onClick
        // matches by R.id.subscribe.
        target.subscribe_button = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe_button'", Button.class);
        target.guanhao = Utils.findRequiredViewAsType(source, R.id.guanhao, "field 'guanhao'", Button.class);
        // bottomView is the last lookup. Each binding depends only on its own id, so the order of
        // these lines does not matter.
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied into a local so the null check and the field clearing both work on one reference.
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field is cleared in the same order it was bound, so every view reference the
        // activity held is dropped.
        target.organizationImg = null;
        target.smallOrganizationImg = null;
        target.organizationNameTv = null;
        target.doctorNumTv = null;
        target.organizationAddressTv = null;
        target.line1 = null;
        target.bg1 = null;
        target.line2 = null;
        target.characterListView = null;
        target.line3 = null;
        target.bg2 = null;
        target.line4 = null;
        target.expandCollapse1 = null;
        target.expandableText1 = null;
        target.scopeIntroduce = null;
        target.line5 = null;
        target.bg3 = null;
        target.line6 = null;
        target.expandCollapse2 = null;
        target.expandableText2 = null;
        target.organizationIntroduce = null;
        target.line7 = null;
        target.bg4 = null;
        target.line8 = null;
        target.doctorListView = null;
        target.scrollView = null;
        target.submitTv = null;
        target.callPhoneImg = null;
        target.tips1 = null;
        target.tips2 = null;
        target.subscribe_button = null;
        target.guanhao = null;
        target.bottomView = null;

        // Clearing the target last is what makes any later unbind call fail the check above.
        this.target = null;
    }
}
