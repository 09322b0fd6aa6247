/*
 * Callback that delivers the text given in response to an edit text.
 */
package com.calvitia.ui.interfaces;

public interface OnEditTextResponseListener {
    void onEditTextResponse(String text);
}
