/*
 * Calls the Firebase Analytics API through reflection from static helpers. init must run first: it
 * loads the FirebaseAnalytics class by name, obtains its instance for the context and then drops
 * that instance unless the app's package name starts with "com.calvitia"; each wrapper does
 * nothing while no instance is held. Every wrapper looks up the target method by name and
 * parameter types on each call and invokes it on the stored instance, and any Throwable, whether a
 * missing method or an exception from the call itself, is printed and not passed on. The nested
 * classes extend the library's constant holders, so its constants and the added test names are
 * reachable through one type.
 */
package com.calvitia.positioning.core.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsReflect {

    private static Object analyticsInstance;
    private static Class<?> analyticsClass;

    // Standard Events
    public static class Event extends FirebaseAnalytics.Event {
        public static final String TEST = "my_testevent";
    }

    // Standard Params
    public static class Param extends FirebaseAnalytics.Param {
        public static final String TEST = "my_testparam";
    }

    // User Property Keys
    public static class UserProperty extends FirebaseAnalytics.UserProperty {
        public static final String TEST = "my_test_user_property";
    }

    public static void logEvent(String name, Bundle bundle) {
        try {
            if (analyticsInstance != null)
                analyticsClass.getMethod("logEvent", new Class<?>[]{String.class, Bundle.class}).invoke(analyticsInstance, new Object[]{name, bundle});
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setDefaultEventParameters(Bundle bundle) {
        try {
            if (analyticsInstance != null)
                analyticsClass.getMethod("setDefaultEventParameters", new Class<?>[]{Bundle.class}).invoke(analyticsInstance, new Object[]{bundle});
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setUserProperty(String name, String value) {

        try {
            if (analyticsInstance != null)
                analyticsClass.getMethod("setUserProperty", new Class<?>[]{String.class, String.class}).invoke(analyticsInstance, new Object[]{name, value});
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setUserId(String id) {
        try {
            if (analyticsInstance != null) {
                analyticsClass.getMethod("setUserId", new Class<?>[]{String.class}).invoke(analyticsInstance, new Object[]{id});
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setSessionTimeoutDuration(Long milliseconds) {
        // A null milliseconds cannot be unboxed to long, so invoke throws and the error is printed
        // below.
        try {
            if (analyticsInstance != null) {
                // The method is looked up with a primitive long parameter; the boxed value is
                // unboxed by invoke.
                analyticsClass.getMethod("setSessionTimeoutDuration", new Class<?>[]{long.class}).invoke(analyticsInstance, new Object[]{milliseconds});
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void init(Context context) {
        try {
            // The class is resolved once and cached; the instance is fetched again on a later init
            // whenever it is still null.
            if (analyticsClass == null)
                analyticsClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics");

            if (analyticsInstance == null)
                analyticsInstance = analyticsClass.getMethod("getInstance", Context.class).invoke(null, context);

            // The check runs after getInstance, so in other packages the library is still obtained
            // but every wrapper becomes a no-op.
            if (!context.getPackageName().startsWith("com.calvitia")) {
                analyticsInstance = null;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
