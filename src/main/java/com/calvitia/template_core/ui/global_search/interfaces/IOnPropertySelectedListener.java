/*
 * Reports a property id through three callbacks: clicked, selected, or selection failed.
 */
package com.calvitia.template_core.ui.global_search.interfaces;

public interface IOnPropertySelectedListener {
    void propertyClicked(int propertyId);
    void propertySelected(int propertyId);
    void propertySelectionFailed(int propertyId);
}
