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

        // The fragment is added on every onCreate, including recreation, so a restored activity
        // can end up holding a second copy; commitAllowingStateLoss lets the commit proceed even
        // after state is saved.
        getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.fl_content_attribution, attributionFragment)
            .commitAllowingStateLoss();
    }
}
