/*
 * Shows the contact panel, where tapping the link image opens the main website and the outer area
 * closes the panel. The inner contact layout consumes its own touches, while the outer layout
 * removes every ContactUsFragment on any touch. Touches on the inner layout are consumed there, so
 * they do not close the panel.
 */
package com.calvitia.map.views.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.calvitia.map.R;

public class ContactUsFragment extends Fragment {

    RelativeLayout otherPlaceLayout;
    RelativeLayout contactUsLayout;

    ImageView contactUsUrlView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_contact_us, container, false);
        otherPlaceLayout = contentView.findViewById(R.id.rl_contact_other_place);
        contactUsLayout = contentView.findViewById(R.id.rl_contact_us);
        contactUsUrlView = contentView.findViewById(R.id.iv_contact_us_url);
        contactUsUrlView.setOnClickListener(new WebsiteClickListener(this));

        contactUsLayout.setOnTouchListener(new ConsumeTouchListener(this));
        // Dismissal reacts to the first touch event it receives, such as a press, rather than to a
        // completed tap.
        otherPlaceLayout.setOnTouchListener(new DismissTouchListener(this));

        return contentView;
    }
}
