/*
 * Maps this module's three layout resources and their root view tags to concrete binding classes,
 * and lists the mappers of the modules this one depends on. INTERNAL_LAYOUT_ID_LOOKUP turns a
 * resource id into a small local constant. The switch in getDataBinder then checks the root tag
 * before it constructs a binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns BR ids back into names through a static table.
 */
package com.calvitia.template_mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_mall.databinding.ActivityCalvitiaAppTemplateMainBindingImpl;
import com.calvitia.template_mall.databinding.ForceUpdateActivityBindingImpl;
import com.calvitia.template_mall.databinding.SideMenuFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYMAPSTEDAPPTEMPLATEMAIN = 1;

  private static final int LAYOUT_FORCEUPDATEACTIVITY = 2;

  private static final int LAYOUT_SIDEMENUFRAGMENT = 3;

  /**
   * Keyed by R.layout id and filled once in the static block below; the capacity of 3 matches the
   * three layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calvitia_app_template_main, LAYOUT_ACTIVITYMAPSTEDAPPTEMPLATEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_activity, LAYOUT_FORCEUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_fragment, LAYOUT_SIDEMENUFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvitia.alerts.DataBinderMapperImpl());
    result.add(new com.calvitia.inapp_notification.DataBinderMapperImpl());
    result.add(new com.calvitia.locmarketing.DataBinderMapperImpl());
    result.add(new com.calvitia.map.DataBinderMapperImpl());
    result.add(new com.calvitia.template_core.DataBinderMapperImpl());
    result.add(new com.calvitia.ui.DataBinderMapperImpl());
    result.add(new com.calvitia.ui_components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the block and ends in the null return, so this mapper
    // returns null for layouts it does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant; a view without a tag cannot be matched, so
      // the method fails immediately.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAPSTEDAPPTEMPLATEMAIN: {
          // Only the exact _0 tag is accepted for this layout id; any other tag throws instead of
          // binding views of the wrong types.
          if("layout/activity_calvitia_app_template_main_0".equals(tag)) {
            return new ActivityCalvitiaAppTemplateMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calvitia_app_template_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FORCEUPDATEACTIVITY: {
          if("layout/force_update_activity_0".equals(tag)) {
            return new ForceUpdateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for force_update_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEMENUFRAGMENT: {
          if("layout/side_menu_fragment_0".equals(tag)) {
            return new SideMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for side_menu_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, without touching the HashMap.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/force_update_activity_0" returns R.layout.force_update_activity, while
    // a tag missing from the map returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 25, because SparseArray.get gives null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This array form serves layouts whose root is several views. For a known layout it only
    // checks that the first view has a tag, and it returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nested holder, so the BR name table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 26 covers ids 0 through 25 from BR; the entries must stay in step with BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "baseUrl");
      sKeys.put(3, "bio");
      sKeys.put(4, "buildingInfo");
      sKeys.put(5, "data");
      sKeys.put(6, "distance");
      sKeys.put(7, "distanceTime");
      sKeys.put(8, "downloadStatus");
      sKeys.put(9, "email");
      sKeys.put(10, "imageUrl");
      sKeys.put(11, "keepEditData");
      sKeys.put(12, "listener");
      sKeys.put(13, "mall");
      sKeys.put(14, "name");
      sKeys.put(15, "navgraph");
      sKeys.put(16, "phoneNumber");
      sKeys.put(17, "photo");
      sKeys.put(18, "profileImageUrl");
      sKeys.put(19, "propertyImageUrl");
      sKeys.put(20, "selectedCategory");
      sKeys.put(21, "selectedRoute");
      sKeys.put(22, "status");
      sKeys.put(23, "surname");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "viewmodel");
    }
  }

  /**
   * Reverse table keyed by tag. It is also loaded lazily, on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_calvitia_app_template_main_0", R.layout.activity_calvitia_app_template_main);
      sKeys.put("layout/force_update_activity_0", R.layout.force_update_activity);
      sKeys.put("layout/side_menu_fragment_0", R.layout.side_menu_fragment);
    }
  }
}
