/*
 * Gives typed access to the views of the entity_detail_fragment layout, including the binding
 * object of one included layout, so callers need no findViewById lookups. The static inflate and
 * bind factories hand the work to ViewDataBinding, which builds the concrete subclass, maps each
 * view into its slot and passes the views up to the protected constructor. Each field is final and
 * is set only once, in that constructor, so a binding stays tied to the view tree it was created
 * for.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.calvitia.ui.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public abstract class EntityDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTextView about;

  @NonNull
  public final ConstraintLayout aboutExtrasContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so one call shows or hides that whole block of views.
   */
  @NonNull
  public final Group aboutGroup;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final View aboutTitleSeparator;

  @NonNull
  public final FragmentContainerView alertsFragmentContainer;

  @NonNull
  public final ImageButton btnMinimize;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageButton facebook;

  /**
   * Guidelines are invisible anchors that other views are constrained to; moving one shifts every
   * view constrained to it.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton instagram;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a View; the included
   * layout's own views are reached through its fields.
   */
  @NonNull
  public final LayoutSelectedEntityFragmentWithCoverBinding layoutSelectedEntityFragment;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FragmentContainerView promotionsContainer;

  @NonNull
  public final TextView promotionsTitle;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final Group socialGroup;

  @NonNull
  public final ConstraintLayout socialsContainer;

  @NonNull
  public final TextView socialsTitle;

  /**
   * A Flow is a virtual helper that arranges the views it references into rows; those views stay
   * direct children of the ConstraintLayout rather than children of the Flow.
   */
  @NonNull
  public final Flow tagsContainer;

  @NonNull
  public final Group tagsGroup;

  @NonNull
  public final TextView tagsTitle;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final Group telephoneGroup;

  @NonNull
  public final TextView telephoneTitle;

  @NonNull
  public final ImageButton twitter;

  @NonNull
  public final TextView website;

  @NonNull
  public final Group websiteGroup;

  @NonNull
  public final TextView websiteTitle;

  @NonNull
  public final TextView workingHours;

  @NonNull
  public final Group workingHoursGroup;

  @NonNull
  public final TextView workingHoursTitle;

  /**
   * Parameters arrive in alphabetical order by field name, and the subclass passes its view array
   * slots in exactly this order, so adding or reordering a view means changing both places
   * together; _localFieldCount tells the base class how many observable fields to track.
   */
  protected EntityDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTextView about, ConstraintLayout aboutExtrasContainer, Group aboutGroup,
      TextView aboutTitle, View aboutTitleSeparator, FragmentContainerView alertsFragmentContainer,
      ImageButton btnMinimize, ImageButton expandCollapse, TextView expandableText, ImageButton facebook,
      Guideline guidelineEnd, Guideline guidelineStart, ImageButton instagram,
      LayoutSelectedEntityFragmentWithCoverBinding layoutSelectedEntityFragment,
      NestedScrollView nestedScrollView, FragmentContainerView promotionsContainer,
      TextView promotionsTitle, View separator1, View separator2, View separator3, Group socialGroup,
      ConstraintLayout socialsContainer, TextView socialsTitle, Flow tagsContainer, Group tagsGroup,
      TextView tagsTitle, TextView telephone, Group telephoneGroup, TextView telephoneTitle,
      ImageButton twitter, TextView website, Group websiteGroup, TextView websiteTitle,
      TextView workingHours, Group workingHoursGroup, TextView workingHoursTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.aboutExtrasContainer = aboutExtrasContainer;
    this.aboutGroup = aboutGroup;
    this.aboutTitle = aboutTitle;
    this.aboutTitleSeparator = aboutTitleSeparator;
    this.alertsFragmentContainer = alertsFragmentContainer;
    this.btnMinimize = btnMinimize;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.facebook = facebook;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.instagram = instagram;
    this.layoutSelectedEntityFragment = layoutSelectedEntityFragment;
    this.nestedScrollView = nestedScrollView;
    this.promotionsContainer = promotionsContainer;
    this.promotionsTitle = promotionsTitle;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.socialGroup = socialGroup;
    this.socialsContainer = socialsContainer;
    this.socialsTitle = socialsTitle;
    this.tagsContainer = tagsContainer;
    this.tagsGroup = tagsGroup;
    this.tagsTitle = tagsTitle;
    this.telephone = telephone;
    this.telephoneGroup = telephoneGroup;
    this.telephoneTitle = telephoneTitle;
    this.twitter = twitter;
    this.website = website;
    this.websiteGroup = websiteGroup;
    this.websiteTitle = websiteTitle;
    this.workingHours = workingHours;
    this.workingHoursGroup = workingHoursGroup;
    this.workingHoursTitle = workingHoursTitle;
  }

  /**
   * Inflates the layout and, when attachToRoot is true, adds it to root; a non-null root also
   * supplies the LayoutParams for the inflated root view.
   */
  @NonNull
  public static EntityDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's resource id to inflateInternal, which inflates the views and builds the
   * binding around them.
   */
  @NonNull
  @Deprecated
  public static EntityDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EntityDetailFragmentBinding>inflateInternal(inflater, R.layout.entity_detail_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view's layout attributes are not turned into LayoutParams until the
   * caller attaches the view to a container.
   */
  @NonNull
  public static EntityDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntityDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached.
    return ViewDataBinding.<EntityDetailFragmentBinding>inflateInternal(inflater, R.layout.entity_detail_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from entity_detail_fragment; the view should be that
   * layout's root.
   */
  public static EntityDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EntityDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for this layout id, so the cast holds only when the
    // view came from this layout.
    return (EntityDetailFragmentBinding)bind(component, view, R.layout.entity_detail_fragment);
  }
}
