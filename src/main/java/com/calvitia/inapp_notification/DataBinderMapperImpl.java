/*
 * Maps this module's two data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must
 * then equal the expected "layout/<name>_0" string before the matching binding is built.
 * getLayoutId goes the other way, from tag string to resource id, and collectDependencies chains
 * in the base-adapters mapper so that layouts outside this module are still found.
 */
package com.calvitia.inapp_notification;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.inapp_notification.databinding.InAppNotifcationsFragmentBindingImpl;
import com.calvitia.inapp_notification.databinding.InAppNotificationItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INAPPNOTIFCATIONSFRAGMENT = 1;

  private static final int LAYOUT_INAPPNOTIFICATIONITEM = 2;

  /**
   * Layout ids not listed here read back as 0 from a SparseIntArray, and getDataBinder treats 0 as
   * a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_app_notifcations_fragment, LAYOUT_INAPPNOTIFCATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_app_notification_item, LAYOUT_INAPPNOTIFICATIONITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of these two, so null is returned and another mapper may
    // handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INAPPNOTIFCATIONSFRAGMENT: {
          // The tag must match exactly; for example, a root tagged
          // "layout/in_app_notification_item_0" but passed with the fragment layout id throws
          // here.
          if ("layout/in_app_notifcations_fragment_0".equals(tag)) {
            return new InAppNotifcationsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_app_notifcations_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INAPPNOTIFICATIONITEM: {
          if ("layout/in_app_notification_item_0".equals(tag)) {
            return new InAppNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_app_notification_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form reads the tag from the first view only; a null or empty array gives
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout falls through to null in this form.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so this returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets data binding look up layouts from the base adapters library after this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/in_app_notifcations_fragment_0", R.layout.in_app_notifcations_fragment);
      sKeys.put("layout/in_app_notification_item_0", R.layout.in_app_notification_item);
    }
  }
}
