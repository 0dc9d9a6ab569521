/*
 * Binds one row position to a DiseaseAdapter, so a click on the name calls openDiseaseWeb with
 * that position and the clicked view.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class DiseaseClickListener implements View.OnClickListener {
  private final DiseaseAdapter adapter;
  private final int position;

  private DiseaseClickListener(DiseaseAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    adapter.openDiseaseWeb(position, view);
  }

  public static View.OnClickListener create(DiseaseAdapter adapter, int position) {
    return new DiseaseClickListener(adapter, position);
  }
}
