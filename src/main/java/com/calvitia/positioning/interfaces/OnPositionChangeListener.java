package com.calvitia.positioning.interfaces;

import com.calvitia.corepositioning.cppObjects.swig.Position;

/**
 * Receives the user's position, its animation steps and whether it should be shown.
 */
public interface OnPositionChangeListener {

    void onPositionChanged(Position position);

    /**
     * Receives the intermediate positions of an animation, separate from the final position above.
     */
    void onPositionAnimationChanged(Position position);

    void setPositionVisibility(boolean positionVisibility);
}
