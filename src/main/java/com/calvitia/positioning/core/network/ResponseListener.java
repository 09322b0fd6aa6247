package com.calvitia.positioning.core.network;

import com.android.volley.NetworkResponse;

/**
 * This is just an extension of the simple onResponse listener for the downloads.
 */
public interface ResponseListener {

    /**
     * Called with the raw Volley NetworkResponse so the listener can read status, headers and
     * bytes itself.
     */
    void parseNetworkResponse(NetworkResponse response);
}
