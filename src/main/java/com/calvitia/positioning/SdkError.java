/*
 * Error value carrying an integer code and a message. It also carries a native SDKErrorType when
 * built through from(), which takes the code from that type's swig value. Each is... method
 * compares the stored type with one native constant, and ErrorCodes holds four fixed integer
 * codes.
 */
package com.calvitia.positioning;

import com.calvitia.corepositioning.cppObjects.swig.Common;

public class SdkError {
    public int errorCode;
    public String errorMessage;
    // Set only when the error is created from an SDKErrorType
    private Common.SDKErrorType errorType;

    /**
     * Leaves errorType null, so every type check returns false and toString prints null for the
     * type.
     */
    public SdkError(int errorCode, String errorMessage){
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static SdkError from(Common.SDKErrorType errorType, String errorMessage) {
        SdkError sdkError = new SdkError(errorType.swigValue(),
                errorMessage);
        sdkError.errorType = errorType;
        return sdkError;
    }

    @Override
    public String toString() {
        return "SdkError{" +
                "errorCode=" + errorCode +
                ", errorType=" + errorType +
                '\'' +
                ", errorMessage='" + errorMessage + '}';
    }

    public static class ErrorCodes {
        public static final int INVALID_ARGUMENT = 9101;
        public static final int INVALID_STATE = 9102;
        public static final int INTERNAL_ERROR = 9103;
        public static final int UNKNOWN_ERROR = 9199;
    }

    /**
     * Calling equals on the constant makes a null errorType give false instead of throwing.
     */
    public boolean isBuildingErrorType(){
        return Common.SDKErrorType.BUILDING_INFO_DOWNLOAD_ERROR.equals(errorType);
    }

    public boolean isGpsErrorType(){
        return Common.SDKErrorType.GET_GPS_LOCATION_ERROR.equals(errorType);
    }

    public boolean isMaploadErrorType(){
        return Common.SDKErrorType.MAP_LOAD_ERROR.equals(errorType);
    }

    public boolean isForceAppUpateErrorType() {
        return Common.SDKErrorType.FORCE_UPDATE_APP.equals(errorType);
    }

    public boolean isNetworkError() {
        return Common.SDKErrorType.NETWORK_ERROR.equals(errorType);
    }

    public boolean isAwaitingLicenceVerification() {
        return Common.SDKErrorType.LICENCE_NOT_YET_VERIFIED.equals(errorType);
    }

}
