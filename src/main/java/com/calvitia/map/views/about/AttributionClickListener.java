/*
 * Forwards a click on the attribution row to the owning AboutSettingFragment, which opens the
 * attribution screen and removes the panel.
 */
package com.calvitia.map.views.about;

import android.view.View;

final class AttributionClickListener implements View.OnClickListener {

  final AboutSettingFragment fragment;

  AttributionClickListener(AboutSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.onAttribution();
  }
}
