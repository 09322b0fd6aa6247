/*
 * Builds the concrete binding for layout_view_alerts: ids map to slots, mapBindings fills a
 * 4-entry array from the root, and the constructor casts slots into fields. With no variables,
 * rebinding only sets and clears a dirty flag.
 */
package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvitia.ui.R;

/**
 * This class implements  data binding for layout file.
 */
public class LayoutViewAlertsBindingImpl extends LayoutViewAlertsBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the three ids take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvSubtitle, 2);
    sViewsWithIds.put(R.id.btnViewAlerts, 3);
  }

  private long mDirtyFlags = -1L;

  /**
   * Constructor.
   */
  public LayoutViewAlertsBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
    // 4 is the root slot plus three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutViewAlertsBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
    // Slot 0 becomes alertsContainer, the root; tvTitle comes from slot 1 and tvSubtitle from slot
    // 2.
    super(bindingComponent, root, 0
          , (ConstraintLayout) bindings[0]
          , (Button) bindings[3]
          , (TextView) bindings[2]
          , (TextView) bindings[1]
    );
    // Clears the root's tag before setRootTag stores this binding on it.
    this.alertsContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Starts as every bit set at construction; any nonzero value means a rebind is pending.
      mDirtyFlags = 1;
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
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so a pass only clears the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The id and value are ignored and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change triggers a rebind.
    return false;
  }
}
