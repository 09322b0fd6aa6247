/*
 * Resolves data-binding requests for this module's two layouts, activity_login and custom_dialog,
 * to their generated binding classes, and converts between layout tags, layout resource ids and BR
 * id names. A layout resource id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * constant, and then the view's root tag picks the binding class. Tags map back to resource ids
 * through InnerLayoutIdLookup. Requests for any other layout return null from this mapper. Each
 * lookup table is static and is filled once, when its class is initialized.
 */
package com.calvitia.fifaqatarnavigate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.fifaqatarnavigate.databinding.ActivityLoginBindingImpl;
import com.calvitia.fifaqatarnavigate.databinding.CustomDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_CUSTOMDIALOG = 2;

  /**
   * Keys are R.layout ids and values are the local constants 1 and 2; get returns 0 for an
   * unregistered id, so 0 stays free to mean an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvitia.fifaqatarnavigate.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvitia.fifaqatarnavigate.R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of this module's two, so the method falls through
    // to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The root tag must match exactly; for example, a view inflated from custom_dialog but
          // passed with activity_login's id throws instead of binding.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOG: {
          if ("layout/custom_dialog_0".equals(tag)) {
            return new CustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to bind; for known layouts the array form only checks that
    // the first view has a tag and still returns null.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This reverses the tag check above: layout/custom_dialog_0 yields R.layout.custom_dialog, and
    // an unknown tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 25; for example, 26 gives null while 14
    // gives name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below, one generated mapper per listed
    // package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvitia.alerts.DataBinderMapperImpl());
    result.add(new com.calvitia.inapp_notification.DataBinderMapperImpl());
    result.add(new com.calvitia.locmarketing.DataBinderMapperImpl());
    result.add(new com.calvitia.map.DataBinderMapperImpl());
    result.add(new com.calvitia.template_core.DataBinderMapperImpl());
    result.add(new com.calvitia.template_mall.DataBinderMapperImpl());
    result.add(new com.calvitia.ui.DataBinderMapperImpl());
    result.add(new com.calvitia.ui_components.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Must mirror the BR constants one for one; a BR id with no entry here converts to null.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_login_0", com.calvitia.fifaqatarnavigate.R.layout.activity_login);
      sKeys.put("layout/custom_dialog_0", com.calvitia.fifaqatarnavigate.R.layout.custom_dialog);
    }
  }
}
