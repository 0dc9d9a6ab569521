/*
 * Shares one stateless click listener that forwards each click to the static
 * FamousDoctorDetailsActivity.onNoopClick. instance always returns that same object.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.view.View;

final class DetailsStaticClickListener implements View.OnClickListener {

  private static final DetailsStaticClickListener instance = new DetailsStaticClickListener();

  private DetailsStaticClickListener() {}

  public static View.OnClickListener instance() {
    return instance;
  }

  @Override
  public void onClick(View view) {
    FamousDoctorDetailsActivity.onNoopClick((View) view);

  }

}
