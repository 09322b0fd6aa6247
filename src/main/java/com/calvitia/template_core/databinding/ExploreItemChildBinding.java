package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Binding for the explore_item_child layout; each field is the view with the matching id.
 */
public abstract class ExploreItemChildBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor from the view with the matching id.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout clExploreItemContainer;

  @NonNull
  public final ImageView exploreItemLogo;

  @NonNull
  public final TextView exploreItemTitle;

  /**
   * The views must arrive in this order. Each parameter has a different type, so a wrong order
   * fails the cast in the subclass rather than binding silently.
   */
  protected ExploreItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAction, ConstraintLayout clExploreItemContainer, ImageView exploreItemLogo, TextView exploreItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.clExploreItemContainer = clExploreItemContainer;
    this.exploreItemLogo = exploreItemLogo;
    this.exploreItemTitle = exploreItemTitle;
  }

  @NonNull
  public static ExploreItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload lets a caller pass its own binding component in place of the default one.
    return ViewDataBinding.<ExploreItemChildBinding>inflateInternal(inflater, R.layout.explore_item_child, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams until the view is attached.
    return ViewDataBinding.<ExploreItemChildBinding>inflateInternal(inflater, R.layout.explore_item_child, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from explore_item_child.
   */
  public static ExploreItemChildBinding bind(@NonNull View view) {
    return (ExploreItemChildBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.explore_item_child);
  }
}
