/*
 * Passes each click to a shared Listener together with the view id fixed at construction, so one
 * listener can tell several views apart by that id.
 */
package com.calvitia.ui.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int viewId;

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public final void onClick(android.view.View view) {
        listener._internalCallbackOnClick(viewId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int viewId, android.view.View view);
    }
}
