package com.calvitia.map.views.about.attribution;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitia.map.R;

public class AttributionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribution);

        AttributionSettingsFragment attributionFragment = new AttributionSettingsFragment();

        // The fragment is added only on first creation; a restored activity keeps the copy the
        // fragment manager restores. commitAllowingStateLoss lets the commit proceed even
        // after state is saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_content_attribution, attributionFragment)
                .commitAllowingStateLoss();
        }
    }
}
