/*
 * RecyclerView that reads an orientation string from its XML attributes at construction but
 * applies it only when setListViewAdapter is called. That call turns "horizontal" or "vertical"
 * into a matching LinearLayoutManager before installing the adapter; setOrientationLayout changes
 * the stored string, which takes effect at the next setListViewAdapter call.
 */
package com.calvitia.ui_components.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui_components.R;

/**
 * A RecyclerView that shows a CalvitiaListAdapter in the orientation given by its attributes.
 */

@Deprecated
public class CalvitiaListView extends RecyclerView {

    private String orientationLayout;
    private Context context;
    /**
     * Stays null for the one-argument constructor, so init then reads only theme and default
     * values.
     */
    private AttributeSet attrs = null;

    public CalvitiaListView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public CalvitiaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;

        init();
    }

    public CalvitiaListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;

        init();
    }

    /**
     * Each constructor assigns context and attrs before calling this, since it reads both.
     */
    private void init() {
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CalvitiaListView,0, 0);
        try {
            orientationLayout = typeArray.getString(R.styleable.CalvitiaListView_orientationLayout);
        } finally {
            // Recycle the data.
            typeArray.recycle();
        }
    }

    public void setListViewAdapter(CalvitiaListAdapter adapter) {
        // Initialize the LayoutManager; a missing orientation means vertical.
        switch (orientationLayout == null ? "vertical" : orientationLayout) {
            case "horizontal":
                setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                break;
            case "vertical":
                setLayoutManager(new LinearLayoutManager(context,  LinearLayoutManager.VERTICAL, false));
                break;
            // Any other string, including an enum index such as "0", leaves the list with no
            // layout manager.
            default:
                setLayoutManager(null);
        }

        // Initialize it with adapter.
        setAdapter(adapter);
    }

    public void setOrientationLayout(String orientation) {
        orientationLayout = orientation;
    }
}
