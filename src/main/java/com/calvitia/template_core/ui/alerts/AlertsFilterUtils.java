/*
 * Collects the entity zones of every modified location marked "BLOCKED" and merges them into one
 * list, keeping the order in which zones first appear. distinct uses CmsEntityZone's equals, so a
 * zone repeated across locations appears once.
 */
package com.calvitia.template_core.ui.alerts;

import androidx.annotation.NonNull;

import com.calvitia.alerts.datasource.remote.BaseAlert;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;

import java.util.List;
import java.util.stream.Collectors;

public class AlertsFilterUtils {
    @NonNull
    public static List<CmsEntityZone> findAllBlockedEntityZones(@NonNull List<BaseAlert.ActionPayload.ModifiedLocation> modifiedLocations) {
        // Example: A is BLOCKED with zones z1 and z2, B has any other modification with z3, and C
        // is BLOCKED with z2; the result is [z1, z2].
        return modifiedLocations.stream()
                .filter(it -> it.modification.equals("BLOCKED")) // pick only blocked areas
                .flatMap(location -> location.locations.getEntityZones().stream())
                .distinct() // remove duplications
                .collect(Collectors.toList());
    }
}
