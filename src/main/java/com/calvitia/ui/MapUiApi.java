package com.calvitia.ui;

import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CalvitiaInitCallback;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.data.local.db.repositories.tags.TagInfo;
import com.calvitia.ui.managers.ItineraryManager;
import com.calvitia.ui.map.MapFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Entry point for hosting the map and its SDK UI inside an AppCompatActivity.
 */
public interface MapUiApi {

  MapApi getMapApi();

  void initializeCalvitiaSDK(
      AppCompatActivity context, View entitySelectionView, CalvitiaInitCallback initCallback);

  /**
   * Like the three-argument form, but also takes a container view that is later filled with the
   * map fragment or an injected custom fragment.
   */
  void initializeCalvitiaSDK(AppCompatActivity context, View propertyListSelection,
      View entitySelectionView, CalvitiaInitCallback initCallback);


  MapFragment getMapFragment();

  /**
   * Takes an android View visibility constant, applied to the entity selection view.
   */
  void setMapViewVisibility(int visibilityFlag);

  /***
   * When using your own UI for rendering the map, call this method with <b>{@code true}</b>
   */
  void useCustomUI(boolean collectDependencies);

  /***
   * When using your own UI for rendering the map use this method to provide the fragment
   * shown in place of the SDK's own UI
   */
  void injectCustomUI(Fragment customFragment);

  /**
   * Forward the host activity's lifecycle events so the map can pause, resume and release
   * resources.
   */
  void onResume();

  void onPause();

  void onDestroy();

  ItineraryManager itineraryManager();

  /**
   * Returns an identifier, which callers keep to look up or remove the view later.
   */
  String addViewToMap(String nodeId, View nodeView);

  View getViewOnMap(String nodeId);

  void removeViewFromMap(String viewName);

  // Methods to manipulate custom tags in the SDK
  void setCustomTag(Tag customTag);
  void setEnableTagUI(boolean enabled);
  void showAllCustomTagsOnMap(boolean shouldShowAll);
  /**
   * Results arrive through the consumer instead of a return value, and the same holds for the tag
   * methods below.
   */
  void chooseMercatorZone(Consumer<MercatorZone> mercatorZoneConsumer);
  void createCustomTag(TagInfo customTagInfo, MercatorZone mercatorZone, Consumer<Tag> tagInfoConsumer);
  void updateCustomTag(TagInfo customTagInfo, Consumer<Tag> tagInfoConsumer);
  void deleteCustomTag(int customTagId, Consumer<Tag> tagInfoConsumer);
  void deleteCustomTags(ArrayList<Integer> customTagId, Consumer<Boolean> tagInfoConsumer);
  void requestAllCustomsTags(Consumer<List<Tag>> tagInfoListConsumer);

  // Methods for updating the SDK after initiate.
  boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
  String getLocationLongName();
  void onConfigurationChanged(AppCompatActivity context, Configuration newConfig);
}
