/*
 * Implements the feed_item_horizontal binding. The static table gives each view that has an id a
 * slot from 1 to 12. mapBindings fills a 13-slot array whose slot 0 is the root CardView, and the
 * private constructor passes the slots to the superclass in its parameter order. No data is bound,
 * so executeBindings only resets the dirty flag.
 */
package com.calvitia.locmarketing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.locmarketing.R;

public class FeedItemHorizontalBindingImpl extends FeedItemHorizontalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the index the private constructor reads: item_feed_store at 4 becomes
        // bindings[4], the tenth view argument, which the superclass stores as itemFeedStore.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_feed_logo_height, 1);
        sViewsWithIds.put(R.id.item_feed_flip_button, 2);
        sViewsWithIds.put(R.id.item_feed_logo, 3);
        sViewsWithIds.put(R.id.item_feed_store, 4);
        sViewsWithIds.put(R.id.item_feed_property_name, 5);
        sViewsWithIds.put(R.id.item_feed_message, 6);
        sViewsWithIds.put(R.id.item_feed_animation, 7);
        sViewsWithIds.put(R.id.ivFeed, 8);
        sViewsWithIds.put(R.id.item_feed_flip_background, 9);
        sViewsWithIds.put(R.id.tvFeedBody, 10);
        sViewsWithIds.put(R.id.item_feed_share, 11);
        sViewsWithIds.put(R.id.item_feed_action, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FeedItemHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are one for the root plus the twelve table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FeedItemHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the layout root; if that root is not a CardView this cast throws
        // ClassCastException.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind once every field and the root tag
        // are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locking on this keeps the flag write ordered with the read in hasPendingBindings
                // and the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, and the field's initial all-ones value counts too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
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
            // Only the flag is cleared, leaving hasPendingBindings false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
