/*
 * Opens the main website link in an app chosen by the system, then closes the contact panel by
 * removing every ContactUsFragment from the fragment manager.
 */
package com.calvitia.map.views.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calvitia.map.R;

final class WebsiteClickListener implements View.OnClickListener {

  final ContactUsFragment fragment;

  WebsiteClickListener(ContactUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getResources().getString(R.string.link_main_calvitia)));
    fragment.startActivity(browserIntent);
    // The website is opened before this check, so the link still opens when the fragment has no
    // manager and nothing is removed.
    if (fragment.getFragmentManager() != null) {
      FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();

      for (Fragment f : fragment.getFragmentManager().getFragments()) {
        if (f instanceof ContactUsFragment) {
          fragmentTransaction.remove(f);
        }
      }
      fragmentTransaction.commit();
    }
  }
}
