/*
 * Holds an open flag. The package-private constructor keeps direct construction inside this
 * package.
 */
package com.calvitia.template_core.data.models.building;

public class Status {

    private boolean open;

    Status(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

}
