/*
 * Mutable set of routing flags with fixed starting values: not the shortest route, no
 * accessibility requirement, and stairs, elevators and escalators all allowed. Each setter
 * overwrites its own flag without checks, and nothing in this class ties one flag to another.
 */
package com.calvitia.ui.models.beans.map;

/**
 * Routing options.
 */
public class RouteOptions {
    private boolean shortestRoute = false;
    private boolean accessibilityRequired = false;
    /**
     * The movement types start as allowed, so a new instance restricts nothing until a setter
     * turns one of them off.
     */
    private boolean allowStairs = true;
    private boolean allowElevators = true;
    private boolean allowEscalators = true;

    public boolean isShortestRoute() {
        return shortestRoute;
    }

    public void setShortestRoute(boolean shortestRoute) {
        this.shortestRoute = shortestRoute;
    }

    public boolean isAccessibilityRequired() {
        return accessibilityRequired;
    }

    public void setAccessibilityRequired(boolean accessibilityRequired) {
        this.accessibilityRequired = accessibilityRequired;
    }

    public boolean isAllowStairs() {
        return allowStairs;
    }

    public void setAllowStairs(boolean allowStairs) {
        this.allowStairs = allowStairs;
    }

    public boolean isAllowElevators() {
        return allowElevators;
    }

    public void setAllowElevators(boolean allowElevators) {
        this.allowElevators = allowElevators;
    }

    public boolean isAllowEscalators() {
        return allowEscalators;
    }

    public void setAllowEscalators(boolean allowEscalators) {
        this.allowEscalators = allowEscalators;
    }
}
