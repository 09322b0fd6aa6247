/*
 * Base fragment that has each subclass build its view model in onCreate and drops that reference
 * in onDetach. It also gives subclasses a short toast helper and a click debounce.
 */
package com.calvitia.ui.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment {

    private static final int DELAY_BETWEEN_CLICK = 150;    // milliseconds
    public VM mViewModel;
    private long mLastClickTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        createViewModel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mViewModel = null;
    }

    protected abstract void createViewModel();

    protected void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Accepts a click only if 150 ms have passed since the last accepted one. With the stamp at
     * 1000 ms, a call at 1100 returns false and leaves the stamp alone; a call at 1150 returns
     * true and moves the stamp to 1150.
     */
    protected boolean canClick() {
        boolean clickable = false;
        long curTime = SystemClock.elapsedRealtime();
        if (curTime - mLastClickTime >= DELAY_BETWEEN_CLICK) {
            mLastClickTime = curTime;
            clickable = true;
        }
        return clickable;
    }

}
