/*
 * Stand-in for the native engine libCalvitiaCpp: the table of native object handles. Every long
 * pointer the SWIG proxies hold (swigCPtr) is a key here; 0 stands for a null pointer. Each handle
 * given out is an independent reference (as a shared_ptr copy would be), so delete_X of one handle
 * never invalidates another handle to the same object.
 */
package com.calvitia.engine;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Handles {

    private static final ConcurrentHashMap<Long, Object> objects = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(0x1000);

    private Handles() {
    }

    /** A new handle to the object, or 0 for null. */
    static long add(Object object) {
        if (object == null) {
            return 0;
        }
        long handle = nextHandle.getAndIncrement();
        objects.put(handle, object);
        return handle;
    }

    /** The object behind a handle, or null for 0 and for handles that were deleted. */
    static Object get(long handle) {
        return handle == 0 ? null : objects.get(handle);
    }

    static void release(long handle) {
        objects.remove(handle);
    }
}
