/*
 * Forwards a click on the terms row to AboutSettingFragment.onTermsOfService, which opens the
 * terms link and removes the panel.
 */
package com.calvitia.map.views.about;

import android.view.View;

final class TermsClickListener implements View.OnClickListener {

  final AboutSettingFragment fragment;

  TermsClickListener(AboutSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.onTermsOfService();
  }
}
