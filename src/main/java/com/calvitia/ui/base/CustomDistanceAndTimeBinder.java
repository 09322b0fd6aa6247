/*
 * Data-binding adapters that write a distance into a TextView in metres or feet, as chosen by
 * Settings.DistanceUnits.current, and a time in whole minutes.
 */
package com.calvitia.ui.base;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.calvitia.ui.R;
import com.calvitia.ui.utils.common.Settings;

public class CustomDistanceAndTimeBinder {

    @BindingAdapter("loadDistance")
    public static void loadDistance(TextView textView, float distance) {
        // A unit value of 1 shows metres; any other value converts to feet, so 10.0 m becomes
        // round(32.8084) = 33 ft.
        if (Settings.DistanceUnits.current == 1){
            textView.setText(textView.getContext().getString(R.string._m, Math.round(distance)));
        } else {
            long ft = Math.round(distance * 3.28084);
            textView.setText(textView.getContext().getString(R.string._ft, ft));
        }
    }

    @BindingAdapter("loadTime")
    public static void loadTime(TextView textView, Double time) {
        // Times under one minute read as "less than 1 min"; other values are rounded half up, so
        // 2.5 shows 3.
        if (time < 1) {
            textView.setText(textView.getContext().getString(R.string.less_than_x_min, 1));
        } else {
            textView.setText(textView.getContext().getString(R.string._min, Math.round(time)));
        }
    }

}
