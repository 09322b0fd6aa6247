/*
 * Exposes the views of the login layout as public non-null final fields: buttons, email and
 * password inputs, an image, a provider container and several text views. It also provides static
 * ways to inflate or bind that layout. It declares no data variables, so the fields are the whole
 * interface. Each non-deprecated factory passes the default binding component to a deprecated
 * overload, which inflates or binds the login layout resource and returns the concrete binding.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button bSignUp;
    @NonNull
    public final Button btnFacebook;
    @NonNull
    public final Button btnGoogle;
    @NonNull
    public final Button btnSignIn;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivMallMapp;
    @NonNull
    public final LinearLayout llExternalProviders;
    @NonNull
    public final TextView tvDontShopExp;
    @NonNull
    public final TextView tvForgotPwd;
    @NonNull
    public final TextView tvNotAMember;
    @NonNull
    public final TextView tvOrLoginWith;
    @NonNull
    public final TextView tvSkip;
    /**
     * Views arrive already resolved, in alphabetical order of field name rather than layout order,
     * so a subclass must pass them in exactly this sequence.
     */
    protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button bSignUp, Button btnFacebook, Button btnGoogle, Button btnSignIn, EditText etEmail,
        EditText etPassword, ImageView ivMallMapp, LinearLayout llExternalProviders,
        TextView tvDontShopExp, TextView tvForgotPwd, TextView tvNotAMember, TextView tvOrLoginWith,
        TextView tvSkip) {
        // The local field count tells the base class how many observable fields to track; it can
        // be zero when nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.bSignUp = bSignUp;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnSignIn = btnSignIn;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivMallMapp = ivMallMapp;
        this.llExternalProviders = llExternalProviders;
        this.tvDontShopExp = tvDontShopExp;
        this.tvForgotPwd = tvForgotPwd;
        this.tvNotAMember = tvNotAMember;
        this.tvOrLoginWith = tvOrLoginWith;
        this.tvSkip = tvSkip;
    }
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragmentBinding bind(@NonNull View view) {
        // Expects a view inflated from the login layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the login layout under root, attaching only when attachToRoot is true; root may
        // be null when nothing is attached.
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the layout gets no parent-derived layout params and comes back
        // unattached.
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding is looked up by the login layout id.
        return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
    }
}
