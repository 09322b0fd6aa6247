package com.calvitia.fifaqatarnavigate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.fifaqatarnavigate.R;

/**
 * Binding for the activity_login layout: the logos, texts, account list and progress overlay.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fifaFooter;

  @NonNull
  public final ImageView fifaLogo;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RecyclerView loginTypes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView selectTeam;

  @NonNull
  public final TextView welcomeText;

  /**
   * Each view is assigned once here from the inflated layout. The fields are final and marked
   * NonNull.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fifaFooter, ImageView fifaLogo, Guideline guideline1, Guideline guideline4,
      RecyclerView loginTypes, ProgressBar progressBar, LinearLayout progressContainer,
      TextView progressText, TextView selectTeam, TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifaFooter = fifaFooter;
    this.fifaLogo = fifaLogo;
    this.guideline1 = guideline1;
    this.guideline4 = guideline4;
    this.loginTypes = loginTypes;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressText = progressText;
    this.selectTeam = selectTeam;
    this.welcomeText = welcomeText;
  }

  /**
   * Uses the default binding component. Only the deprecated overload lets a caller pick a
   * different component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, using the default binding component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from R.layout.activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
