/*
 * ConstraintLayout that inflates a list layout, sets its RecyclerView's direction from the
 * orientation attribute and installs a CalvitiaListAdapter of PropertyListItem that starts empty.
 * The same orientation string chooses the row view: horizontal lists get PropertyView rows,
 * vertical ones PropertyViewWide rows, each bound from the item's info and download state. A row
 * click first asks the PropertyClickListener for a DisclaimerText; if one comes back, the click
 * waits behind a DisclaimerDialogFragment, otherwise it is passed on at once. Callers fill the
 * list through getAdapter().setItems and must set the click listener before the first click.
 */
package com.calvitia.ui_components.property;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.ui_components.R;
import com.calvitia.ui_components.list.CalvitiaListAdapter;

import java.util.ArrayList;

public class PropertyListLayout extends ConstraintLayout {

    private RecyclerView listView;

    /**
     * Read by init for the orientation attribute.
     */
    private TypedArray typeArray;
    /**
     * Also read each time a row view is created, so it picks the row layout as well as the
     * direction.
     */
    private String orientation;
    private PropertyClickListener propertyClickListener;

    public PropertyListLayout(@NonNull Context context) {
        super(context);
        // With no AttributeSet only the theme's values are read; if the theme has none, the
        // orientation falls back to vertical.
        typeArray = context.getTheme().obtainStyledAttributes(null,
                R.styleable.PropertyListLayout, 0, 0);
        init(context);
    }

    public PropertyListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        typeArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.PropertyListLayout,0, 0);
        init(context);
    }

    public PropertyListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typeArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.PropertyListLayout, defStyleAttr, 0);
        init(context);
    }

    public PropertyListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        typeArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.PropertyListLayout, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Called last by every constructor, after typeArray is obtained, since it reads the
     * orientation from it.
     */
    void init(Context context) {
        // Inflate the layout that holds the list.
        LayoutInflater.from(context).inflate(R.layout.layout_property_list, this, true);

        // Initialize the list view.
        listView = findViewById(R.id.rv_properties);

        // At this point we know if it is vertical or horizontal orientation.
        orientation = typeArray.getString(R.styleable.PropertyListLayout_orientation);
        if (orientation == null) orientation = "vertical";
        // Accepts the enum index ("0"/"1") as well as the name; other values leave no layout
        // manager, and a missing value means vertical.
        switch (orientation) {
            case "0":
            case "horizontal":
                listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                break;
            case "1":
            case "vertical":
                listView.setLayoutManager(new LinearLayoutManager(context,  LinearLayoutManager.VERTICAL, false));
                break;
            // Row creation below throws for these same unrecognised values.
            default:
                break;
        };

        // Create the adapter that will be added to the list view.
        CalvitiaListAdapter.Listener listener = new CalvitiaListAdapter.Listener<PropertyListItem>() {
            // Each inflated layout's root must be the class it is cast to here, PropertyView for
            // horizontal and PropertyViewWide for vertical.
            @Override
            public CalvitiaListAdapter.CalvitiaListViewHolder<PropertyListItem> getCalvitiaListViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflate the property view that matches the orientation.
                switch (orientation) {
                    case "0":
                    case "horizontal":
                        PropertyView propertyView = (PropertyView) LayoutInflater.from(context)
                                .inflate(R.layout.property_view, parent, false);
                        return createViewHolder(propertyView);
                    case "1":
                    case "vertical":
                        PropertyViewWide propertyViewWide = (PropertyViewWide) LayoutInflater.from(context)
                                .inflate(R.layout.property_view_wide, parent, false);
                        return createViewHolder(propertyViewWide);
                    default:
                        // Reached only for an orientation the layout manager switch also left
                        // unset.
                        throw new java.lang.IllegalStateException("");
                }
            }

            // The position, view and item captured at the click are reused if the disclaimer is
            // accepted later.
            @Override
            public void onItemClicked(int position, View v, PropertyListItem item) {
                DisclaimerText disclaimerText = propertyClickListener.onShouldShowDisclaimer(position, v, item);
                if (disclaimerText != null) {
                    // The click is passed on once the disclaimer is accepted.
                    DisclaimerDialogFragment fragment = DisclaimerDialogFragment.newInstance(new DisclaimerDialogFragment.DisclaimerListener() {
                        @Override
                        public void acceptClicked() {
                            propertyClickListener.onItemClick(position, v, item);
                        }
                    }, disclaimerText.disclaimerText);

                    // Shown with no tag through the caller's FragmentManager; acceptClicked runs
                    // when the dialog is dismissed while its host's state is not saved.
                    fragment.show(disclaimerText.fragmentManager, null);
                } else {
                    // No disclaimer, pass the click on directly.
                    propertyClickListener.onItemClick(position, v, item);
                }
            }
        };

        // Start the list with no items.
        ArrayList<PropertyListItem> items = new ArrayList<>();
        // An ArrayList, so the list from getAdapter().getItems() can be changed in place.
        listView.setAdapter(new CalvitiaListAdapter<>(items, listener));
    }

    // It will return a property view holder for both available layout style.
    private CalvitiaListAdapter.CalvitiaListViewHolder<PropertyListItem> createViewHolder(@NonNull PropertyView propertyView) {
        // PropertyViewWide extends PropertyView, so this one holder type serves both row layouts.
        return new CalvitiaListAdapter.CalvitiaListViewHolder<PropertyListItem>(propertyView) {
            @Override
            public void bind(PropertyListItem item) {
                propertyView.setIconUrl(item.getPropertyInfo().getLogoImageUrl());
                propertyView.setTitle(item.getPropertyInfo().getLongName());
                // This also sets the not-downloading state, before the status icon.
                propertyView.setDownloadStatus(item.getDownloadStatus());
                // setProgressPct must come before setAsDownloading, which reads the stored value;
                // for 40 it shows "40%" and a bar at 40 of 100.
                if (item.isDownloadInProgress()) {
                    // State offline download in progress (something running).
                    propertyView.setProgressPct(item.getDownloadProgressPct());
                    propertyView.setAsDownloading();
                }
                if (item.isDidJustDownloaded()) {
                    // Set the progress to complete. After two seconds show the downloaded status
                    // with its check icon.
                    propertyView.setProgressPct(100);
                    // The no-argument Handler posts to the current thread's looper; after 2000 ms
                    // setDownloadStatus resets the downloading look and shows the green check.
                    new Handler().postDelayed(() -> propertyView.setDownloadStatus(new DownloadStatus(DownloadStatus.DOWNLOADED)), 2000);
                }
                // Runs last, so it decides the spinner's final visibility, hiding the one
                // setAsDownloading showed when the item is not busy.
                if (item.isBusy())
                    propertyView.showProgress(true);
                else
                    propertyView.showProgress(false);
            }
        };
    }

    /**
     * Pairs the disclaimer HTML with the FragmentManager that will show the dialog; the outer
     * class reads both private fields directly.
     */
    public static class DisclaimerText {
        private final String disclaimerText;
        private final FragmentManager fragmentManager;

        public DisclaimerText(String disclaimerText, FragmentManager fragmentManager) {
            this.disclaimerText = disclaimerText;
            this.fragmentManager = fragmentManager;
        }

    }

    /**
     * Returning null from onShouldShowDisclaimer sends the click straight to onItemClick.
     */
    public interface PropertyClickListener {
        DisclaimerText onShouldShowDisclaimer(int position, View v, PropertyListItem item);
        void onItemClick(int position, View v, PropertyListItem item);
    }

    @SuppressWarnings("unchecked")
    public CalvitiaListAdapter<PropertyListItem> getAdapter() {
        // The cast holds because init always installs a CalvitiaListAdapter of PropertyListItem.
        return ((CalvitiaListAdapter<PropertyListItem>) listView.getAdapter());
    }

    /**
     * Must be set before the first row click, since onItemClicked calls it without a null check.
     */
    public void setPropertyClickListener(PropertyClickListener listener) { this.propertyClickListener = listener; }

    public RecyclerView getListView() {
        return listView;
    }
}
