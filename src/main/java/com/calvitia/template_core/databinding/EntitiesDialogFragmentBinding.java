package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.R;

/**
 * Binding for the entities_dialog_fragment layout; each field is the view with the matching id.
 */
public abstract class EntitiesDialogFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor from the views found by id.
   */
  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView noItemsMessage;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The parameter order must match the order the subclass passes the views. tvHeading and
   * noItemsMessage are both TextViews, so swapping them compiles but binds the wrong views.
   */
  protected EntitiesDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHeading, Button btnClose, ProgressBar progress, TextView noItemsMessage, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeading = tvHeading;
    this.btnClose = btnClose;
    this.progress = progress;
    this.noItemsMessage = noItemsMessage;
    this.recyclerview = recyclerview;
  }

  /**
   * When attachToRoot is true the view is added to root; when false, root only supplies layout
   * params.
   */
  @NonNull
  public static EntitiesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload lets a caller pass its own binding component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static EntitiesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EntitiesDialogFragmentBinding>inflateInternal(inflater, R.layout.entities_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EntitiesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EntitiesDialogFragmentBinding>inflateInternal(inflater, R.layout.entities_dialog_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from entities_dialog_fragment.
   */
  public static EntitiesDialogFragmentBinding bind(@NonNull View view) {
    return (EntitiesDialogFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.entities_dialog_fragment);
  }
}
