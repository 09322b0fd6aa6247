package com.calvitia.ui.views.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvitia.ui.R;

/**
 * A button with a countdown progress that reports a timeout when the countdown finishes.
 */
public class TimerButton extends RelativeLayout {
    private ViewGroup container;
    private TextView titleView;
    private ProgressBar progressBar;

    private int timeout = 5000; // ms
    private ObjectAnimator animator;
    private String title;
    /**
     * Kept only until initView reads it; it is recycled there and must not be used afterwards.
     */
    private final TypedArray attributes;
    private Listener listener;

    public interface Listener {
        void onClick();
        void onTimeOut();
    }

    public TimerButton(Context context) {
        this(context, null);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TimerButton, defStyle, 0);
        initView();
    }

    /**
     * Creates a new view.
     *
     * @param context  The Context the view is running in, through which it can
     *                 access the current theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a
     *                 reference to a style resource that supplies default values for
     *                 the view. Can be 0 to not look for defaults.
     * @param defRes   A resource identifier of a style resource that
     *                 supplies default values for the view, used only if defStyle is 0 or can not
     *                 be found in the theme. Can be 0 to not look for defaults.
     */
    public TimerButton(Context context, AttributeSet attrs, int defStyle, int defRes) {
        super(context, attrs, defStyle, defRes);
        this.attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TimerButton, defStyle, defRes);
        initView();
    }

    private void initView() {
        // Title and timeout must be read before recycle below.
        this.title = attributes.getString(R.styleable.TimerButton_title);
        this.timeout = attributes.getInt(R.styleable.TimerButton_timeout, 5000);
        this.attributes.recycle();
        inflate(getContext(), R.layout.timer_button_layout, this);
        this.container = findViewById(R.id.container);
        this.titleView = findViewById(R.id.tvTitle);
        this.titleView.setText(title);
        this.container.setOnClickListener(this::onContainerClick);
        this.progressBar = findViewById(R.id.pbTimer);
        // Progress runs from 0 to 360, and the animator drives it up to that maximum over the
        // timeout.
        this.progressBar.setMax(360);

        this.animator = ObjectAnimator.ofInt(this.progressBar, "progress", 360);
        this.animator.setDuration(timeout);
        this.animator.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationEnd(Animator animator) {
                // Shows the container pressed for 150 ms before the timeout is reported, as visual
                // feedback.
                container.setPressed(true);
                container.postDelayed(this::onTimerFinished, 150);
            }

            private void onTimerFinished() {
                // This clears this view's pressed state, not the container's.
                setPressed(false);
                if (listener != null) {
                    listener.onTimeOut();
                }
            }
        });
    }

    private void onContainerClick(View v) {
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * Starts the countdown.
     */
    public void start() {
        // Animates from the current progress, so a second start after finishing has nothing left
        // to animate.
        this.animator.start();
    }


    /**
     * Sets a listener.
     *
     * @param listener which implement callback methods.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Changes the total countdown time in milliseconds.
     *
     * @param timeout value in milliseconds.
     */
    public void setTimeout(long timeout) {
        // Changes only the animator; the timeout field keeps the attribute value. A negative value
        // makes setDuration throw.
        this.animator.setDuration(timeout);
    }

    /**
     * Gets the total countdown time in milliseconds.
     *
     * @return value in milliseconds.
     */
    public long getTimeout() {
        return this.animator.getDuration();
    }

    /**
     * Sets button title.
     *
     * @param title string.
     */
    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Gets the button title.
     *
     * @return string.
     */
    public CharSequence getTitle() {
        return this.titleView.getText();
    }
}
