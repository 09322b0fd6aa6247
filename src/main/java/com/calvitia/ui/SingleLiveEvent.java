/*
 * Wraps each observer so that it fires only when setValue has run since the last delivery.
 * setValue raises a shared pending flag, and the wrapper consumes it with compareAndSet. Because
 * the flag is shared, a value re-sent to a newly active observer is dropped, and with several
 * observers only the first wrapper to run receives each value.
 */
package com.calvitia.ui;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/***
 *  A lifecycle-aware observable that sends only new updates after subscription, used for events like navigation and Snackbar messages
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
  public static final String TAG = "SingleLiveEvent";
  private final AtomicBoolean pending= new AtomicBoolean(false);

  @MainThread
  public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer)
  {
    super.observe(owner, new Observer<T>() {
      @Override
      public void onChanged(T t) {
        // compareAndSet clears the flag in the same step, so each value is handed on at most once
        // across all observers.
        if(pending.compareAndSet(true, false))
          observer.onChanged(t);
      }
    });
  }

  @MainThread
  public void setValue(@Nullable T t)
  {
    // The flag is raised before super.setValue dispatches, so the wrappers see it as pending
    // during that dispatch.
    pending.set(true);
    super.setValue(t);
  }

  @MainThread
  public void call() {
    // Sends a null value as a bare event that carries no data.
    setValue( null );
  }
}
