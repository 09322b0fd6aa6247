/*
 * Forwards a click on the contact row to AboutSettingFragment.onContactUs, which swaps in the
 * contact panel.
 */
package com.calvitia.map.views.about;

import android.view.View;

final class ContactUsClickListener implements View.OnClickListener {

  final AboutSettingFragment fragment;

  ContactUsClickListener(AboutSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.onContactUs();
  }
}
