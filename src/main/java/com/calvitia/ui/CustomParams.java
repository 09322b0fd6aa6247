/*
 * Collects UI feature flags on top of CustomMapParams through a chained builder. newBuilder makes
 * a fresh params object and wraps it. Each setter writes one field and returns the builder, and
 * build() applies the map params through the parent before copying the UI flags into the static
 * UiParams, where the UI reads them. Until build() is called, the setters have no effect on
 * UiParams. The defaults are true for tag UI, search bar, entity selection view and itinerary, and
 * false for the property list and building info flags.
 */
package com.calvitia.ui;

import com.calvitia.map.views.CustomMapParams;
import com.calvitia.ui.map.UiParams;

public class CustomParams extends CustomMapParams {
  boolean enableTagUI= true;
  boolean enableSearchBar= true;
  boolean enableEntitySelectionView= true;
  boolean enableItinerary= true;

  boolean enablePropertyListSelection = false;
  boolean showPropertyListOnMapLaunch = false;
  boolean enableBuildingInfo = false;


  /**
   * The builder is created with a raw type, and the wildcard return type lets callers chain
   * setters without naming the type parameters.
   */
  public static CustomParamsBuilder<? extends CustomParams, ? extends CustomParamsBuilder> newBuilder() {
    CustomParams customParams = new CustomParams();
    return new CustomParamsBuilder(customParams);
  }

  /**
   * U is the params type being filled and B is the concrete builder type. This lets a subclass
   * builder's setters return the subclass, so chains keep access to its extra methods.
   */
  public static class CustomParamsBuilder<U extends CustomParams, B extends CustomParamsBuilder<U, B>>
                                         extends CustomMapParams.CustomMapParamsBuilder<U, B> {

    private final U customParams;

    CustomParamsBuilder(U customParamsInst) {
      super(customParamsInst);
      customParams = customParamsInst;
    }

    public B setEnableTagUI(boolean enableTagUI) {
      customParams.enableTagUI = enableTagUI;
      // The unchecked cast holds only when a subclass declares B as its own builder type, as this
      // class does.
      return (B) this;
    }

    public B setEnableSearchBar(boolean enableSearchBar) {
      customParams.enableSearchBar = enableSearchBar;
      return (B) this;
    }

    public B setEnableEntitySelectionView(boolean enableEntitySelectionView) {
      customParams.enableEntitySelectionView = enableEntitySelectionView;
      return (B) this;
    }

    public B setEnableItinerary(boolean enableItinerary) {
      customParams.enableItinerary = enableItinerary;
      return (B) this;
    }

    public B setEnablePropertyListSelection(boolean enablePropertyListSelection) {
      customParams.enablePropertyListSelection = enablePropertyListSelection;
      return (B) this;
    }

    public B setShowPropertyListOnMapLaunch(boolean showPropertyListOnMapLaunch) {
      customParams.showPropertyListOnMapLaunch = showPropertyListOnMapLaunch;
      return (B) this;
    }
    public B setEnableBuildingInfo(boolean enableBuildingInfo) {
      customParams.enableBuildingInfo = enableBuildingInfo;
      return (B) this;
    }

    @Override
    public void build() {

      // The parent build runs first, so the map-level params are applied before the UI flags.
      super.build();

      UiParams.enableTagUI.set(customParams.enableTagUI);
      UiParams.enableSearchBar.set(customParams.enableSearchBar);
      UiParams.enableEntitySelectionView.set(customParams.enableEntitySelectionView);
      UiParams.enableItinerary.set(customParams.enableItinerary);
      UiParams.enablePropertyListSelection.set(customParams.enablePropertyListSelection);
      // showPropertyListOnMapLaunch is assigned directly as a static field, while the other flags
      // go through set.
      UiParams.showPropertyListOnMapLaunch = customParams.showPropertyListOnMapLaunch;
    }
  }
}
