/*
 * Static logging facade whose methods are gated by two switches and, for verbose output, by a
 * per-class mute list. The calling class and line are found by walking the current stack trace, so
 * callers pass no tag; d turns them into a tag and a "(File.java:line)" prefix and hands the text
 * to debugLog, which splits long messages into chunks. Format-style methods go through
 * formatMessage, which turns a bad format into an empty string. The wtf methods and the record
 * helpers forward to FirebaseCrashlyticsReflect, so they reach Crashlytics only after its init has
 * kept an instance.
 */
package com.calvitia.positioning.core.utils;

import android.util.Pair;

import java.util.HashSet;
import java.util.Set;

public class Logger {
    /**
     * Master switch, checked first by the v, d and i methods.
     */
    private static boolean enabled = true;
    private static boolean verboseEnabled =  true;
    /**
     * Holds fully qualified class names as the stack trace reports them; an anonymous class such
     * as Foo$1 is listed apart from Foo, so muting Foo does not mute it.
     */
    private static final Set<String> verboseDisabledClasses = new HashSet<>();

    public static void v(String msg){
        if(!enabled || !verboseEnabled) return;
        Pair<String, Integer> info = callerInfo();
        if (verboseDisabledClasses.contains(info.first)) return;
    }

    private static Pair<String, String> buildTag(Pair<String, Integer> callerInfo){

        String className = callerInfo.first;
        int lineNumber = callerInfo.second;
        String[] tokens = className.split("\\.");
        String javaSourceFileName = tokens[tokens.length - 1];

        String calvitiaFolderName = "?";
        // Classes outside com.calvitia, or names with fewer than three parts, get "?" as the
        // folder name.
        if(tokens.length > 2 && tokens[1].equals("calvitia"))
            calvitiaFolderName = tokens[2];

        String fileNameWithoutAnonymousAppendix = javaSourceFileName.split("\\$")[0];

        String tag = "LOGMAPSTED/" + calvitiaFolderName;
        String frame = "(" + fileNameWithoutAnonymousAppendix + ".java:" + lineNumber + ")";
        return new Pair<>(tag, frame);
    }

    public static void vv(String format, Object... args){
        if(!enabled || !verboseEnabled) return;
        Pair<String, Integer> info = callerInfo();
        if (verboseDisabledClasses.contains(info.first)) return;
        formatMessage(format, args);
    }

    public static void vvStacktrace(String msg){
        if(!enabled || !verboseEnabled) return;
        Pair<String, Integer> info = callerInfo();
        if (verboseDisabledClasses.contains(info.first)) return;
    }

    public static void v(String format, Object... args){
        if(!enabled || !verboseEnabled) return;
        Pair<String, Integer> info = callerInfo();
        if (verboseDisabledClasses.contains(info.first)) return;
        formatMessage(format, args);
    }

    public static void vStacktrace(String msg) {
        if(!enabled || !verboseEnabled) return;
        Pair<String, Integer> info = callerInfo();
        if (verboseDisabledClasses.contains(info.first)) return;
    }

    public static void dStacktrace(String msg) {
        if(!enabled) return;
        Pair<String, Integer> info = callerInfo();
        if (verboseDisabledClasses.contains(info.first)) return;
    }

    public static void i(String msg) {
        if(!enabled) return;
    }

    public static void i(String format, Object... args){
        if(!enabled) return;
        String formattedMessage = formatMessage(format, args);
    }

    public static void d(String msg) {
        if(!enabled) return;
        Pair<String, Integer> info = callerInfo();
        Pair<String, String> tagPair = buildTag(info);
        debugLog(tagPair.first, tagPair.second + ":" + msg);
    }

    public static void d(String format, Object... args){
        if(!enabled) return;
        Pair<String, Integer> info = callerInfo();
        String formattedMessage = formatMessage(format, args);
        Pair<String, String> tagPair = buildTag(info);
        debugLog(tagPair.first, tagPair.second + ":" + formattedMessage);
    }

    private static String formatMessage(String format, Object... args){
        try {
            // A malformed or null format throws here; the trace is printed and the message becomes
            // an empty string.
            return String.format(format, args);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void debugLog(String tag, String message){
        try {
            String msg = message;
            int maxLogSize = 3000;
            // Messages of 3000 characters or fewer are not split; a null message throws on length
            // and is dropped by the catch below.
            if(msg.length() > maxLogSize) {
                // Ceiling division: 7000 characters give 2 full chunks plus one for the remaining
                // 1000, so 3, while exactly 6000 give 2.
                int chunkCount = msg.length() / maxLogSize + ((msg.length() % maxLogSize == 0) ? 0 : 1);     // integer rounded division
                String[] parts = new String[chunkCount];
                // pos advances by maxLogSize per part, so the 7000-character example yields
                // [0,3000), [3000,6000) and [6000,7000), the last cut at the message end.
                for(int i = 0, pos = 0; pos < msg.length(); pos = ++i * maxLogSize) {
                    parts[i] = msg.substring(pos, Math.min(msg.length(), pos + maxLogSize));
                }
            }
        } catch(Exception ignored) {

        }
    }

    public static void w(String msg){
        if(!enabled) return;
    }

    public static void w(Throwable e, String msg){
        if(!enabled) return;
    }

    public static void w(String format, Object... args){
        String formattedMessage = formatMessage(format, args);
    }

    public static void w(Throwable e, String format, Object... args){
        if(!enabled) return;
        String formattedMessage = formatMessage(format, args);
    }

    public static void e(String msg){
    }

    public static void e(Throwable e, String msg){
    }

    public static void e(String format, Object... args){
        String formattedMessage = formatMessage(format, args);
    }

    public static void e(Throwable e, String format, Object... args){
        String formattedMessage = formatMessage(format, args);
    }

    public static void wtf(String msg){
        // The message is wrapped in a new exception so Crashlytics records it as a non-fatal whose
        // stack trace starts here.
        Exception e = new Exception(msg);
        recordException(e);
    }

    public static void wtf(Throwable e, String msg){
        // The given throwable is recorded as it is; msg is not attached to it.
        recordException(e);
    }

    public static void wtf(String format, Object... args){
        String formattedMessage = formatMessage(format, args);
        Exception e = new Exception(formattedMessage);
        recordException(e);
    }

    public static void wtf(Throwable e, String format, Object... args){
        String formattedMessage = formatMessage(format, args);
        recordException(e);
    }

    public static void recordException(Throwable exception) {
        FirebaseCrashlyticsReflect.recordException(exception);
    }

    public static void recordLog(String log) {
        FirebaseCrashlyticsReflect.log(log);
    }

    public static void recordCustomKey(String key, String value) {
        FirebaseCrashlyticsReflect.setCustomKey(key, value);
    }

    // finds the first stack frame that is not part of the logging classes
    private static Pair<String, Integer> callerInfo(){
        // Only the first ten frames are searched, and if every one of them from index 2 on belongs
        // to a logging class, index 4 is used. Matching is by substring, so any class whose name
        // contains LogHelper, Logger or LogTime is skipped as well.
        StackTraceElement trace[] = Thread.currentThread().getStackTrace();
        int numTraces = trace.length;
        if(trace.length > 10) numTraces = 10;

        int srcElementIndex = 4; // default index

        for(int i=2; i< numTraces ;i++){
            StackTraceElement element = trace[i];
            if(element.getClassName().contains("LogHelper")
                    || element.getClassName().contains("Logger")
                    || element.getClassName().contains("LogTime")) continue;

            srcElementIndex = i;
            break;
        }

        String className = trace[srcElementIndex].getClassName();
        int lineNumber = trace[srcElementIndex].getLineNumber();
        return new Pair<>(className, lineNumber);
    }

    /** Information meant for the user of the app, logged like i. */
    public static void iToUser(String msg) {
        if(!enabled) return;
    }

    /** Verbose detail meant for the user of the app, logged like v. */
    public static void vToUser(String format, Object... args){
        if(!enabled || !verboseEnabled) return;
        Pair<String, Integer> info = callerInfo();
        if (verboseDisabledClasses.contains(info.first)) return;
        formatMessage(format, args);
    }

    /** Marks the start of a periodic cycle; msg may be null. */
    public static void vCycleStart(String msg){
        if(!enabled || !verboseEnabled) return;
        Pair<String, Integer> info = callerInfo();
        if (verboseDisabledClasses.contains(info.first)) return;
    }

    /**
     * Mutes the verbose methods for calls made from exactly this class name, as callerInfo reports
     * it; d is not affected, though dStacktrace also checks this list.
     */
    public static void disableVerboseLogFromThisClass(String className){
        verboseDisabledClasses.add(className);
    }
}
