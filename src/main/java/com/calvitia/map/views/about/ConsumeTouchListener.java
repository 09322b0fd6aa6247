/*
 * Returns true for every touch, so touches on the contact panel are handled there and are not
 * passed on as unhandled.
 */
package com.calvitia.map.views.about;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {

  final ContactUsFragment fragment;

  ConsumeTouchListener(ContactUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
