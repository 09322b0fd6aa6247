/*
 * Mutable holder pairing a property id with two flags: whether the user accepted, and whether the
 * server received that acceptance. The server flag has its own setter, so it can change without
 * touching the other two fields.
 */
package com.calvitia.template_core.data.local.db.entities;

public class DisclaimerResponse {

    /**
     * Boxed Integer, so it can hold null; the constructor and setter store any value without
     * checks.
     */
    private Integer propertyId;
    private boolean hasUserAccepted;
    private boolean didServerReceiveAcceptance;

    public DisclaimerResponse(Integer propertyId, boolean hasUserAccepted, boolean didServerReceiveAcceptance ) {
        this.propertyId = propertyId;
        this.hasUserAccepted = hasUserAccepted;
        this.didServerReceiveAcceptance = didServerReceiveAcceptance;
    }



    public Integer getPropertyId() {
        return propertyId;
    }

    public boolean hasUserAccepted() {
        return hasUserAccepted;
    }

    public void setDidServerReceiveAcceptance(boolean didServerReceiveAcceptance) {
        this.didServerReceiveAcceptance = didServerReceiveAcceptance;
    }

    public boolean didServerReceiveAcceptance() {
        return didServerReceiveAcceptance;
    }


    public void setHasUserAccepted(boolean hasUserAccepted) {
        this.hasUserAccepted = hasUserAccepted;
    }

    public void setPropertyId(Integer propertyId) {
        this.propertyId = propertyId;
    }

}
