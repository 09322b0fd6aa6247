/*
 * Wraps a native CppWaypoint and exposes its property id, building id, name, locations and entity
 * zones through getters that read the wrapped object directly. The nested Builder collects
 * location zones through CppWaypoint.Builder and wraps the native object it builds.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppWaypoint;
import com.calvitia.corepositioning.cppObjects.swig.EntityZoneVector;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Waypoint {
	/**
	 * Package-private and final, and the only state; every getter delegates to it.
	 */
	final CppWaypoint cppWaypoint;

	public Waypoint(CppWaypoint cppWaypoint) {
		this.cppWaypoint = cppWaypoint;
	}

	public CppWaypoint getCppWaypoint() {
		return cppWaypoint;
	}

	public int getPropertyId() {
		return cppWaypoint.getPropertyId();
	}

	public int getBuildingId() {
		return cppWaypoint.getBuildingId();
	}

	public String getName() {
		return cppWaypoint.getName();
	}

	public List<MercatorZone> getLocations() {
		return cppWaypoint.getLocations();
	}

	/**
	 * Each call builds a new HashSet by wrapping each element of the native vector in a new
	 * EntityZone. Equal elements collapse only as far as EntityZone's equals and hashCode allow,
	 * and edits to the returned set do not reach the native waypoint.
	 */
	public Set<EntityZone> getEntityZones() {
		EntityZoneVector entityZones = cppWaypoint.getEntityZones();
		HashSet<EntityZone> entityZoneSet = new HashSet<>();
		for (int i = 0; i < entityZones.size(); i++) {
			entityZoneSet.add(new EntityZone(entityZones.get(i)));
		}
		return entityZoneSet;
	}

	public static class Builder {
		private final CppWaypoint.Builder builder = new CppWaypoint.Builder();

		public Builder() {
		}

		public Waypoint.Builder addLocation(IMercatorZone locationZone, String name) {
			builder.addLocation(locationZone, name);
			return this;
		}

		public Waypoint.Builder addLocation(IMercatorZone locationZone) {
			builder.addLocation(locationZone);
			return this;
		}

		public Waypoint build() {
			CppWaypoint cppWaypoint = builder.build();
			return new Waypoint(cppWaypoint);
		}
	}
}
