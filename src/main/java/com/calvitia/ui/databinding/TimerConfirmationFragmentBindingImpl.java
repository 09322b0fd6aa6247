/*
 * Concrete binding for the timer confirmation layout. A static table assigns the three view ids to
 * slots 1 to 3 of the array that mapBindings fills, slot 0 holds the root ConstraintLayout, and
 * the constructor casts those slots into the parent's fields. The layout declares no variables and
 * observes no fields, so setVariable, onFieldChange and executeBindings touch no views.
 * mDirtyFlags only records whether a rebind is pending, and every read or write of it is guarded
 * by the instance lock.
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
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;
import com.calvitia.ui.views.widgets.TimerButton;

public class TimerConfirmationFragmentBindingImpl extends TimerConfirmationFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must match the casts in the private constructor: 1 is the question text, 2
    // the positive TimerButton, 3 the negative button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_change_floor_question, 1);
    sViewsWithIds.put(R.id.bt_positive_button, 2);
    sViewsWithIds.put(R.id.bt_negative_button, 3);
  }

  /**
   * Starts as -1 with every bit set, so the binding counts as pending until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public TimerConfirmationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 is the root at slot 0 plus the three id-mapped views, which sizes the bindings
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TimerConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (TimerButton) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the root's layout tag once it has been mapped, so it is not read again as binding
    // data.
    this.clContainer.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single dirty bit; its only effect is to make hasPendingBindings report true until
        // executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed-field change ever triggers a rebind for this layout.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clearing the flag is needed because no expressions are bound, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
