/*
 * Resolves the thirteen login views and the scroll-view root through an id-to-slot table and hands
 * the views to the superclass in its parameter order. No variables or observed fields exist, so
 * the single dirty flag is the only state. invalidateAll sets the flag, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 follow the layout's view order; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_skip, 1);
        sViewsWithIds.put(R.id.iv_mall_mapp, 2);
        sViewsWithIds.put(R.id.tv_dont_shop_exp, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.tv_forgot_pwd, 6);
        sViewsWithIds.put(R.id.btn_sign_in, 7);
        sViewsWithIds.put(R.id.tv_not_a_member, 8);
        sViewsWithIds.put(R.id.b_sign_up, 9);
        sViewsWithIds.put(R.id.tv_or_login_with, 10);
        sViewsWithIds.put(R.id.ll_external_providers, 11);
        sViewsWithIds.put(R.id.btn_google, 12);
        sViewsWithIds.put(R.id.btn_facebook, 13);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots are reordered to match the superclass: bindings[9], the
        // sign-up button, goes first because bSignUp leads that parameter list, and bindings[1]
        // goes last for tvSkip.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[13]
            , (Button) bindings[12]
            , (Button) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        // The root is the only view not passed to the superclass, so it is kept here.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so any nonzero value means a rebind is pending.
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
        boolean variableSet = true;
            // With no variables declared, every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so running the bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
