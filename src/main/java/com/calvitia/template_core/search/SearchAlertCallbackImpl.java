/*
 * Supplies the search screen with alert results and opens an alert's affected locations.
 * updateSearchResultItemsWithAlerts builds one result per ongoing alert of a property. Each
 * alert's JSON is parsed with Gson into blocked entity zones, and the result is labelled with
 * floor names when those zones lie in one building. openAlertOnMap fetches an alert by id and, in
 * the fetch callback, repeats the same zone extraction before handing the outcome to the Listener
 * given at construction.
 */
package com.calvitia.template_core.search;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvitia.alerts.AlertsManager;
import com.calvitia.alerts.datasource.remote.AlertsResponse;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.alerts.AlertsFilterUtils;
import com.calvitia.ui.search.SearchCallbacksProvider;
import com.calvitia.ui.search.SearchResultItem;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SearchAlertCallbackImpl implements SearchCallbacksProvider.SearchAlertCallback {

  private final Application application;
  private final CoreApi calvitiaCoreApi;
  private final AlertsManager alertsManager;
  /**
   * Receives every outcome of opening an alert, either direct map navigation or a chooser dialog.
   */
  private Listener listener;

  public SearchAlertCallbackImpl(
      Application application,
      CoreApi calvitiaCoreApi,
      AlertsManager alertsManager,
      Listener listener) {

    this.application = application;
    this.calvitiaCoreApi = calvitiaCoreApi;
    this.alertsManager = alertsManager;
    this.listener = listener;
  }

  /**
   * Zone extraction runs inside the fetch callback on the alert's JSON. The number of blocked
   * zones decides the outcome: none, one, or several.
   */
  private void doOpenAlertOnMap(String alertId) {
    alertsManager.fetchScheduledAlertsById(
        alertId,
        alert -> {
          final List<CmsEntityZone> blockedEntityZones =
              AlertsFilterUtils.findAllBlockedEntityZones(
                  new Gson().fromJson(alert.json, AlertsResponse.Alert.class)
                      .actionPayload.modifiedLocations);
          // With no blocked zones neither listener method is called, so opening such an alert has
          // no visible effect.
          if (blockedEntityZones.isEmpty()) {
            return;
          }
          if (blockedEntityZones.size() == 1) {
            final CmsEntityZone entityZone = blockedEntityZones.get(0);
            // A single zone carries everything the map needs: property, building, floor and entity
            // ids.
            listener.navigateToMapFragment(
                entityZone.pid, entityZone.bid, entityZone.fid, entityZone.eid);
          } else {
            listener.showEntitiesDialogFragment(blockedEntityZones);
          }
        });
  }

  /**
   * The property info is fetched once and reused for every floor-name lookup across all alerts.
   * Null alerts are dropped before parsing.
   */
  private List<SearchResultItem> getAlertItems(int propertyId) {
    final PropertyInfo propertyInfo = calvitiaCoreApi.propertyManager().getInfo(propertyId);
    final List<SearchResultItem> alertItems =
        alertsManager
            .getOngoingAlertsForProperty(propertyId)
            .stream()
            .filter(Objects::nonNull)
            .map(
                alert -> {
                  final AlertsResponse.Alert alertModel =
                      new Gson().fromJson(alert.json, AlertsResponse.Alert.class);
                  // 80 is the alert item type
                  final SearchResultItem item =
                      new SearchResultItem(
                          80, alertModel.getLocalizedName(), alert.propertyId);
                  item.setId(alertModel.getId());

                  final List<CmsEntityZone> blockedZones =
                      AlertsFilterUtils.findAllBlockedEntityZones(
                          alertModel.actionPayload.modifiedLocations);
                  // Distinct building ids decide the subtitle. For zones in buildings 3, 3 and 7
                  // the list is [3, 7], so the size is 2 and the "multiple buildings" string is
                  // used. An alert with no zones gives an empty list and also takes the else
                  // branch.
                  final List<Integer> buildingIds =
                      blockedZones
                          .stream()
                          .filter(Objects::nonNull)
                          .map(cmsEntityZone -> cmsEntityZone.bid)
                          .distinct()
                          .collect(Collectors.toList());
                  if (buildingIds.size() == 1) {
                    int buildingId = buildingIds.get(0);
                    // Duplicates are kept here and removed only after mapping to names below.
                    final List<Integer> floorIds =
                        blockedZones
                            .stream()
                            .filter(Objects::nonNull)
                            .filter(cmsEntityZone -> cmsEntityZone.bid == buildingId)
                            .map(cmsEntityZone -> cmsEntityZone.fid)
                            .collect(Collectors.toList());
                    if (!floorIds.isEmpty()) {
                      // Floors are sorted by id, mapped to names, then deduplicated by name. For
                      // fids 2, 1, 2 with names "L1" and "L2" the steps give 1, 2, 2, then "L1",
                      // "L2", "L2", then "L1, L2". Two floors sharing a name appear once.
                      item.subTitle1 =
                          floorIds
                              .stream()
                              .filter(Objects::nonNull)
                              .sorted()
                              .map(floorId -> getFloorName(buildingId, floorId, propertyInfo))
                              .distinct()
                              .collect(Collectors.joining(", "));
                    }
                  } else {
                    item.subTitle1 =
                        application
                            .getApplicationContext()
                            .getString(R.string.multiple_buildings);
                  }
                  item.iconDrawableRes = R.drawable.ic_alert_colored;
                  return item;
                })
            .collect(Collectors.toList());
    Logger.d("getAlertItems: alertItems size %s ", alertItems.size());
    return alertItems;
  }

  /**
   * Returns an empty string when the building is not in the property's building map. Otherwise it
   * prefers the long name and falls back to the short name when the long one is null or empty.
   */
  private String getFloorName(int buildingId, int floorId, PropertyInfo propertyInfo) {
    BuildingInfo buildingInfo = propertyInfo.getBuildingInfos().get(buildingId);
    if (buildingInfo == null) {
      return "";
    }
    String name;
    FloorInfo floorInfo = buildingInfo.getFloorInfo(floorId);
    String longName = floorInfo.getLongName();
    if (TextUtils.isEmpty(longName)) {
      name = floorInfo.getShortName();
    } else {
      name = longName;
    }
    return name;
  }

  @Override
  public void openAlertOnMap(String alertId) {
    doOpenAlertOnMap(alertId);
  }

  /**
   * Mutates and returns the caller's list. The section title is added only when there is at least
   * one alert item, so an empty result leaves the list unchanged.
   */
  @Override
  public List<SearchResultItem> updateSearchResultItemsWithAlerts(
      List<SearchResultItem> searchResultItems, int propertyId) {
    final List<SearchResultItem> alertItems = getAlertItems(propertyId);
    if (!alertItems.isEmpty()) {
      // 0 is the section title item type
      searchResultItems.add(
          new SearchResultItem(
              0,
              application.getString(com.calvitia.ui.R.string.alerts),
              propertyId));
    }
    searchResultItems.addAll(alertItems);
    return searchResultItems;
  }

  /**
   * Implemented by the host to act on the zones found when an alert is opened.
   */
  public interface Listener {
    void navigateToMapFragment(final int pid, final int bid, final int fid, final int eid);

    void showEntitiesDialogFragment(List<CmsEntityZone> blockedEntityZones);
  }
}
