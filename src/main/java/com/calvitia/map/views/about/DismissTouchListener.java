/*
 * Closes the contact panel on any touch. Every ContactUsFragment in the manager is removed in one
 * transaction, and the touch is consumed.
 */
package com.calvitia.map.views.about;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

final class DismissTouchListener implements View.OnTouchListener {

  final ContactUsFragment fragment;

  DismissTouchListener(ContactUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    // When there is no fragment manager, for example after detachment, nothing is removed but the
    // touch is still consumed.
    if (fragment.getFragmentManager() != null) {
      FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();

      for (Fragment f : fragment.getFragmentManager().getFragments()) {
        if (f instanceof ContactUsFragment) {
          fragmentTransaction.remove(f);
        }
      }
      fragmentTransaction.commit();
    }
    return true;
  }
}
