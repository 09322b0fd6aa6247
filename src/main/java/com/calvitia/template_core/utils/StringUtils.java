/*
 * Strips every substring shaped like an angle-bracket tag from a string.
 */
package com.calvitia.template_core.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * The lazy +? ends each match at the nearest '>', so "<b>hi</b>" becomes "hi" rather than
     * losing all the text.
     */
    private final static Pattern REMOVE_TAGS = Pattern.compile("<.+?>");

    public static String removeTags(String val) {
        // Null and empty input are returned as they are.
        if (val != null && val.length() != 0) {
            Matcher m = REMOVE_TAGS.matcher(val);
            val = m.replaceAll("");
        }
        return val;
    }


}
