/*
 * Maps this module's layouts to their binding classes for androidx data binding. A layout resource
 * id is first translated to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag must then match that layout's expected tag string before the binding is built.
 * getLayoutId runs the other way, from tag to resource id, and collectDependencies supplies the
 * mappers of the libraries this module binds against.
 */
package com.calvitia.locmarketing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.locmarketing.databinding.FeedItemBindingImpl;
import com.calvitia.locmarketing.databinding.FeedItemHorizontalBindingImpl;
import com.calvitia.locmarketing.databinding.FeedsFragmentHorizontalBindingImpl;
import com.calvitia.locmarketing.databinding.FragmentNotifyFeedBindingImpl;
import com.calvitia.locmarketing.databinding.LocationNavigateOptionItemBindingImpl;
import com.calvitia.locmarketing.databinding.LocationOptionFragmentBindingImpl;
import com.calvitia.locmarketing.databinding.NotifyDialogFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FEEDITEM = 1;

  private static final int LAYOUT_FEEDITEMHORIZONTAL = 2;

  private static final int LAYOUT_FEEDSFRAGMENTHORIZONTAL = 3;

  private static final int LAYOUT_FRAGMENTNOTIFYFEED = 4;

  private static final int LAYOUT_LOCATIONNAVIGATEOPTIONITEM = 5;

  private static final int LAYOUT_LOCATIONOPTIONFRAGMENT = 6;

  private static final int LAYOUT_NOTIFYDIALOGFRAGMENT = 7;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants 1 to 7. SparseIntArray.get returns
   * 0 for a missing key, and no constant uses 0, so 0 reliably means not found.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item, LAYOUT_FEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item_horizontal, LAYOUT_FEEDITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feeds_fragment_horizontal, LAYOUT_FEEDSFRAGMENTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notify_feed, LAYOUT_FRAGMENTNOTIFYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_navigate_option_item, LAYOUT_LOCATIONNAVIGATEOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_option_fragment, LAYOUT_LOCATIONOPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_dialog_fragment, LAYOUT_NOTIFYDIALOGFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of this module's seven, and the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it raises an error instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FEEDITEM: {
          // The tag must equal the layout's path with the suffix _0; for example, feed_item
          // expects exactly "layout/feed_item_0". Any other tag throws rather than building a
          // binding.
          if ("layout/feed_item_0".equals(tag)) {
            return new FeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDITEMHORIZONTAL: {
          if ("layout/feed_item_horizontal_0".equals(tag)) {
            return new FeedItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSFRAGMENTHORIZONTAL: {
          if ("layout/feeds_fragment_horizontal_0".equals(tag)) {
            return new FeedsFragmentHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feeds_fragment_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFYFEED: {
          if ("layout/fragment_notify_feed_0".equals(tag)) {
            return new FragmentNotifyFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notify_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONNAVIGATEOPTIONITEM: {
          if ("layout/location_navigate_option_item_0".equals(tag)) {
            return new LocationNavigateOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_navigate_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONOPTIONFRAGMENT: {
          if ("layout/location_option_fragment_0".equals(tag)) {
            return new LocationOptionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_option_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYDIALOGFRAGMENT: {
          if ("layout/notify_dialog_fragment_0".equals(tag)) {
            return new NotifyDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller that this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root variant, and the switch below has no cases. For a known layout id it
    // only checks that the first view has a tag and then returns null. Unknown ids, and null or
    // empty arrays, also return null.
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
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This reverses the tag check: "layout/feed_item_0" gives R.layout.feed_item, while an unknown
    // tag makes the map return null, which is turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are registered in InnerBrLookup, and SparseArray.get returns null for any
    // other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the androidx base-adapters mapper and then the inapp_notification module's
    // mapper, in that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvitia.inapp_notification.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class it is initialised only on first access, so the string tables are built the
   * first time a lookup method uses them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/feed_item_0", com.calvitia.locmarketing.R.layout.feed_item);
      sKeys.put("layout/feed_item_horizontal_0", com.calvitia.locmarketing.R.layout.feed_item_horizontal);
      sKeys.put("layout/feeds_fragment_horizontal_0", com.calvitia.locmarketing.R.layout.feeds_fragment_horizontal);
      sKeys.put("layout/fragment_notify_feed_0", com.calvitia.locmarketing.R.layout.fragment_notify_feed);
      sKeys.put("layout/location_navigate_option_item_0", com.calvitia.locmarketing.R.layout.location_navigate_option_item);
      sKeys.put("layout/location_option_fragment_0", com.calvitia.locmarketing.R.layout.location_option_fragment);
      sKeys.put("layout/notify_dialog_fragment_0", com.calvitia.locmarketing.R.layout.notify_dialog_fragment);
    }
  }
}
