/*
 * Reports whether initialization finished, giving on failure an SDKErrorType from Common and a
 * message text.
 */
package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.Common;

/**
 * These callbacks provide initialization status.
 */

@SuppressWarnings({"JavaJniMissingFunction", "unused"})
public interface CalvitiaInitializationCallback  {

    void onSuccess();

    void onFailure(Common.SDKErrorType reason, String reasonMsg);
}
