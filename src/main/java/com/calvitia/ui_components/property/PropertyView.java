package com.calvitia.ui_components.property;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.ui_components.BindingAdapters;
import com.calvitia.ui_components.R;

public class PropertyView extends ConstraintLayout implements OnInflateLayout {

    protected final Context context;

    /**
     * Styled attributes read in init and recycled there.
     */
    private TypedArray typeArray;

    // attributes from xml.
    private String iconUrl;
    private String title;

    // Internal components (views).
    private ImageView ivMainIcon;
    private ImageView ivSmallIcon;
    private TextView tvTitle;
    private TextView tvSmallTextPercentage;

    private ProgressBar progressHorizontal;
    private ProgressBar progressSpinner;

    private int progressPct;

    public PropertyView(@NonNull Context context) {
        super(context);
        typeArray = context.getTheme().obtainStyledAttributes(null,
                R.styleable.PropertyView, 0, 0);
        this.context = context;
        init();
    }

    public PropertyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        typeArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.PropertyView,0, 0);
        this.context = context;
        init();
    }

    public PropertyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typeArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.PropertyView, defStyleAttr, 0);
        this.context = context;
        init();
    }

    public PropertyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        typeArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.PropertyView, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        try {
            // These attributes are read before inflation but applied only after the child views
            // are found.
            iconUrl = typeArray.getString(R.styleable.PropertyView_iconUrl);
            title = typeArray.getString(R.styleable.PropertyView_title);

            // Inflate the layout; subclasses may inflate a different one.
            onInflateLayout();

            ivMainIcon = findViewById(R.id.iv_main_icon);
            ivSmallIcon = findViewById(R.id.iv_small_icon);
            tvTitle = findViewById(R.id.tv_title);
            tvSmallTextPercentage = findViewById(R.id.tv_pct);

            progressSpinner = findViewById(R.id.progress_indeterminate);
            progressHorizontal = findViewById(R.id.progress_determinate);

            // Set the variables read from the UI to the respective components.
            setIconUrl(iconUrl);
            setTitle(title);
        } finally {
            // Recycle the data.
            typeArray.recycle();
        }
    }

    @Override
    public void onInflateLayout() {
        // Inflate the property view layout into this view.
        LayoutInflater.from(context).inflate(R.layout.layout_property_view, this, true);
    }

    // This is the state where the icon image changes to a smaller opacity (70%) on that property,
    // and some text showing the percentage appears underneath it.
    public void setAsDownloading() {
        ivMainIcon.setAlpha(0.7f);
        progressSpinner.setVisibility( VISIBLE );
        // We then show the percentage as text in the small text view.
        tvSmallTextPercentage.setText(String.format("%d%%", progressPct));
        tvSmallTextPercentage.setVisibility( VISIBLE );

        // And a progress bar (determinate) at the bottom of the property.
        progressHorizontal.setMax(100);
        // The bar runs 0 to 100; a value of 45 fills 45%.
        progressHorizontal.setProgress(progressPct);
        progressHorizontal.setVisibility( VISIBLE );
        ivSmallIcon.setVisibility( INVISIBLE );
    }

    public void setAsNotDownloadingState() {
        ivMainIcon.setAlpha(1);
        tvSmallTextPercentage.setVisibility(GONE);
        progressHorizontal.setVisibility(GONE);
        ivSmallIcon.setVisibility(VISIBLE);
        progressSpinner.setVisibility(GONE);
    }

    public void setDownloadStatus(DownloadStatus srcDownloadStatus) {
        // Make sure the percentage text is not visible.
        setAsNotDownloadingState();

        // Codes 1 and 4 both show the down arrow in different colours, 3 shows the check and 0
        // hides it; other codes leave the icon shown with its previous image.
        if (srcDownloadStatus.getStatus() == DownloadStatus.NOT_DOWNLOADED) {
            ivSmallIcon.setBackgroundTintList(context.getColorStateList(R.color.colorAccent));
            ivSmallIcon.setImageResource(R.drawable.ic_icon_arrow_down);
            ivSmallIcon.setVisibility(VISIBLE);
        } else if (srcDownloadStatus.getStatus() == DownloadStatus.UPDATE_AVAILABLE) {
            ivSmallIcon.setBackgroundTintList(context.getColorStateList(R.color.orange));
            ivSmallIcon.setImageResource(R.drawable.ic_icon_arrow_down);
            ivSmallIcon.setVisibility(VISIBLE);
        } else if (srcDownloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {
            ivSmallIcon.setBackgroundTintList(context.getColorStateList(R.color.green));
            ivSmallIcon.setImageResource(R.drawable.ic_check);
            ivSmallIcon.setVisibility(VISIBLE);
        } else if (srcDownloadStatus.getStatus() == DownloadStatus.UNKNOWN) {
            // Hide the icon for at this point. Even though this will be redundant most of the time it
            // may be necessary if it is indeed a property not downloaded.
            ivSmallIcon.setVisibility(INVISIBLE);
        }
    }

    public void setIconUrl(String srcImageUrl) {
        // Load the logo image.
        BindingAdapters.loadLogoImage(ivMainIcon, srcImageUrl);
        ivMainIcon.invalidate();
    }

    public void setProgressPct(int pct) {
        progressPct = pct;
    }

    public void setTitle(String text) {
        tvTitle.setText(text);

        // Redraw the title.
        tvTitle.invalidate();
    }

    public void showProgress(boolean show) {
        if (show) {
            // Start progress animation.
            progressSpinner.setVisibility(VISIBLE);
        } else {
            // Stop animation (or not running).
            // Set it to Gone.
            progressSpinner.setVisibility(GONE);
        }
    }
}
