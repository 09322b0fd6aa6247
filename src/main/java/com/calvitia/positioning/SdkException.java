package com.calvitia.positioning;

/**
 * An error inside the SDK itself, such as a missing native core.
 */
public class SdkException extends Exception {

    /**
     * A checked exception, so callers must catch or declare it.
     */
    public SdkException(String message) {
        super(message);
    }
}
