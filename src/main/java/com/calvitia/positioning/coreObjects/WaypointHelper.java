/*
 * Turns any ISearchable into a Waypoint. A SearchEntity goes through CppEntityWaypoint.Builder,
 * adding each entity zone under the entity's name. Everything else goes through Waypoint.Builder,
 * adding each location zone under the searchable's name.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppEntityWaypoint;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;

import java.util.AbstractCollection;

public class WaypointHelper {
	public static Waypoint from(ISearchable searchable) {
		if (searchable instanceof SearchEntity) {
			SearchEntity searchEntity = ((SearchEntity) searchable);
			CppEntityWaypoint.Builder builder = new CppEntityWaypoint.Builder();
			for (EntityZone entityZone : searchEntity.getEntityZones()) {
				builder.add(entityZone.cppEntityZone, searchEntity.getName());
			}
			return new Waypoint(builder.build());
		}

		AbstractCollection locations = searchable.getLocations();
		Waypoint.Builder waypointBuilder = new Waypoint.Builder();

		// The raw collection is cast unchecked, so an element that is not a MercatorZone fails
		// here with ClassCastException.
		for (MercatorZone mercatorZone : (AbstractCollection<MercatorZone>) locations) {
			waypointBuilder.addLocation(mercatorZone, searchable.getName());
		}

		return waypointBuilder.build();
	}
}
