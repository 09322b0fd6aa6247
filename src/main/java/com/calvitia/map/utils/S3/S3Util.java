package com.calvitia.map.utils.S3;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.calvitia.map.R;

/**
 * Gives the transfer utility that map packages (.mbtiles, keyed by file name) are downloaded with,
 * from the map packages location set in R.string.MAP_PACKAGES_URL.
 */
public class S3Util {

    /**
     * Builds a new utility on every call. The application context is used so that an activity
     * context is not held.
     */
    public TransferUtility getTransferUtility(Context context) {
        return TransferUtility.builder()
                .context(context.getApplicationContext())
                .endpoint(context.getString(R.string.MAP_PACKAGES_URL))
                .build();
    }
}
