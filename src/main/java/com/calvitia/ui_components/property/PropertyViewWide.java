package com.calvitia.ui_components.property;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.ui_components.R;

/**
 * Just a wider version of the PropertyView. Base class has the actual logic to drive it.
 */
public class PropertyViewWide extends PropertyView implements OnInflateLayout {

    public PropertyViewWide(@NonNull Context context) {
        super(context);
    }

    public PropertyViewWide(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertyViewWide(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PropertyViewWide(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only the layout differs; all binding logic lives in PropertyView and relies on this layout
     * holding the same view ids.
     */
    @Override
    public void onInflateLayout() {
        // Inflate the wide property view layout into this view.
        LayoutInflater.from(context).inflate(R.layout.layout_property_view_wide, this, true);
    }
}
