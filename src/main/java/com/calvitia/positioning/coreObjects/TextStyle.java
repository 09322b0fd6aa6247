package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.Colour;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

/**
 * Text styling derived from an entity; the free-rotation flag is fixed at construction.
 */
public class TextStyle {
	private final Entity entity;
	private final boolean freeRotation;

	public TextStyle(Entity entity) {
		this.entity = entity;
		final Cms.MobileSettings mobileSettings = entity.getMobileSettings();
		// A missing mobile settings block means free rotation, so getRotation() then returns null.
		this.freeRotation = mobileSettings == null ? true : mobileSettings.freeRotation;
	}

	public int getLayerIdx() {
		return StyleHelper.getLayerIdx(entity);
	}

	public Colour getFontColour(String baseMapStyle, boolean selected) {
		return StyleHelper.getFontColor(entity, baseMapStyle, selected);
	}

	public float getFontSize() {
		return StyleHelper.getFontSize(entity);
	}

	/**
	 * Returns null either when rotation is free or when no text style exists; callers must handle
	 * null.
	 */
	public Float getRotation() {
		final boolean freeRotation = isFreeRotation();
		if (freeRotation) {
			// free rotation is true then we have to set rotation to null to calculate it at runtime
			return null;
		} else {
			// rotation is defined if we have text style
			final Cms.Style textStyle = entity.getTextStyle();
			return textStyle != null ? textStyle.getRotation() : null;
		}
	}

	public boolean isFreeRotation() {
		return freeRotation;
	}

	public int getPlacementPriority() {
		return StyleHelper.getTextPlacementPriority(entity);
	}
}
