package com.calvitia.positioning.core.utils.helpers;

import com.calvitia.positioning.core.utils.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns an error into text (its stack trace) and logs it.
 */
public class ErrorHelper {

    /**
     * Logs and returns the full stack trace, including causes; a null throwable throws
     * NullPointerException.
     */
    public static String getError(Throwable throwable) {
        final StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        final String error = writer.toString();
        Logger.e(error);
        return error;
    }
}
