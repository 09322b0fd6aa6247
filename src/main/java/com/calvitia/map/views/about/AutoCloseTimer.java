/*
 * Counts down once for three seconds and then asks the about panel to remove itself.
 */
package com.calvitia.map.views.about;

import android.os.CountDownTimer;

final class AutoCloseTimer extends CountDownTimer {

  final AboutSettingFragment fragment;

  AutoCloseTimer(AboutSettingFragment fragment) {
    super(3000, 3000);
    this.fragment = fragment;
  }

  @Override
  public final void onTick(long millisUntilFinished) {
  }

  @Override
  public final void onFinish() {
    fragment.removeAboutSettingFragments();
  }
}
