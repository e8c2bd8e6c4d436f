/*
 * Delivers each value passed to setValue at most once. setValue raises the shared pending flag,
 * and the wrapping observer clears it with compareAndSet before forwarding. A resubscribe or a
 * second observer gets nothing until the next value.
 */
package com.ez.filemanager.MainWrapper.billing;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleMediatorLiveEvent<T> extends MediatorLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            Log.w("SingleMediatorLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Deliver each value set only once
        super.observe(owner, t -> {
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag is set before super.setValue dispatches, so the wrapper sees true for this
        // value.
        mPending.set(true);
        super.setValue(t);
    }
}
