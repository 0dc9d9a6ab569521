/*
 * Wires three widgets of the question editor into an EditQuestionActivity and sends clicks on the
 * keyboard and record icons to its onClick. The constructor keeps both clickable views in its own
 * fields, because unbind nulls the target's fields first and still needs those views to remove the
 * listeners. unbind then drops target, so calling it twice throws.
 */
package com.obsavo.mobiledoctor.activitys.artificial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class EditQuestionActivity_ViewBinding<T extends EditQuestionActivity> implements Unbinder {
  protected T target;

  private View keyboardClickView;
  private View recordClickView;

  @UiThread
  public EditQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; the same view serves as both field and click source.
    View keyboardImgView = Utils.findRequiredView(source, R.id.showKeyboardImg, "field 'showKeyboardImg' and method 'onClick'");
    target.showKeyboardImg = Utils.castView(keyboardImgView, R.id.showKeyboardImg, "field 'showKeyboardImg'", ImageView.class);
    keyboardClickView = keyboardImgView;
    // The debouncing listener drops clicks that follow one another too quickly, then forwards the
    // view to target.onClick, which switches on its id.
    keyboardImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    View recordImgView = Utils.findRequiredView(source, R.id.recordImg, "field 'recordImg' and method 'onClick'");
    target.recordImg = Utils.castView(recordImgView, R.id.recordImg, "field 'recordImg'", ImageView.class);
    recordClickView = recordImgView;
    recordImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    target.edMessage = Utils.findRequiredViewAsType(source, R.id.edMessage, "field 'edMessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showKeyboardImg = null;
    target.recordImg = null;
    target.edMessage = null;

    // Listeners are removed through the kept views, since the target's fields are already null at
    // this point.
    keyboardClickView.setOnClickListener(null);
    keyboardClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;

    this.target = null;
  }
}
