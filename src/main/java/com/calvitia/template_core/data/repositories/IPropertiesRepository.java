/*
 * Declares operations on property list items: lookup by id, filtering by query, property ids or
 * radius, refreshing distances, changing the radius, and starting or stopping a property's map
 * download with a PropertyDownloadManager listener. Several methods hand back LiveData lists for
 * observers, while filterById and filterPropertiesByQueryAndRadius return their results directly.
 */
package com.calvitia.template_core.data.repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.template_core.data.models.property.PropertyListItem;

import java.util.List;

public interface IPropertiesRepository {

  PropertyListItem filterById(final int propertyId, List<PropertyListItem> list);

  void filterByQuery(String query);

  LiveData<List<PropertyListItem>> getPropertyListFilteredByPropertyIds(List<Integer> propertyIds);

  LiveData<List<PropertyListItem>> getPropertyListFilteredByRadius(final int radius);

  void updateDistance();

  void startPropertyDownload(Context context, int propertyId, PropertyDownloadManager.Listener listener);

  void stopPropertyDownload(int propertyId);

  LiveData<List<PropertyListItem>> getGSPropertiesLiveData();

  LiveData<List<PropertyListItem>> getAllPropertiesLiveData();

  void changeRadius(int radius);

  List<PropertyListItem> filterPropertiesByQueryAndRadius(String query, int radius);

  DownloadStatus getDownloadStatusByPropertyId(int propertyId);

}
