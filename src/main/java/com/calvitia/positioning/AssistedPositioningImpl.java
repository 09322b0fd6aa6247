/*
 * Forwards assisted positioning selections, the nearby entity query and listener registration to
 * the private API that CalvitiaCoreApi returns, fetching it afresh on every call and keeping no
 * state beyond that reference. Each method catches CalvitiaServiceNotInitException: setters and
 * registrations then do nothing and the query returns null, so callers get no error when the
 * service is not initialized. The constructor is package-private, so only code in
 * com.calvitia.positioning can create an instance.
 */
package com.calvitia.positioning;

import com.calvitia.corepositioning.cppObjects.swig.AssistPosInputType;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ZoneChangeConfirmation;
import com.calvitia.positioning.interfaces.SelectNearbyEntityListCallback;

import java.util.function.Consumer;

public class AssistedPositioningImpl {

    private final CalvitiaCoreApi coreApi;

    AssistedPositioningImpl(CalvitiaCoreApi coreApi) {
        this.coreApi = coreApi;
    }


    /**
     * Sets the user's current location as specified by the assist positioning input type.
     */
    public void setAssistPosSelectedCurrentLocation(AssistPosInputType inputType, MercatorZone zone) {

        StringsHelper.asString(zone);

        try {
            // A service that is not initialized drops the selection silently, and the caller
            // cannot tell that it was not applied.
            coreApi.getCalvitiaPrivateApi().setAssistPosSelectedCurrentLocation(inputType, zone);
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
        }

    }


    /**
     * Sets the user's current floor selection.
     */
    public void setAssistPosSelectedFloor(int floorId) {

        try {
            coreApi.getCalvitiaPrivateApi().setAssistPosSelectedFloor(floorId);
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
        }

    }


    /**
     * Sets the user's current nearby entity selection.
     */
    public void setAssistPosSelectedNearbyEntity(EntityZone zone) {

        try {
            coreApi.getCalvitiaPrivateApi().setAssistPosSelectedNearbyEntity(zone);
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
        }

    }


    /**
     * Returns the list of nearby entities for the given floor, or null if the service is not
     * initialized.
     */
    public SelectNearbyEntityList getSelectNearbyEntityList(int floorId) {

        try {
            // Callers must handle null, which is returned here when the service is not
            // initialized.
            return coreApi.getCalvitiaPrivateApi().getSelectNearbyEntityList(floorId);
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
            return null;
        }

    }


    /**
     * Sets the handler that will process SelectNearbyEntityList.
     */
    public void setSelectNearbyEntityListCallback(SelectNearbyEntityListCallback callback) {

        try {
            coreApi.getCalvitiaPrivateApi().setSelectNearbyEntityCallback(callback);
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
            // do nothing
        }

    }

    public void addZoneChangeConfirmationListener(final ZoneChangeConfirmationListener listener) {
        try {
            // A listener registered before the service is initialized is dropped, not queued, so
            // it must be added again once the service is up.
            coreApi.getCalvitiaPrivateApi().addZoneChangeConfirmationListener(listener);
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
            // do nothing
        }
    }

    public void removeZoneChangeConfirmationListener(final ZoneChangeConfirmationListener listener) {
        try {
            coreApi.getCalvitiaPrivateApi().removeZoneChangeConfirmationListener(listener);
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
            // do nothing
        }
    }

    /**
     * Adds no methods to Consumer, so a lambda or method reference taking a ZoneChangeConfirmation
     * can serve as a listener.
     */
    public interface ZoneChangeConfirmationListener extends Consumer<ZoneChangeConfirmation> {

    }
}
