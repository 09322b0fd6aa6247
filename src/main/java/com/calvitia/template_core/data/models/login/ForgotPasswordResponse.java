package com.calvitia.template_core.data.models.login;

/**
 * Outcome of a reset-password request: the server's status code and the message shown for it.
 */
public class ForgotPasswordResponse {
    /**
     * No constructor sets these fields, so code is 0 and message is null until a setter runs.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
