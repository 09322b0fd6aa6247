package com.calvitia.positioning.core.errors;

/**
 * A server answered with an unexpected response, or could not be reached.
 */
public class CalvitiaServerException extends Exception {

    /**
     * A checked exception; the message describes the response or the connection failure.
     */
    public CalvitiaServerException(String message) {
        super(message);
    }
}
