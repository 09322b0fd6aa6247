/*
 * Forwards exceptions, log lines and custom keys to Firebase Crashlytics through reflection, like
 * the analytics wrapper but using the no-argument getInstance. init must run first and keeps the
 * instance only for packages starting with "com.calvitia"; until then every call is skipped.
 * Lookup and invocation failures are caught and dropped without any output.
 */
package com.calvitia.positioning.core.utils;

import android.content.Context;

public class FirebaseCrashlyticsReflect {

    private static Object crashlyticsInstance;
    private static Class<?> crashlyticsClass;

    public static void recordException(Throwable throwable) {
        try {
            if (crashlyticsInstance != null)
                crashlyticsClass.getMethod("recordException", new Class<?>[]{Throwable.class}).invoke(crashlyticsInstance, new Object[]{throwable});
        } catch (Throwable e) {

        }
    }

    public static void log(String msg) {
        try {
            if (crashlyticsInstance != null)
                crashlyticsClass.getMethod("log", new Class<?>[]{String.class}).invoke(crashlyticsInstance, new Object[]{msg});
        } catch (Exception e) {

        }
    }

    public static void setCustomKey(String key, String value) {
        try {
            if (crashlyticsInstance != null)
                crashlyticsClass.getMethod("setCustomKey", new Class<?>[]{String.class, String.class}).invoke(crashlyticsInstance, new Object[]{key, value});
        } catch (Throwable e) {

        }
    }

    public static void init(Context context) {
        try {
            if (crashlyticsClass == null)
                crashlyticsClass = Class.forName("com.google.firebase.crashlytics.FirebaseCrashlytics");

            if (crashlyticsInstance == null)
                crashlyticsInstance = crashlyticsClass.getMethod("getInstance").invoke(null);

            // Logger.recordException, recordLog and recordCustomKey reach Crashlytics only when
            // this leaves the instance set.
            if (!context.getPackageName().startsWith("com.calvitia"))
                crashlyticsInstance = null;

        } catch (Throwable e) {

        }
    }

}
