package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.R;

/**
 * Binding for the choose_designated_safe_area_dialog_fragment layout; each field is the view with the matching id.
 */
public abstract class ChooseDesignatedSafeAreaDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Button btnChooseNearest;

  /**
   * Parameter order must follow the implementation's slots: progress 1, list 2, button 3. Both
   * sides change together.
   */
  protected ChooseDesignatedSafeAreaDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, RecyclerView rvList, Button btnChooseNearest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.rvList = rvList;
    this.btnChooseNearest = btnChooseNearest;
  }

  /**
   * Uses the default binding component. With attachToRoot true the view is added to root, and root
   * supplies layout params when given.
   */
  @NonNull
  public static ChooseDesignatedSafeAreaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only adds an explicit component; otherwise it is the same call as the three-argument form.
   */
  @NonNull
  @Deprecated
  public static ChooseDesignatedSafeAreaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseDesignatedSafeAreaDialogFragmentBinding>inflateInternal(inflater, R.layout.choose_designated_safe_area_dialog_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach; the caller places the view.
   */
  @NonNull
  public static ChooseDesignatedSafeAreaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ChooseDesignatedSafeAreaDialogFragmentBinding>inflateInternal(inflater, R.layout.choose_designated_safe_area_dialog_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a choose_designated_safe_area_dialog_fragment inflation, because the
   * cast depends on that layout id.
   */
  public static ChooseDesignatedSafeAreaDialogFragmentBinding bind(@NonNull View view) {
    return (ChooseDesignatedSafeAreaDialogFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.choose_designated_safe_area_dialog_fragment);
  }
}
