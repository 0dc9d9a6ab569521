/*
 * Copies the views of a medicine-setting screen into the matching fields of a SetMedicineActivity,
 * and clears those fields again later. The constructor looks up each view by id under the given
 * root and assigns it. unbind nulls the same fields and then its own target reference, so a
 * binding can be unbound only once.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

/**
 * The type parameter lets this binding fill a subclass of SetMedicineActivity, because it only
 * touches inherited fields.
 */
public class SetMedicineActivity_ViewBinding<T extends SetMedicineActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, and is null afterwards, which marks the
   * binding as spent.
   */
  protected T target;

  @UiThread
  public SetMedicineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view is not of the given
    // class, ButterKnife throws and puts the quoted field name in the message. Here the id
    // head_view fills medicineImage.
    target.medicineImage = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'medicineImage'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.zaoshangView = Utils.findRequiredViewAsType(source, R.id.rlzaoshang, "field 'zaoshangView'", RelativeLayout.class);
    target.zhongwuView = Utils.findRequiredViewAsType(source, R.id.rlzhongwu, "field 'zhongwuView'", RelativeLayout.class);
    target.xiawuView = Utils.findRequiredViewAsType(source, R.id.rlxiawu, "field 'xiawuView'", RelativeLayout.class);
    target.shuiqianView = Utils.findRequiredViewAsType(source, R.id.rlshuiqian, "field 'shuiqianView'", RelativeLayout.class);
    target.zaoshangNumber_Tv = Utils.findRequiredViewAsType(source, R.id.zaoshangNumberTV, "field 'zaoshangNumber_Tv'", TextView.class);
    target.zhongwuNumber_Tv = Utils.findRequiredViewAsType(source, R.id.zhongwuNumberTV, "field 'zhongwuNumber_Tv'", TextView.class);
    target.xiawuNumber_Tv = Utils.findRequiredViewAsType(source, R.id.xiawuNumberTV, "field 'xiawuNumber_Tv'", TextView.class);
    target.shuiqianNumber_Tv = Utils.findRequiredViewAsType(source, R.id.shuiqianNumberTV, "field 'shuiqianNumber_Tv'", TextView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.saveTV, "field 'saveTv'", TextView.class);
    target.imagezaoshangView = Utils.findRequiredViewAsType(source, R.id.image_zaoshang, "field 'imagezaoshangView'", ImageView.class);
    target.imagezhongwuView = Utils.findRequiredViewAsType(source, R.id.image_zhongwu, "field 'imagezhongwuView'", ImageView.class);
    target.imagexiawuView = Utils.findRequiredViewAsType(source, R.id.image_xiawu, "field 'imagexiawuView'", ImageView.class);
    target.imageshuiqian = Utils.findRequiredViewAsType(source, R.id.image_shuiqian, "field 'imageshuiqian'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check guards against a second unbind, which finds no target and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding its views once the binding is released.
    target.medicineImage = null;
    target.nameTv = null;
    target.contentTv = null;
    target.zaoshangView = null;
    target.zhongwuView = null;
    target.xiawuView = null;
    target.shuiqianView = null;
    target.zaoshangNumber_Tv = null;
    target.zhongwuNumber_Tv = null;
    target.xiawuNumber_Tv = null;
    target.shuiqianNumber_Tv = null;
    target.saveTv = null;
    target.imagezaoshangView = null;
    target.imagezhongwuView = null;
    target.imagexiawuView = null;
    target.imageshuiqian = null;

    // This is cleared last, so the check above trips on any later call.
    this.target = null;
  }
}
