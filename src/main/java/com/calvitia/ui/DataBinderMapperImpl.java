/*
 * Maps Android layout resource ids and view tags to binding classes for the layouts of this UI
 * package, under the androidx data binding DataBinderMapper contract. A layout id is first turned
 * into a small internal number by INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * number, checks that the view's tag is the expected string for that layout, and constructs the
 * matching binding. getLayoutId goes the other way, from a tag string back to a resource id, and
 * convertBrIdToString turns a binding variable id into its name. collectDependencies hands back
 * two further mappers, one from the androidx base adapters library and one from the
 * com.calvitia.map package. Every lookup table is static, filled once during class initialization,
 * and only read afterwards by the lookup methods.
 */
package com.calvitia.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.databinding.ArbitraryLocationFragmentBindingImpl;
import com.calvitia.ui.databinding.ChooseEntityInABuildingDialogFragmentBindingImpl;
import com.calvitia.ui.databinding.EmptyViewSdkUiLayoutBindingImpl;
import com.calvitia.ui.databinding.EntityDetailFragmentBindingImpl;
import com.calvitia.ui.databinding.FloorChooserDialogBindingImpl;
import com.calvitia.ui.databinding.FloorChooserOptionItemBindingImpl;
import com.calvitia.ui.databinding.FragmentDeleteDataBindingImpl;
import com.calvitia.ui.databinding.ItemViewAlertsMapBindingImpl;
import com.calvitia.ui.databinding.LayoutFloatingPopupBindingImpl;
import com.calvitia.ui.databinding.LayoutFloorChangerBindingImpl;
import com.calvitia.ui.databinding.LayoutMapThemesPopupBindingImpl;
import com.calvitia.ui.databinding.LayoutSelectedEntityFragmentBindingImpl;
import com.calvitia.ui.databinding.LayoutSelectedEntityFragmentWithCoverBindingImpl;
import com.calvitia.ui.databinding.LayoutViewAlertsBindingImpl;
import com.calvitia.ui.databinding.LocationChooserDialogBindingImpl;
import com.calvitia.ui.databinding.LocationChooserOptionItemBindingImpl;
import com.calvitia.ui.databinding.MapBuildingInfoFragmentBindingImpl;
import com.calvitia.ui.databinding.MapFloorSelectorItemBindingImpl;
import com.calvitia.ui.databinding.MapFragmentBindingImpl;
import com.calvitia.ui.databinding.MapItineraryDecorationItemBindingImpl;
import com.calvitia.ui.databinding.MapItineraryDestinationItemBindingImpl;
import com.calvitia.ui.databinding.MapItineraryFragmentBindingImpl;
import com.calvitia.ui.databinding.MapOverlayDetailFragmentBindingImpl;
import com.calvitia.ui.databinding.MapPositioningUnavailableDialogBindingImpl;
import com.calvitia.ui.databinding.MapPropertyInfoFragmentBindingImpl;
import com.calvitia.ui.databinding.MapRouteOptionsFragmentBindingImpl;
import com.calvitia.ui.databinding.MapRoutePreviewBottomFragmentBindingImpl;
import com.calvitia.ui.databinding.MapRoutePreviewFragmentBindingImpl;
import com.calvitia.ui.databinding.MapSelectedUnknownFragmentBindingImpl;
import com.calvitia.ui.databinding.MapTopNotificationFragmentBindingImpl;
import com.calvitia.ui.databinding.MapWayfindingFragmentBindingImpl;
import com.calvitia.ui.databinding.CalvitiaMapActivityBindingImpl;
import com.calvitia.ui.databinding.CalvitiaNotifyDialogFragmentBindingImpl;
import com.calvitia.ui.databinding.CalvitiaNotifyDialogFragmentNewBindingImpl;
import com.calvitia.ui.databinding.MultiLocationsSearchableDialogFragmentBindingImpl;
import com.calvitia.ui.databinding.NavigationModeBottomFragmentBindingImpl;
import com.calvitia.ui.databinding.NavigationModeFragmentBindingImpl;
import com.calvitia.ui.databinding.NavigationModeTopFragmentBindingImpl;
import com.calvitia.ui.databinding.RouteElementBindingImpl;
import com.calvitia.ui.databinding.RoutePreviewTopFragmentBindingImpl;
import com.calvitia.ui.databinding.RoutePreviewTopFragmentItemViewBindingImpl;
import com.calvitia.ui.databinding.SearchDialogFragmentBindingImpl;
import com.calvitia.ui.databinding.SearchEntityMultiLocationsItemviewBindingImpl;
import com.calvitia.ui.databinding.SearchFragmentUiBindingImpl;
import com.calvitia.ui.databinding.SearchResultItemHeaderViewBindingImpl;
import com.calvitia.ui.databinding.SearchResultItemViewBindingImpl;
import com.calvitia.ui.databinding.SearchResultSampleItemHeaderViewBindingImpl;
import com.calvitia.ui.databinding.SearchResultSampleRecentOrPopularItemViewBindingImpl;
import com.calvitia.ui.databinding.SearchablesFragmentBindingImpl;
import com.calvitia.ui.databinding.SearchablesItemBindingImpl;
import com.calvitia.ui.databinding.SearchablesItemChildBindingImpl;
import com.calvitia.ui.databinding.SearchablesItemGroupWithChildrenBindingImpl;
import com.calvitia.ui.databinding.SearchablesItemGroupWithoutChildrenBindingImpl;
import com.calvitia.ui.databinding.StepsDetailsElementBindingImpl;
import com.calvitia.ui.databinding.StepsFragmentBindingImpl;
import com.calvitia.ui.databinding.StepsHeaderElementBindingImpl;
import com.calvitia.ui.databinding.TagContainerBindingImpl;
import com.calvitia.ui.databinding.TagCreationBindingImpl;
import com.calvitia.ui.databinding.TagDetailFragmentBindingImpl;
import com.calvitia.ui.databinding.TagItemViewBindingImpl;
import com.calvitia.ui.databinding.TagsListFragmentBindingImpl;
import com.calvitia.ui.databinding.TimerConfirmationFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here has to appear in four places that must stay in step: a LAYOUT_
 * constant, a put in the static block, a case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Leaving out the put or the case makes the layout resolve to a null binding.
 * Leaving out the tag entry makes getLayoutId return 0 for a tag that getDataBinder would accept.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers run from 1 to 62 with no gaps. 0 is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "not one of this mapper's layouts".
   */
  private static final int LAYOUT_ARBITRARYLOCATIONFRAGMENT = 1;

  private static final int LAYOUT_CHOOSEENTITYINABUILDINGDIALOGFRAGMENT = 2;

  /**
   * Value 3 is one of only two internal numbers, with LAYOUT_LAYOUTFLOORCHANGER at 10, that also
   * have a case in the View[] overload of getDataBinder.
   */
  private static final int LAYOUT_EMPTYVIEWSDKUILAYOUT = 3;

  private static final int LAYOUT_ENTITYDETAILFRAGMENT = 4;

  private static final int LAYOUT_FLOORCHOOSERDIALOG = 5;

  private static final int LAYOUT_FLOORCHOOSEROPTIONITEM = 6;

  private static final int LAYOUT_FRAGMENTDELETEDATA = 7;

  private static final int LAYOUT_ITEMVIEWALERTSMAP = 8;

  private static final int LAYOUT_LAYOUTFLOATINGPOPUP = 9;

  /**
   * Value 10 is the other layout bound through both getDataBinder overloads. Both its cases build
   * the binding from a View array.
   */
  private static final int LAYOUT_LAYOUTFLOORCHANGER = 10;

  private static final int LAYOUT_LAYOUTMAPTHEMESPOPUP = 11;

  private static final int LAYOUT_LAYOUTSELECTEDENTITYFRAGMENT = 12;

  private static final int LAYOUT_LAYOUTSELECTEDENTITYFRAGMENTWITHCOVER = 13;

  private static final int LAYOUT_LAYOUTVIEWALERTS = 14;

  private static final int LAYOUT_LOCATIONCHOOSERDIALOG = 15;

  private static final int LAYOUT_LOCATIONCHOOSEROPTIONITEM = 16;

  private static final int LAYOUT_MAPBUILDINGINFOFRAGMENT = 17;

  private static final int LAYOUT_MAPFLOORSELECTORITEM = 18;

  private static final int LAYOUT_MAPFRAGMENT = 19;

  private static final int LAYOUT_MAPITINERARYDECORATIONITEM = 20;

  private static final int LAYOUT_MAPITINERARYDESTINATIONITEM = 21;

  private static final int LAYOUT_MAPITINERARYFRAGMENT = 22;

  private static final int LAYOUT_MAPOVERLAYDETAILFRAGMENT = 23;

  private static final int LAYOUT_MAPPOSITIONINGUNAVAILABLEDIALOG = 24;

  private static final int LAYOUT_MAPPROPERTYINFOFRAGMENT = 25;

  private static final int LAYOUT_MAPROUTEOPTIONSFRAGMENT = 26;

  private static final int LAYOUT_MAPROUTEPREVIEWBOTTOMFRAGMENT = 27;

  private static final int LAYOUT_MAPROUTEPREVIEWFRAGMENT = 28;

  private static final int LAYOUT_MAPSELECTEDUNKNOWNFRAGMENT = 29;

  private static final int LAYOUT_MAPTOPNOTIFICATIONFRAGMENT = 30;

  private static final int LAYOUT_MAPWAYFINDINGFRAGMENT = 31;

  /**
   * This constant and the two after it are paired with the calvitia_map_activity and
   * calvitia_notify_dialog_fragment layouts in the static block and the switch. The lookup goes by
   * the values 32 to 34, not by the constant names.
   */
  private static final int LAYOUT_MAPSTEDMAPACTIVITY = 32;

  private static final int LAYOUT_MAPSTEDNOTIFYDIALOGFRAGMENT = 33;

  private static final int LAYOUT_MAPSTEDNOTIFYDIALOGFRAGMENTNEW = 34;

  private static final int LAYOUT_MULTILOCATIONSSEARCHABLEDIALOGFRAGMENT = 35;

  private static final int LAYOUT_NAVIGATIONMODEBOTTOMFRAGMENT = 36;

  private static final int LAYOUT_NAVIGATIONMODEFRAGMENT = 37;

  private static final int LAYOUT_NAVIGATIONMODETOPFRAGMENT = 38;

  private static final int LAYOUT_ROUTEELEMENT = 39;

  private static final int LAYOUT_ROUTEPREVIEWTOPFRAGMENT = 40;

  private static final int LAYOUT_ROUTEPREVIEWTOPFRAGMENTITEMVIEW = 41;

  private static final int LAYOUT_SEARCHDIALOGFRAGMENT = 42;

  private static final int LAYOUT_SEARCHENTITYMULTILOCATIONSITEMVIEW = 43;

  private static final int LAYOUT_SEARCHFRAGMENTUI = 44;

  private static final int LAYOUT_SEARCHRESULTITEMHEADERVIEW = 45;

  private static final int LAYOUT_SEARCHRESULTITEMVIEW = 46;

  private static final int LAYOUT_SEARCHRESULTSAMPLEITEMHEADERVIEW = 47;

  private static final int LAYOUT_SEARCHRESULTSAMPLERECENTORPOPULARITEMVIEW = 48;

  private static final int LAYOUT_SEARCHABLESFRAGMENT = 49;

  private static final int LAYOUT_SEARCHABLESITEM = 50;

  private static final int LAYOUT_SEARCHABLESITEMCHILD = 51;

  private static final int LAYOUT_SEARCHABLESITEMGROUPWITHCHILDREN = 52;

  private static final int LAYOUT_SEARCHABLESITEMGROUPWITHOUTCHILDREN = 53;

  private static final int LAYOUT_STEPSDETAILSELEMENT = 54;

  private static final int LAYOUT_STEPSFRAGMENT = 55;

  private static final int LAYOUT_STEPSHEADERELEMENT = 56;

  private static final int LAYOUT_TAGCONTAINER = 57;

  private static final int LAYOUT_TAGCREATION = 58;

  private static final int LAYOUT_TAGDETAILFRAGMENT = 59;

  private static final int LAYOUT_TAGITEMVIEW = 60;

  private static final int LAYOUT_TAGSLISTFRAGMENT = 61;

  /**
   * 62 is both the highest internal number and the count of layouts. It is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to the tag map in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TIMERCONFIRMATIONFRAGMENT = 62;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants. A SparseIntArray keeps both
   * keys and values as plain ints, with no boxing, and after the static block below it is only
   * read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted and binary-searches them. A resource id put twice would silently replace its earlier
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arbitrary_location_fragment, LAYOUT_ARBITRARYLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_entity_in_a_building_dialog_fragment, LAYOUT_CHOOSEENTITYINABUILDINGDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_sdk_ui_layout, LAYOUT_EMPTYVIEWSDKUILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.entity_detail_fragment, LAYOUT_ENTITYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floor_chooser_dialog, LAYOUT_FLOORCHOOSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floor_chooser_option_item, LAYOUT_FLOORCHOOSEROPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_data, LAYOUT_FRAGMENTDELETEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_alerts_map, LAYOUT_ITEMVIEWALERTSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_popup, LAYOUT_LAYOUTFLOATINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floor_changer, LAYOUT_LAYOUTFLOORCHANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_themes_popup, LAYOUT_LAYOUTMAPTHEMESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_entity_fragment, LAYOUT_LAYOUTSELECTEDENTITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_entity_fragment_with_cover, LAYOUT_LAYOUTSELECTEDENTITYFRAGMENTWITHCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_alerts, LAYOUT_LAYOUTVIEWALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_chooser_dialog, LAYOUT_LOCATIONCHOOSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_chooser_option_item, LAYOUT_LOCATIONCHOOSEROPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_building_info_fragment, LAYOUT_MAPBUILDINGINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_floor_selector_item, LAYOUT_MAPFLOORSELECTORITEM);
    // Example: a call with R.layout.map_fragment finds 19 here and reaches case LAYOUT_MAPFRAGMENT
    // in getDataBinder. If the view's tag is "layout/map_fragment_0", that call yields a
    // MapFragmentBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_fragment, LAYOUT_MAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_itinerary_decoration_item, LAYOUT_MAPITINERARYDECORATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_itinerary_destination_item, LAYOUT_MAPITINERARYDESTINATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_itinerary_fragment, LAYOUT_MAPITINERARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_overlay_detail_fragment, LAYOUT_MAPOVERLAYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_positioning_unavailable_dialog, LAYOUT_MAPPOSITIONINGUNAVAILABLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_property_info_fragment, LAYOUT_MAPPROPERTYINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_route_options_fragment, LAYOUT_MAPROUTEOPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_route_preview_bottom_fragment, LAYOUT_MAPROUTEPREVIEWBOTTOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_route_preview_fragment, LAYOUT_MAPROUTEPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_selected_unknown_fragment, LAYOUT_MAPSELECTEDUNKNOWNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_top_notification_fragment, LAYOUT_MAPTOPNOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_wayfinding_fragment, LAYOUT_MAPWAYFINDINGFRAGMENT);
    // The three calvitia_* resource ids are mapped to the LAYOUT_MAPSTED* constants 32, 33 and 34.
    // Their switch cases are therefore found under those constant names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calvitia_map_activity, LAYOUT_MAPSTEDMAPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calvitia_notify_dialog_fragment, LAYOUT_MAPSTEDNOTIFYDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calvitia_notify_dialog_fragment_new, LAYOUT_MAPSTEDNOTIFYDIALOGFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_locations_searchable_dialog_fragment, LAYOUT_MULTILOCATIONSSEARCHABLEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_mode_bottom_fragment, LAYOUT_NAVIGATIONMODEBOTTOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_mode_fragment, LAYOUT_NAVIGATIONMODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_mode_top_fragment, LAYOUT_NAVIGATIONMODETOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_element, LAYOUT_ROUTEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_preview_top_fragment, LAYOUT_ROUTEPREVIEWTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_preview_top_fragment_item_view, LAYOUT_ROUTEPREVIEWTOPFRAGMENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_dialog_fragment, LAYOUT_SEARCHDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_entity_multi_locations_itemview, LAYOUT_SEARCHENTITYMULTILOCATIONSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_ui, LAYOUT_SEARCHFRAGMENTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_item_header_view, LAYOUT_SEARCHRESULTITEMHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_item_view, LAYOUT_SEARCHRESULTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_sample_item_header_view, LAYOUT_SEARCHRESULTSAMPLEITEMHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_sample_recent_or_popular_item_view, LAYOUT_SEARCHRESULTSAMPLERECENTORPOPULARITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchables_fragment, LAYOUT_SEARCHABLESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchables_item, LAYOUT_SEARCHABLESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchables_item_child, LAYOUT_SEARCHABLESITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchables_item_group_with_children, LAYOUT_SEARCHABLESITEMGROUPWITHCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchables_item_group_without_children, LAYOUT_SEARCHABLESITEMGROUPWITHOUTCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.steps_details_element, LAYOUT_STEPSDETAILSELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.steps_fragment, LAYOUT_STEPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.steps_header_element, LAYOUT_STEPSHEADERELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_container, LAYOUT_TAGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_creation, LAYOUT_TAGCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_detail_fragment, LAYOUT_TAGDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_item_view, LAYOUT_TAGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tags_list_fragment, LAYOUT_TAGSLISTFRAGMENT);
    // After this last put the table holds 62 entries, one for each constant from 1 to 62.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timer_confirmation_fragment, LAYOUT_TIMERCONFIRMATIONFRAGMENT);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. The steps are resource id to
   * internal number, internal number to a switch case, a tag check, then a constructor call.
   * Returns null when layoutId is not one of the 62 layouts here. Throws RuntimeException when the
   * view has no tag, and IllegalArgumentException when the tag is any other value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, for example a layout owned by another module. The next
    // test sends such ids straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. Views of foreign layouts can
      // therefore be untagged without causing an exception.
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be checked against its expected string, so
      // this is a hard failure rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal string, calling equals on the literal. A tag
      // that is not a String therefore just fails the comparison and reaches the throw, with no
      // ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ARBITRARYLOCATIONFRAGMENT: {
          if ("layout/arbitrary_location_fragment_0".equals(tag)) {
            return new ArbitraryLocationFragmentBindingImpl(component, view);
          }
          // The message carries the received tag, so a wrong tag, such as "layout/map_fragment_0"
          // arriving for arbitrary_location_fragment, shows up directly in the exception text.
          throw new IllegalArgumentException("The tag for arbitrary_location_fragment is invalid. Received: " + tag);
        }
        // Same pattern as the case above. The tag literal is the layout name with a layout/ prefix
        // and an _0 suffix, while the exception message names the bare layout.
        case  LAYOUT_CHOOSEENTITYINABUILDINGDIALOGFRAGMENT: {
          if ("layout/choose_entity_in_a_building_dialog_fragment_0".equals(tag)) {
            return new ChooseEntityInABuildingDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_entity_in_a_building_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEWSDKUILAYOUT: {
          if ("layout/empty_view_sdk_ui_layout_0".equals(tag)) {
            // This layout's binding constructor takes a View array. The single view is wrapped
            // into a one-element array here, so the same constructor serves both getDataBinder
            // overloads.
            return new EmptyViewSdkUiLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for empty_view_sdk_ui_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTITYDETAILFRAGMENT: {
          if ("layout/entity_detail_fragment_0".equals(tag)) {
            // Layouts without a multi-view form pass the view itself, not an array, to their
            // binding constructor.
            return new EntityDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for entity_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOORCHOOSERDIALOG: {
          if ("layout/floor_chooser_dialog_0".equals(tag)) {
            return new FloorChooserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floor_chooser_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOORCHOOSEROPTIONITEM: {
          if ("layout/floor_chooser_option_item_0".equals(tag)) {
            return new FloorChooserOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floor_chooser_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEDATA: {
          if ("layout/fragment_delete_data_0".equals(tag)) {
            return new FragmentDeleteDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALERTSMAP: {
          if ("layout/item_view_alerts_map_0".equals(tag)) {
            return new ItemViewAlertsMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_alerts_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATINGPOPUP: {
          if ("layout/layout_floating_popup_0".equals(tag)) {
            return new LayoutFloatingPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_floating_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOORCHANGER: {
          if ("layout/layout_floor_changer_0".equals(tag)) {
            // As with empty_view_sdk_ui_layout, the binding is built from a View array, here
            // holding only the given view. The form that takes several views is built in the other
            // overload.
            return new LayoutFloorChangerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_floor_changer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAPTHEMESPOPUP: {
          if ("layout/layout_map_themes_popup_0".equals(tag)) {
            return new LayoutMapThemesPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_themes_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTEDENTITYFRAGMENT: {
          if ("layout/layout_selected_entity_fragment_0".equals(tag)) {
            return new LayoutSelectedEntityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_selected_entity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTEDENTITYFRAGMENTWITHCOVER: {
          if ("layout/layout_selected_entity_fragment_with_cover_0".equals(tag)) {
            return new LayoutSelectedEntityFragmentWithCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_selected_entity_fragment_with_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWALERTS: {
          if ("layout/layout_view_alerts_0".equals(tag)) {
            return new LayoutViewAlertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONCHOOSERDIALOG: {
          if ("layout/location_chooser_dialog_0".equals(tag)) {
            return new LocationChooserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_chooser_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONCHOOSEROPTIONITEM: {
          if ("layout/location_chooser_option_item_0".equals(tag)) {
            return new LocationChooserOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_chooser_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPBUILDINGINFOFRAGMENT: {
          if ("layout/map_building_info_fragment_0".equals(tag)) {
            return new MapBuildingInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_building_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPFLOORSELECTORITEM: {
          if ("layout/map_floor_selector_item_0".equals(tag)) {
            return new MapFloorSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_floor_selector_item is invalid. Received: " + tag);
        }
        // This is case 19 from the map_fragment example in the static block. Only the exact tag
        // "layout/map_fragment_0" is accepted.
        case  LAYOUT_MAPFRAGMENT: {
          if ("layout/map_fragment_0".equals(tag)) {
            return new MapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPITINERARYDECORATIONITEM: {
          if ("layout/map_itinerary_decoration_item_0".equals(tag)) {
            return new MapItineraryDecorationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_itinerary_decoration_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPITINERARYDESTINATIONITEM: {
          if ("layout/map_itinerary_destination_item_0".equals(tag)) {
            return new MapItineraryDestinationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_itinerary_destination_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPITINERARYFRAGMENT: {
          if ("layout/map_itinerary_fragment_0".equals(tag)) {
            return new MapItineraryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_itinerary_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPOVERLAYDETAILFRAGMENT: {
          if ("layout/map_overlay_detail_fragment_0".equals(tag)) {
            return new MapOverlayDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_overlay_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPPOSITIONINGUNAVAILABLEDIALOG: {
          if ("layout/map_positioning_unavailable_dialog_0".equals(tag)) {
            return new MapPositioningUnavailableDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_positioning_unavailable_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPPROPERTYINFOFRAGMENT: {
          if ("layout/map_property_info_fragment_0".equals(tag)) {
            return new MapPropertyInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_property_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPROUTEOPTIONSFRAGMENT: {
          if ("layout/map_route_options_fragment_0".equals(tag)) {
            return new MapRouteOptionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_route_options_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPROUTEPREVIEWBOTTOMFRAGMENT: {
          if ("layout/map_route_preview_bottom_fragment_0".equals(tag)) {
            return new MapRoutePreviewBottomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_route_preview_bottom_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPROUTEPREVIEWFRAGMENT: {
          if ("layout/map_route_preview_fragment_0".equals(tag)) {
            return new MapRoutePreviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_route_preview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPSELECTEDUNKNOWNFRAGMENT: {
          if ("layout/map_selected_unknown_fragment_0".equals(tag)) {
            return new MapSelectedUnknownFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_selected_unknown_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPTOPNOTIFICATIONFRAGMENT: {
          if ("layout/map_top_notification_fragment_0".equals(tag)) {
            return new MapTopNotificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_top_notification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPWAYFINDINGFRAGMENT: {
          if ("layout/map_wayfinding_fragment_0".equals(tag)) {
            return new MapWayfindingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_wayfinding_fragment is invalid. Received: " + tag);
        }
        // R.layout.calvitia_map_activity arrives at this case through internal number 32, under a
        // constant whose name differs from the layout's name.
        case  LAYOUT_MAPSTEDMAPACTIVITY: {
          if ("layout/calvitia_map_activity_0".equals(tag)) {
            return new CalvitiaMapActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calvitia_map_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPSTEDNOTIFYDIALOGFRAGMENT: {
          if ("layout/calvitia_notify_dialog_fragment_0".equals(tag)) {
            return new CalvitiaNotifyDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calvitia_notify_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPSTEDNOTIFYDIALOGFRAGMENTNEW: {
          if ("layout/calvitia_notify_dialog_fragment_new_0".equals(tag)) {
            return new CalvitiaNotifyDialogFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calvitia_notify_dialog_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTILOCATIONSSEARCHABLEDIALOGFRAGMENT: {
          if ("layout/multi_locations_searchable_dialog_fragment_0".equals(tag)) {
            return new MultiLocationsSearchableDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_locations_searchable_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMODEBOTTOMFRAGMENT: {
          if ("layout/navigation_mode_bottom_fragment_0".equals(tag)) {
            return new NavigationModeBottomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_mode_bottom_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMODEFRAGMENT: {
          if ("layout/navigation_mode_fragment_0".equals(tag)) {
            return new NavigationModeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_mode_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMODETOPFRAGMENT: {
          if ("layout/navigation_mode_top_fragment_0".equals(tag)) {
            return new NavigationModeTopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_mode_top_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEELEMENT: {
          if ("layout/route_element_0".equals(tag)) {
            return new RouteElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_element is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEPREVIEWTOPFRAGMENT: {
          if ("layout/route_preview_top_fragment_0".equals(tag)) {
            return new RoutePreviewTopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_preview_top_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEPREVIEWTOPFRAGMENTITEMVIEW: {
          if ("layout/route_preview_top_fragment_item_view_0".equals(tag)) {
            return new RoutePreviewTopFragmentItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_preview_top_fragment_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHDIALOGFRAGMENT: {
          if ("layout/search_dialog_fragment_0".equals(tag)) {
            return new SearchDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHENTITYMULTILOCATIONSITEMVIEW: {
          if ("layout/search_entity_multi_locations_itemview_0".equals(tag)) {
            return new SearchEntityMultiLocationsItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_entity_multi_locations_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTUI: {
          if ("layout/search_fragment_ui_0".equals(tag)) {
            return new SearchFragmentUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTITEMHEADERVIEW: {
          if ("layout/search_result_item_header_view_0".equals(tag)) {
            return new SearchResultItemHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_item_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTITEMVIEW: {
          if ("layout/search_result_item_view_0".equals(tag)) {
            return new SearchResultItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTSAMPLEITEMHEADERVIEW: {
          if ("layout/search_result_sample_item_header_view_0".equals(tag)) {
            return new SearchResultSampleItemHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_sample_item_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTSAMPLERECENTORPOPULARITEMVIEW: {
          if ("layout/search_result_sample_recent_or_popular_item_view_0".equals(tag)) {
            return new SearchResultSampleRecentOrPopularItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_sample_recent_or_popular_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHABLESFRAGMENT: {
          if ("layout/searchables_fragment_0".equals(tag)) {
            return new SearchablesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searchables_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHABLESITEM: {
          if ("layout/searchables_item_0".equals(tag)) {
            return new SearchablesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searchables_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHABLESITEMCHILD: {
          if ("layout/searchables_item_child_0".equals(tag)) {
            return new SearchablesItemChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searchables_item_child is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHABLESITEMGROUPWITHCHILDREN: {
          if ("layout/searchables_item_group_with_children_0".equals(tag)) {
            return new SearchablesItemGroupWithChildrenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searchables_item_group_with_children is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHABLESITEMGROUPWITHOUTCHILDREN: {
          if ("layout/searchables_item_group_without_children_0".equals(tag)) {
            return new SearchablesItemGroupWithoutChildrenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searchables_item_group_without_children is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPSDETAILSELEMENT: {
          if ("layout/steps_details_element_0".equals(tag)) {
            return new StepsDetailsElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for steps_details_element is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPSFRAGMENT: {
          if ("layout/steps_fragment_0".equals(tag)) {
            return new StepsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for steps_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPSHEADERELEMENT: {
          if ("layout/steps_header_element_0".equals(tag)) {
            return new StepsHeaderElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for steps_header_element is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGCONTAINER: {
          if ("layout/tag_container_0".equals(tag)) {
            return new TagContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGCREATION: {
          if ("layout/tag_creation_0".equals(tag)) {
            return new TagCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGDETAILFRAGMENT: {
          if ("layout/tag_detail_fragment_0".equals(tag)) {
            return new TagDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGITEMVIEW: {
          if ("layout/tag_item_view_0".equals(tag)) {
            return new TagItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGSLISTFRAGMENT: {
          if ("layout/tags_list_fragment_0".equals(tag)) {
            return new TagsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tags_list_fragment is invalid. Received: " + tag);
        }
        // Case 62 is the last one. A layout added after it needs all four entries listed on the
        // class; missing the put or this case, it would resolve to null.
        case  LAYOUT_TIMERCONFIRMATIONFRAGMENT: {
          if ("layout/timer_confirmation_fragment_0".equals(tag)) {
            return new TimerConfirmationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timer_confirmation_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId maps to 0. Every internal number from 1 to 62 has a case above,
    // and each case either returns a binding or throws.
    return null;
  }

  /**
   * Builds a binding for a layout whose inflation produced several root views, passed together in
   * views. Only empty_view_sdk_ui_layout and layout_floor_changer have cases here, and only the
   * tag on the first view decides whether the layout matches.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup. This guard also keeps the views[0] read
    // below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the remaining views are not checked here.
      final Object tag = views[0].getTag();
      // This check runs for any of the 62 known layouts, not only the two with cases below. A
      // known single-view layout passed here with an untagged first view therefore throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any other known layout finds no case and falls through to the null return. Example:
      // R.layout.map_fragment maps to 19, has no case here, and gives null as long as views[0]
      // carries some tag.
      switch(localizedLayoutId) {
        case  LAYOUT_EMPTYVIEWSDKUILAYOUT: {
          if ("layout/empty_view_sdk_ui_layout_0".equals(tag)) {
            // The whole array goes to the constructor as received, in the caller's order.
            return new EmptyViewSdkUiLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_view_sdk_ui_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOORCHANGER: {
          if ("layout/layout_floor_changer_0".equals(tag)) {
            // Same tag string as the single-view case for internal number 10. A
            // layout_floor_changer inflated either way is recognized by one tag on its first view.
            return new LayoutFloorChangerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_floor_changer is invalid. Received: " + tag);
        }
      }
    }
    // Null means this overload has no multi-view binding for layoutId, whether the id is unknown
    // or belongs to a single-view layout.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: turns a tag string such as
   * "layout/tag_item_view_0" into R.layout.tag_item_view. Returns 0 for a null tag or for any
   * string not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 an unknown tag would. Returning it here skips the map access, so
    // a null call does not trigger InnerLayoutIdLookup's class initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static initializer. The 62-entry map is
    // therefore built only when some caller first asks about a tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null. Unboxing the null returned for a missing
    // key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id from 0 to 8 into its name: 8 gives "viewModel" and 0 gives "_all".
   * SparseArray.get returns null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call runs InnerBrLookup's static initializer, which fills its nine entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding new instances of two other mappers. Nothing is cached in
   * this class between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper comes first, then com.calvitia.map. The list keeps this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Both other mappers share this class's simple name DataBinderMapperImpl, so they are written
    // with fully qualified names instead of imports, which would clash with it.
    result.add(new com.calvitia.map.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested holder: Java class initialization rules build this table on first access to
   * sKeys, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 equals the number of ids, 0 through 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Ids are contiguous from 0 to 8, so convertBrIdToString returns a name for every id in that
      // range and null for every id outside it.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "buildingInfo");
      sKeys.put(3, "distance");
      sKeys.put(4, "distanceTime");
      sKeys.put(5, "listener");
      sKeys.put(6, "navgraph");
      sKeys.put(7, "selectedRoute");
      // This is the last entry, id 8; nothing is stored for 9 or above.
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Maps each full tag string back to its R.layout id, the inverse of the pairs tested in
   * getDataBinder. Like InnerBrLookup, it is built on first access rather than with the outer
   * class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Read only by getLayoutId. This class writes to it only in the static block below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Each key must match the literal in the corresponding getDataBinder case character for
      // character, including the layout/ prefix and the _0 suffix. A differing key makes
      // getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/arbitrary_location_fragment_0", R.layout.arbitrary_location_fragment);
      sKeys.put("layout/choose_entity_in_a_building_dialog_fragment_0", R.layout.choose_entity_in_a_building_dialog_fragment);
      sKeys.put("layout/empty_view_sdk_ui_layout_0", R.layout.empty_view_sdk_ui_layout);
      sKeys.put("layout/entity_detail_fragment_0", R.layout.entity_detail_fragment);
      sKeys.put("layout/floor_chooser_dialog_0", R.layout.floor_chooser_dialog);
      sKeys.put("layout/floor_chooser_option_item_0", R.layout.floor_chooser_option_item);
      sKeys.put("layout/fragment_delete_data_0", R.layout.fragment_delete_data);
      sKeys.put("layout/item_view_alerts_map_0", R.layout.item_view_alerts_map);
      sKeys.put("layout/layout_floating_popup_0", R.layout.layout_floating_popup);
      // layout_floor_changer has a single tag entry even though both getDataBinder overloads bind
      // it, because both check the same string.
      sKeys.put("layout/layout_floor_changer_0", R.layout.layout_floor_changer);
      sKeys.put("layout/layout_map_themes_popup_0", R.layout.layout_map_themes_popup);
      sKeys.put("layout/layout_selected_entity_fragment_0", R.layout.layout_selected_entity_fragment);
      sKeys.put("layout/layout_selected_entity_fragment_with_cover_0", R.layout.layout_selected_entity_fragment_with_cover);
      sKeys.put("layout/layout_view_alerts_0", R.layout.layout_view_alerts);
      sKeys.put("layout/location_chooser_dialog_0", R.layout.location_chooser_dialog);
      sKeys.put("layout/location_chooser_option_item_0", R.layout.location_chooser_option_item);
      sKeys.put("layout/map_building_info_fragment_0", R.layout.map_building_info_fragment);
      sKeys.put("layout/map_floor_selector_item_0", R.layout.map_floor_selector_item);
      sKeys.put("layout/map_fragment_0", R.layout.map_fragment);
      sKeys.put("layout/map_itinerary_decoration_item_0", R.layout.map_itinerary_decoration_item);
      sKeys.put("layout/map_itinerary_destination_item_0", R.layout.map_itinerary_destination_item);
      sKeys.put("layout/map_itinerary_fragment_0", R.layout.map_itinerary_fragment);
      sKeys.put("layout/map_overlay_detail_fragment_0", R.layout.map_overlay_detail_fragment);
      sKeys.put("layout/map_positioning_unavailable_dialog_0", R.layout.map_positioning_unavailable_dialog);
      sKeys.put("layout/map_property_info_fragment_0", R.layout.map_property_info_fragment);
      sKeys.put("layout/map_route_options_fragment_0", R.layout.map_route_options_fragment);
      sKeys.put("layout/map_route_preview_bottom_fragment_0", R.layout.map_route_preview_bottom_fragment);
      sKeys.put("layout/map_route_preview_fragment_0", R.layout.map_route_preview_fragment);
      sKeys.put("layout/map_selected_unknown_fragment_0", R.layout.map_selected_unknown_fragment);
      sKeys.put("layout/map_top_notification_fragment_0", R.layout.map_top_notification_fragment);
      sKeys.put("layout/map_wayfinding_fragment_0", R.layout.map_wayfinding_fragment);
      // These three keys lead to the resource ids that the outer static block maps to internal
      // numbers 32 to 34.
      sKeys.put("layout/calvitia_map_activity_0", R.layout.calvitia_map_activity);
      sKeys.put("layout/calvitia_notify_dialog_fragment_0", R.layout.calvitia_notify_dialog_fragment);
      sKeys.put("layout/calvitia_notify_dialog_fragment_new_0", R.layout.calvitia_notify_dialog_fragment_new);
      sKeys.put("layout/multi_locations_searchable_dialog_fragment_0", R.layout.multi_locations_searchable_dialog_fragment);
      sKeys.put("layout/navigation_mode_bottom_fragment_0", R.layout.navigation_mode_bottom_fragment);
      sKeys.put("layout/navigation_mode_fragment_0", R.layout.navigation_mode_fragment);
      sKeys.put("layout/navigation_mode_top_fragment_0", R.layout.navigation_mode_top_fragment);
      sKeys.put("layout/route_element_0", R.layout.route_element);
      sKeys.put("layout/route_preview_top_fragment_0", R.layout.route_preview_top_fragment);
      sKeys.put("layout/route_preview_top_fragment_item_view_0", R.layout.route_preview_top_fragment_item_view);
      sKeys.put("layout/search_dialog_fragment_0", R.layout.search_dialog_fragment);
      sKeys.put("layout/search_entity_multi_locations_itemview_0", R.layout.search_entity_multi_locations_itemview);
      sKeys.put("layout/search_fragment_ui_0", R.layout.search_fragment_ui);
      sKeys.put("layout/search_result_item_header_view_0", R.layout.search_result_item_header_view);
      sKeys.put("layout/search_result_item_view_0", R.layout.search_result_item_view);
      sKeys.put("layout/search_result_sample_item_header_view_0", R.layout.search_result_sample_item_header_view);
      sKeys.put("layout/search_result_sample_recent_or_popular_item_view_0", R.layout.search_result_sample_recent_or_popular_item_view);
      sKeys.put("layout/searchables_fragment_0", R.layout.searchables_fragment);
      sKeys.put("layout/searchables_item_0", R.layout.searchables_item);
      sKeys.put("layout/searchables_item_child_0", R.layout.searchables_item_child);
      sKeys.put("layout/searchables_item_group_with_children_0", R.layout.searchables_item_group_with_children);
      sKeys.put("layout/searchables_item_group_without_children_0", R.layout.searchables_item_group_without_children);
      sKeys.put("layout/steps_details_element_0", R.layout.steps_details_element);
      sKeys.put("layout/steps_fragment_0", R.layout.steps_fragment);
      sKeys.put("layout/steps_header_element_0", R.layout.steps_header_element);
      sKeys.put("layout/tag_container_0", R.layout.tag_container);
      sKeys.put("layout/tag_creation_0", R.layout.tag_creation);
      sKeys.put("layout/tag_detail_fragment_0", R.layout.tag_detail_fragment);
      sKeys.put("layout/tag_item_view_0", R.layout.tag_item_view);
      sKeys.put("layout/tags_list_fragment_0", R.layout.tags_list_fragment);
      // With this entry the map holds 62 keys, one per layout constant.
      sKeys.put("layout/timer_confirmation_fragment_0", R.layout.timer_confirmation_fragment);
    }
  }
}
