/*
 * Declares a typed holder for the profile screen layout: one final field for each view with an id,
 * plus two bindable variables, a keep-edit flag and a ProfileViewModel. The constructor only
 * stores the view references it is handed, and the abstract setters leave dirty tracking and
 * rebinding to a subclass. Every static inflate and bind helper resolves to
 * R.layout.profile_fragment. The short forms pass DataBindingUtil's default component to the
 * deprecated forms that take a component explicitly.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.profile.ProfileViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button bProfileDone;

  @NonNull
  public final Button bProfileFavoriteMalls;

  @NonNull
  public final Button bProfileFavoriteStores;

  @NonNull
  public final TextInputLayout etProfileBio;

  @NonNull
  public final EditText etProfileEmail;

  @NonNull
  public final EditText etProfileName;

  @NonNull
  public final EditText etProfilePhone;

  @NonNull
  public final EditText etProfileSurname;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final LinearLayout llProfileImageContainer;

  @NonNull
  public final Guideline marginBottom;

  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final Guideline marginTop;

  @NonNull
  public final TextView noConnectionSign;

  @NonNull
  public final ProgressBar pbProfileLoading;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvProfileUpload;

  @NonNull
  public final CountryCodePicker vProfileCountryCode;

  /**
   * Backing value for the keepEditData variable; getKeepEditData returns it and the subclass
   * setter writes it.
   */
  @Bindable
  protected boolean mKeepEditData;

  /**
   * Backing value for the viewModel variable; it may be null until a view model is set, so readers
   * must check it.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * _localFieldCount is how many observed slots the subclass will register. Each view argument is
   * stored exactly as passed, with no null check, so callers must supply them in the order of this
   * parameter list.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bProfileDone, Button bProfileFavoriteMalls, Button bProfileFavoriteStores,
      TextInputLayout etProfileBio, EditText etProfileEmail, EditText etProfileName,
      EditText etProfilePhone, EditText etProfileSurname, ImageView ivProfileImage,
      LinearLayout llProfileImageContainer, Guideline marginBottom, Guideline marginEnd,
      Guideline marginStart, Guideline marginTop, TextView noConnectionSign,
      ProgressBar pbProfileLoading, Space topSpace, TextView tvProfileUpload,
      CountryCodePicker vProfileCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bProfileDone = bProfileDone;
    this.bProfileFavoriteMalls = bProfileFavoriteMalls;
    this.bProfileFavoriteStores = bProfileFavoriteStores;
    this.etProfileBio = etProfileBio;
    this.etProfileEmail = etProfileEmail;
    this.etProfileName = etProfileName;
    this.etProfilePhone = etProfilePhone;
    this.etProfileSurname = etProfileSurname;
    this.ivProfileImage = ivProfileImage;
    this.llProfileImageContainer = llProfileImageContainer;
    this.marginBottom = marginBottom;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.marginTop = marginTop;
    this.noConnectionSign = noConnectionSign;
    this.pbProfileLoading = pbProfileLoading;
    this.topSpace = topSpace;
    this.tvProfileUpload = tvProfileUpload;
    this.vProfileCountryCode = vProfileCountryCode;
  }

  /**
   * Left to the subclass, which decides whether setting the flag marks anything for rebinding.
   */
  public abstract void setKeepEditData(boolean keepEditData);

  public boolean getKeepEditData() {
    return mKeepEditData;
  }

  /**
   * Left to the subclass, which stores the model and schedules the views to be refilled from it.
   */
  public abstract void setViewModel(ProfileViewModel viewModel);

  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component so callers need not supply one; attachToRoot decides whether the
   * inflated view is added to root.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so layout parameters on the XML root are not applied
   * until the caller adds the view to a parent.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from profile_fragment instead of inflating a new one.
   */
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the returned binding is typed to this class
    // through the generic argument.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from profile_fragment, since the layout id is passed
    // alongside it.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
