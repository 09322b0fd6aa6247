/*
 * Stand-in for the native engine libCalvitiaCpp: its licence state. The stand-in asks the app for
 * the licence key (getLicenceFromFile) and for the server's verification (getLicenceFromServer)
 * as the engine does, but it holds no way to verify any key, so every start ends in a refusal:
 * onLicenceStatusChanged reports the error, initialisation fails with INSUFFICIENT_PERMISSIONS and
 * SDKPermissions answers false. No start, setting, file or date changes this.
 *
 * Tests of the jobs behind the licence check begin behind it: only a test's own call of
 * enterVerifiedStateForTest() puts the stand-in into the state that follows a verified licence.
 * In that state the LicenceManager reports the verified licence's id (VERIFIED_LICENCE_ID), which
 * the app sends with its property list, map data, metadata and profile requests; without a
 * verified licence it reports none (an empty id, as the app's callers expect).
 */
package com.calvitia.engine;

public final class EngineLicence {

    /**
     * The id of the licence the post-licence state stands for: the sample venue is served under it
     * (stubs/venue: the property list's licenceId, the profile accounts of profiles.json).
     */
    static final String VERIFIED_LICENCE_ID = "sample-venue-licence";

    private static volatile boolean verified;

    private EngineLicence() {
    }

    /** For tests only: the state that follows a verified licence. */
    public static void enterVerifiedStateForTest() {
        verified = true;
    }

    /** For tests only: back to the state without a verified licence. */
    public static void leaveVerifiedStateForTest() {
        verified = false;
    }

    static boolean isVerified() {
        return verified;
    }

    static void register() {
        for (String permission : new String[] {"Positioning", "Map", "Routing", "Geofence"}) {
            EngineDispatcher.on("SDKPermissions_is" + permission, a -> verified);
        }
        EngineDispatcher.on("CalvitiaPositioningCpp_getLicenceManager", a -> new Rec("LicenceManager").with("LicenceId", verified ? VERIFIED_LICENCE_ID : ""));
    }
}
