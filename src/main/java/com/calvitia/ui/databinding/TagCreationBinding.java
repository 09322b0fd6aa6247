package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Holds the views of the tag_creation layout. Each field is set once in the constructor and is
 * never reassigned.
 */
public abstract class TagCreationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  protected TagCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnSave,
      EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etName = etName;
  }

  /**
   * Uses the default binding component, so callers need not pass one. With attachToRoot false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static TagCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagCreationBinding>inflateInternal(inflater, R.layout.tag_creation, root, attachToRoot, component);
  }

  @NonNull
  public static TagCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TagCreationBinding>inflateInternal(inflater, R.layout.tag_creation, null, false, component);
  }

  /**
   * The view must be the root of a tag_creation layout.
   */
  public static TagCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagCreationBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagCreationBinding)bind(component, view, R.layout.tag_creation);
  }
}
