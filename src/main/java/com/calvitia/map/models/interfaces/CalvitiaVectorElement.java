package com.calvitia.map.models.interfaces;

import com.carto.vectorelements.VectorElement;

/**
 * Wraps a {@link VectorElement} with simple visibility control.
 */
public interface CalvitiaVectorElement {
    /**
     * The wrapped element; visibility is set through this interface.
     */
    VectorElement getVectorElement();

    boolean isVisible();
    void setVisible(boolean visible);
}
