/*
 * Turns a View click into a call on Listener, adding the sourceId given at construction so that
 * one Listener can serve several views and tell them apart.
 */
package com.calvitia.template_core.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener; final int mSourceId ;
    public OnClickListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
