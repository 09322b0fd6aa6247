package com.calvitia.ui.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.calvitia.ui.R;

/**
 * CardView (that subclasses FrameLayout) does not allow to define a layout
 * parameter with ratio. Here is the solution.
 * Unfortunately if you have padding set there is no way to overcome it
 * except using of 2 layouts -- outer and inner like in example:
 * <pre>
 * {@code
 *    <com.calvitia.ui.views.widgets.CardViewAspectRatio
 *        app:ratio="1"
 *        android:layout_width="wrap_content"
 *        android:layout_height="120dp"
 *        android:padding="20dp">
 *        <androidx.constraintlayout.widget.ConstraintLayout
 *            android:background="@drawable/background_card_view"
 *            android:layout_width="match_parent"
 *            android:layout_height="match_parent">
 *            ...
 *        </androidx.constraintlayout.widget.ConstraintLayout>
 *    </com.calvitia.ui.views.widgets.CardViewAspectRatio>
 *</pre>
 */
public class CardViewAspectRatio extends CardView {
    private float ratio = 1.0f;

    public CardViewAspectRatio(@NonNull Context context) {
        super(context);
    }

    public CardViewAspectRatio(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CardViewAspectRatio(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Recycles the TypedArray even if reading fails, because obtained arrays are pooled.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.getTheme().
                obtainStyledAttributes(attrs, R.styleable.CardViewAspectRatio, 0, 0);
        try {
            // A missing attribute keeps ratio at 1, a square.
            ratio = styledAttrs.getFloat(R.styleable.CardViewAspectRatio_ratio, 1.0f);
        } finally {
            styledAttrs.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        width = width - getPaddingLeft() - getPaddingRight();
        // The content height is scaled by ratio here, so from this line on "height" holds a
        // candidate content width, not a height.
        height = (int) ((height - getPaddingTop() - getPaddingBottom()) * ratio);
        int w = height;
        w += getPaddingLeft() + getPaddingRight();
        // Content height that would match the measured content width; for example 200 px wide at
        // ratio 2 gives 100 px.
        int h = (int) (width / ratio);
        h += getPaddingTop() + getPaddingBottom();
        // The smaller side wins: when the content width exceeds the ratio-derived width, the width
        // shrinks to fit the height, otherwise the height is recomputed from the width.
        if (width > height) {
            width = w;
        } else {
            height = h;
        }
        // Measures a second time with both sides fixed, so children are laid out within the
        // corrected box.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
