/*
 * Declares typed handles for the store-list views and a bindable adapter property, plus static
 * ways to inflate or bind that layout. The non-deprecated inflate and bind overloads pass the
 * default binding component to the deprecated ones. Those inflate or bind the store-list layout
 * resource and return the concrete binding. The adapter can be read here but is written only
 * through the subclass's setAdapter.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.category.adapter.StoreListAdapter;

public abstract class LayoutStoreListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView storeListRecycler;
    @NonNull
    public final TextView tvStore;
    /**
     * Holds the adapter last passed to setAdapter; null until one is set.
     */
    @Bindable
    protected StoreListAdapter mAdapter;
    /**
     * The local field count is how many observable fields the subclass tracks; the two views are
     * fixed for the binding's lifetime.
     */
    protected LayoutStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView storeListRecycler, TextView tvStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeListRecycler = storeListRecycler;
        this.tvStore = tvStore;
    }
    public abstract void setAdapter(@Nullable StoreListAdapter adapter);
    @Nullable
    public StoreListAdapter getAdapter() {
        return mAdapter;
    }
    @NonNull
    public static LayoutStoreListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStoreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutStoreListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the store-list layout under root, attaching only when attachToRoot is true;
        // root may be null when nothing is attached.
        return ViewDataBinding.<LayoutStoreListBinding>inflateInternal(inflater, R.layout.layout_store_list, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the layout gets no parent-derived layout params and comes back
        // unattached.
        return ViewDataBinding.<LayoutStoreListBinding>inflateInternal(inflater, R.layout.layout_store_list, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutStoreListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from the store-list layout; a view from another
        // layout cannot yield this type.
        return (LayoutStoreListBinding)bind(component, view, R.layout.layout_store_list);
    }
}
