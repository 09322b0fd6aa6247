/*
 * Hands out a LocMarketing instance asynchronously through a callback.
 */
package com.calvitia.locmarketing;

import java.util.function.Consumer;

public interface LocationMarketingApiProvider {
    void getLocationMarketingSdk(Consumer<LocMarketing> callback);
}
