/*
 * Binds eight views from a layout into the fields of an ArtificialRecordActivity and clears them
 * again. The constructor looks each view up by id inside source and stores it on target. unbind
 * nulls every field and then drops target, so a second unbind throws. The constructor must run on
 * the UI thread once source holds every listed id.
 */
package com.obsavo.mobiledoctor.activitys.artificial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.common.VoiceHomeButton;
import com.obsavo.mobiledoctor.common.VoiceLineView;

public class ArtificialRecordActivity_ViewBinding<T extends ArtificialRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ArtificialRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is of another class, and the
    // message quotes the field name.
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'tipsTv'", TextView.class);
    // The layout id is voicLine while the field is voiceLineView, so both names must be kept as
    // written.
    target.voiceLineView = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voiceLineView'", VoiceLineView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", TextView.class);
    target.linePlay = Utils.findRequiredViewAsType(source, R.id.linePlay, "field 'linePlay'", LinearLayout.class);
    target.ivStartVoice = Utils.findRequiredViewAsType(source, R.id.ivStartVoice, "field 'ivStartVoice'", VoiceHomeButton.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.sendTv, "field 'sendTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipsTv = null;
    target.voiceLineView = null;
    target.ivPlay = null;
    target.ivDelete = null;
    target.tvPlayTime = null;
    target.linePlay = null;
    target.ivStartVoice = null;
    target.sendTv = null;

    this.target = null;
  }
}
