/*
 * Connects four layouts to their binding classes for Android data binding. getDataBinder maps a
 * layout resource id to a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and then builds the matching binding. getLayoutId works the other way, from a tag string back to
 * the layout resource id. convertBrIdToString resolves only _all, and collectDependencies lists
 * the base adapters mapper.
 */
package com.calvitia.map;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.map.databinding.DialogWifiThrottleInstructionBindingImpl;
import com.calvitia.map.databinding.MapCompassInstructionDialogBindingImpl;
import com.calvitia.map.databinding.MapNotificationItemLayoutBindingImpl;
import com.calvitia.map.databinding.MapTopNotificationExplanationDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not one of these four.
   */
  private static final int LAYOUT_DIALOGWIFITHROTTLEINSTRUCTION = 1;

  private static final int LAYOUT_MAPCOMPASSINSTRUCTIONDIALOG = 2;

  private static final int LAYOUT_MAPNOTIFICATIONITEMLAYOUT = 3;

  private static final int LAYOUT_MAPTOPNOTIFICATIONEXPLANATIONDIALOG = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvitia.map.R.layout.dialog_wifi_throttle_instruction, LAYOUT_DIALOGWIFITHROTTLEINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvitia.map.R.layout.map_compass_instruction_dialog, LAYOUT_MAPCOMPASSINSTRUCTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvitia.map.R.layout.map_notification_item_layout, LAYOUT_MAPNOTIFICATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvitia.map.R.layout.map_top_notification_explanation_dialog, LAYOUT_MAPTOPNOTIFICATIONEXPLANATIONDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means this mapper does not handle layoutId, so control skips the switch and
    // reaches the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each bound root view carries a tag naming its layout, such as
      // layout/map_compass_instruction_dialog_0, and a missing tag throws an error instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGWIFITHROTTLEINSTRUCTION: {
          // The tag must match this exact string, so a view tagged for any other layout throws
          // instead of being bound to the wrong class.
          if ("layout/dialog_wifi_throttle_instruction_0".equals(tag)) {
            return new DialogWifiThrottleInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_throttle_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPCOMPASSINSTRUCTIONDIALOG: {
          if ("layout/map_compass_instruction_dialog_0".equals(tag)) {
            return new MapCompassInstructionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_compass_instruction_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPNOTIFICATIONITEMLAYOUT: {
          if ("layout/map_notification_item_layout_0".equals(tag)) {
            return new MapNotificationItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_notification_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPTOPNOTIFICATIONEXPLANATIONDIALOG: {
          if ("layout/map_top_notification_explanation_dialog_0".equals(tag)) {
            return new MapTopNotificationExplanationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_top_notification_explanation_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // None of the four layouts has a binding built from several root views, so even a known layout
    // with a valid tag returns null here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the table yields a null Integer, which becomes 0. This avoids an unboxing
    // exception.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so 0 gives _all and any other id, including BR.adapter (1), gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  static final class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  static final class InnerLayoutIdLookup {
    /**
     * This table is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string, and both tables
     * must list the same four layouts for lookups in each direction to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_wifi_throttle_instruction_0", com.calvitia.map.R.layout.dialog_wifi_throttle_instruction);
      sKeys.put("layout/map_compass_instruction_dialog_0", com.calvitia.map.R.layout.map_compass_instruction_dialog);
      sKeys.put("layout/map_notification_item_layout_0", com.calvitia.map.R.layout.map_notification_item_layout);
      sKeys.put("layout/map_top_notification_explanation_dialog_0", com.calvitia.map.R.layout.map_top_notification_explanation_dialog);
    }
  }
}
