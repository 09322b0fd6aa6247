/*
 * Holds an error message, a numeric code and a social value, with constants for HTTP statuses 400,
 * 401 and 409 to compare against getErrorCode.
 */
package com.calvitia.template_core.data.models.login;

public class ErrorResponse {
    public static final int UNAUTHORIZED = 401;
    public static final int BAD_REQUEST = 400;
    public static final int CONFLICT = 409;

    private String errorMessage;
    /**
     * Defaults to 0 until set, which matches none of the constants.
     */
    private int errorCode;
    private String social;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSocial() {
        return social;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSocial(String social) {
        this.social = social;
    }
}
