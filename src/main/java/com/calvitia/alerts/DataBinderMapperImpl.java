/*
 * Maps the two alerts layouts to their data-binding classes. A layout resource id is first turned
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal
 * that layout's expected tag string before a binding is built. getLayoutId does the reverse
 * lookup, and collectDependencies chains in the base-adapters mapper and the in-app notification
 * module's mapper.
 */
package com.calvitia.alerts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.alerts.databinding.AlertsItemViewBindingImpl;
import com.calvitia.alerts.databinding.AlertsPartialFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ALERTSITEMVIEW = 1;

  private static final int LAYOUT_ALERTSPARTIALFRAGMENT = 2;

  /**
   * SparseIntArray.get returns 0 for an unmapped key, which is why the local layout constants
   * start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alerts_item_view, LAYOUT_ALERTSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alerts_partial_fragment, LAYOUT_ALERTSPARTIALFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvitia.inapp_notification.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout does not belong to this module, so null is returned and
    // another mapper can handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALERTSITEMVIEW: {
          // The expected tag is the layout path with a "_0" suffix. Any other tag throws instead
          // of returning null.
          if ("layout/alerts_item_view_0".equals(tag)) {
            return new AlertsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alerts_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTSPARTIALFRAGMENT: {
          if ("layout/alerts_partial_fragment_0".equals(tag)) {
            return new AlertsPartialFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alerts_partial_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or an unknown one, gives 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This multi-view variant still requires a tag on the first view. Its switch has no cases, so
   * even a known layout returns null.
   */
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped to a name here. SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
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
      sKeys.put("layout/alerts_item_view_0", R.layout.alerts_item_view);
      sKeys.put("layout/alerts_partial_fragment_0", R.layout.alerts_partial_fragment);
    }
  }
}
