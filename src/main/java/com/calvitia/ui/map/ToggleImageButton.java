/*
 * CompoundButton subclass that adds no behavior of its own, only the four standard View
 * constructors, so it can be created in code or inflated from XML with styles.
 */
package com.calvitia.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class ToggleImageButton extends CompoundButton {

    public ToggleImageButton(Context context) {
        super(context);
    }

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ToggleImageButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
