package com.calvitia.ui.data.local.db;

import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.Entity;

import java.util.List;

/**
 * This class provides methods to access SavedEntities Database. It reads from or writes list of saved entities like POIs or Buildings to/from database.
 * <p>
 * There are two lists (recently viewed and favorite) which are stored in the same tables; each method decides which list it operates with.
 */
public class SavedEntitiesRepository {
	private final SavedEntitiesDbHelper savedEntitiesDbHelper;
	private final CoreApi coreApi;

	public SavedEntitiesRepository(CoreApi coreApi, SavedEntitiesDbHelper savedEntitiesDbHelper) {
		this.savedEntitiesDbHelper = savedEntitiesDbHelper;
		this.coreApi = coreApi;
	}


	public List<SavedEntitiesDbHelper.SavedEntityRow> getFavoritePois(int propertyId, int buildingId) {
		return savedEntitiesDbHelper.getFavoritePois(propertyId, buildingId);
	}

	public List<SavedEntitiesDbHelper.SavedEntityRow> getFavoriteBuildings(int propertyId, int buildingId) {
		return savedEntitiesDbHelper.getFavoriteBuildings(propertyId, buildingId);
	}

	public List<SavedEntitiesDbHelper.SavedEntityRow> getRecentlyViewedPois(int propertyId, int buildingId) {
		// Recently viewed lists are read through the helper's saved-entity queries; favorites use
		// separate queries on the same tables.
		return savedEntitiesDbHelper.getSavedPois(propertyId, buildingId);
	}

	public List<SavedEntitiesDbHelper.SavedEntityRow> getRecentlyViewedBuildings(int propertyId, int buildingId) {
		return savedEntitiesDbHelper.getSavedBuildings(propertyId, buildingId);
	}

	public SavedEntitiesDbHelper.SavedEntityRow getEntity(Entity e) {
		// A row is identified by all five values; an entity differing in any of them, such as
		// floor, will not match.
		return savedEntitiesDbHelper.getEntity(e.getPropertyId(), e.getBuildingId(), e.getEntityId(), e.getEntityNameKey(), e.getFloorId());
	}


	/**
	 * Saves a POI or Building into database if doesn't exist right now. If exists, updates the viewed time to now.
	 *
	 * @param propertyId      property Id of the entity to be saved
	 * @param buildingId      building Id of the entity to be saved
	 * @param entityId        entity id which can be a POI or Building
	 * @param entityNameKey   entity name key for the POI or Building. It will be used in accessing its data later if needed.
	 * @param floorId         floor id of the entity
	 */
	public void updateAsJustViewed(int propertyId, int buildingId, int entityId, String entityNameKey, int floorId) {
		// The helper's return is treated as an affected-row count: 0 means no stored row matched
		// these keys, so the entity is inserted instead.
		int rowId = savedEntitiesDbHelper.updateAsJustViewed(propertyId, buildingId, entityId, entityNameKey, floorId);
		if (rowId == 0) {
			// A null favorite flag inserts the row as recently viewed only, without marking it as
			// favorite either way.
			savedEntitiesDbHelper.save(propertyId, buildingId, entityId, entityNameKey, floorId, null);
		}
	}


	/**
	 * the same as {@link SavedEntitiesRepository#updateAsJustViewed(int, int, int , String , int)} but for the favorite flag
	 *
	 * @param favorite set True if you want to set it as favorite or false if needed to remove it from favorite.
	 */
	public void updateFavorite(int propertyId, int buildingId, int entityId, String entityNameKey, int floorId, boolean favorite) {
		int rowId = savedEntitiesDbHelper.updateFavorite(propertyId, buildingId, entityId, entityNameKey, floorId, favorite);
		if (rowId == 0) {
			// On insert the requested favorite flag is stored directly, so unfavoriting an unsaved
			// entity still creates a row.
			savedEntitiesDbHelper.save(propertyId, buildingId, entityId, entityNameKey, floorId, favorite);
		}
	}

}
