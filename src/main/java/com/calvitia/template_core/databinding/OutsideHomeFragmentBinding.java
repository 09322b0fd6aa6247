/*
 * Exposes the views of the outside-home screen as public non-null final fields, together with a
 * bindable view-model property. The views are recycler lists, titles with view-all buttons,
 * separators, guidelines, two constraint-layout containers, a progress bar and a frame container.
 * The view model can be read here but is written only through the subclass's setViewmodel. The
 * static factories pass the default binding component to deprecated overloads, which inflate or
 * bind the outside-home layout resource.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.outsidehome.OutsideHomeViewModel;

public abstract class OutsideHomeFragmentBinding extends ViewDataBinding {
    /**
     * Holds the view model last passed to setViewmodel; null until one is set.
     */
    @Bindable
    protected OutsideHomeViewModel mViewmodel;
    @NonNull
    public final RecyclerView categoryItemRecyclerView;
    @NonNull
    public final Guideline center;
    @NonNull
    public final ConstraintLayout emptyCategories;
    @NonNull
    public final ConstraintLayout feedEmptyView;
    @NonNull
    public final FrameLayout homeBottomSheetContainer;
    /**
     * Typed as plain View because that is all the field exposes; callers needing more must cast.
     */
    @NonNull
    public final View homeCategoriesSeparator;
    @NonNull
    public final TextView homeCategoriesTitle;
    @NonNull
    public final Button homeCategoriesViewAll;
    @NonNull
    public final TextView homeFeedTitle;
    @NonNull
    public final Button homeFeedViewAll;
    @NonNull
    public final View homeMallsSeparator;
    @NonNull
    public final Guideline marginBottom;
    @NonNull
    public final Guideline marginLeft;
    @NonNull
    public final Guideline marginRight;
    @NonNull
    public final RecyclerView outsideHomeMallsList;
    @NonNull
    public final TextView outsideHomeMallsTitle;
    @NonNull
    public final Button outsideHomeMallsViewAll;
    @NonNull
    public final ProgressBar progressFeeds;
    @NonNull
    public final RecyclerView rvGridFeeds;
    /**
     * Views arrive already resolved, in alphabetical order of field name rather than layout order,
     * so a subclass must pass all nineteen in exactly this sequence.
     */
    protected OutsideHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView categoryItemRecyclerView, Guideline center, ConstraintLayout emptyCategories,
        ConstraintLayout feedEmptyView, FrameLayout homeBottomSheetContainer,
        View homeCategoriesSeparator, TextView homeCategoriesTitle, Button homeCategoriesViewAll,
        TextView homeFeedTitle, Button homeFeedViewAll, View homeMallsSeparator,
        Guideline marginBottom, Guideline marginLeft, Guideline marginRight,
        RecyclerView outsideHomeMallsList, TextView outsideHomeMallsTitle,
        Button outsideHomeMallsViewAll, ProgressBar progressFeeds, RecyclerView rvGridFeeds) {
        // The local field count tells the base class how many observable fields to track; it can
        // be zero when nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryItemRecyclerView = categoryItemRecyclerView;
        this.center = center;
        this.emptyCategories = emptyCategories;
        this.feedEmptyView = feedEmptyView;
        this.homeBottomSheetContainer = homeBottomSheetContainer;
        this.homeCategoriesSeparator = homeCategoriesSeparator;
        this.homeCategoriesTitle = homeCategoriesTitle;
        this.homeCategoriesViewAll = homeCategoriesViewAll;
        this.homeFeedTitle = homeFeedTitle;
        this.homeFeedViewAll = homeFeedViewAll;
        this.homeMallsSeparator = homeMallsSeparator;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.outsideHomeMallsList = outsideHomeMallsList;
        this.outsideHomeMallsTitle = outsideHomeMallsTitle;
        this.outsideHomeMallsViewAll = outsideHomeMallsViewAll;
        this.progressFeeds = progressFeeds;
        this.rvGridFeeds = rvGridFeeds;
    }
    /**
     * The subclass decides what storing a view model does to pending bindings.
     */
    public abstract void setViewmodel(@Nullable OutsideHomeViewModel viewmodel);
    @Nullable
    public OutsideHomeViewModel getViewmodel() {
        // Returns the stored reference, or null before any view model is set.
        return mViewmodel;
    }
    @NonNull
    public static OutsideHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OutsideHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OutsideHomeFragmentBinding bind(@NonNull View view) {
        // Expects a view inflated from the outside-home layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OutsideHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the outside-home layout under root, attaching only when attachToRoot is true;
        // root may be null when nothing is attached.
        return ViewDataBinding.<OutsideHomeFragmentBinding>inflateInternal(inflater, R.layout.outside_home_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static OutsideHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the layout gets no parent-derived layout params and comes back
        // unattached.
        return ViewDataBinding.<OutsideHomeFragmentBinding>inflateInternal(inflater, R.layout.outside_home_fragment, null, false, component);
    }
    @NonNull
    @Deprecated
    public static OutsideHomeFragmentBinding bind(@NonNull View view, @Nullable Object component
            ) {
        // The cast holds because the binding is looked up by the outside-home layout id.
        return (OutsideHomeFragmentBinding)bind(component, view, R.layout.outside_home_fragment);
    }
}
