package com.calvitia.map.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.map.R;

/**
 * Binds R.layout.map_compass_instruction_dialog, which declares no binding variables: it looks up the views once.
 */
public class MapCompassInstructionDialogBindingImpl extends MapCompassInstructionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers in the mapBindings array, with 0 for the root. The constructor indexes by
        // these numbers, so changing one means changing its cast too.
        sViewsWithIds.put(R.id.iv_compass_accuracy_image, 1);
        sViewsWithIds.put(R.id.tv_compass_accuracy_status, 2);
        sViewsWithIds.put(R.id.btn_done, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Every bit is set, so hasPendingBindings stays true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public MapCompassInstructionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MapCompassInstructionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind. executeBindings only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted and ignored and reported as set.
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
            mDirtyFlags = 0;
        }
    }
}
