package com.calvitia.ui.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvitia.ui.R;

/**
 * A view which allows closing.
 */
public class ClosableTextView extends ConstraintLayout {
    private TextView contentView;
    private ImageButton closeButton;

    private String contentText;
    private OnClickListener closeListener;

    public ClosableTextView(Context context) {
        super(context);
        initView();
        setId(View.generateViewId());
    }

    public ClosableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView();
        setId(View.generateViewId());
    }

    private void initView() {
        inflate(getContext(), R.layout.widget_rounded_textview_with_close, this);
        contentView = findViewById(R.id.tvContent);
        closeButton = findViewById(R.id.btnClose);
        // Both fields are still null while the constructor runs, so this clears the text and the
        // close listener; they only take effect when later setters store and apply them.
        contentView.setText(contentText);
        closeButton.setOnClickListener(closeListener);
    }

    /**
     * Sets content text of the view.
     *
     * @param text string.
     */
    public void setContentText(String text) {
        this.contentText = text;
        this.contentView.setText(text);
    }

    /**
     * Gets the content of the text view.
     *
     * @return the content text.
     */
    public String getContentText() {
        // Reads from the TextView rather than contentText, so an empty string is returned where
        // the text was never set.
        return contentView.getText().toString();
    }

    /**
     * Sets the listener that is invoked when close button is clicked.
     *
     * @param listener the close button click listener.
     */
    public void setOnCloseListener(OnClickListener listener) {
        this.closeListener = listener;
        closeButton.setOnClickListener(listener);
    }
}
