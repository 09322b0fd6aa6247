/*
 * Supplies the concrete feed_item binding. A static table gives each view that has an id a slot
 * from 1 to 12. mapBindings walks the root and fills a 13-slot array, with slot 0 holding the root
 * ConstraintLayout, and the private constructor casts the slots into the superclass fields. No
 * variables are bound, so the dirty flag only records whether a rebind was requested.
 */
package com.calvitia.locmarketing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.locmarketing.R;

public class FeedItemBindingImpl extends FeedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indices the private constructor reads: btnFlip is put at 2, so
        // bindings[2] becomes the first view argument passed to FeedItemBinding.
        sViewsWithIds.put(R.id.item_feed_logo_height, 1);
        sViewsWithIds.put(R.id.btnFlip, 2);
        sViewsWithIds.put(R.id.item_feed_logo, 3);
        sViewsWithIds.put(R.id.tvFeedTitle, 4);
        sViewsWithIds.put(R.id.item_feed_property_name, 5);
        sViewsWithIds.put(R.id.tvFeedHeadline, 6);
        sViewsWithIds.put(R.id.item_feed_animation, 7);
        sViewsWithIds.put(R.id.ivFeed, 8);
        sViewsWithIds.put(R.id.item_feed_flip_background, 9);
        sViewsWithIds.put(R.id.tvFeedBody, 10);
        sViewsWithIds.put(R.id.item_feed_share, 11);
        sViewsWithIds.put(R.id.item_feed_action, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 covers slot 0 for the root plus the twelve ids in sViewsWithIds, so it has
        // to grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, setRootTag then marks the root as belonging to this binding,
        // and invalidateAll requests the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks a pending rebind; the lock keeps this write ordered
                // with the reads and resets done under the same monitor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the field's initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag only makes hasPendingBindings return false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
