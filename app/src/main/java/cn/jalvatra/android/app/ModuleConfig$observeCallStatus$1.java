/*
 * Ties a call-availability observer to an activity's lifecycle. It starts observing when the host
 * is created, then stops and detaches itself when the host is destroyed.
 */
package cn.jalvatra.android.app;

import androidx.lifecycle.Observer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.base.BaseRouterActivity;

import app.call.CallState;

import app.route.ActivityEventObserver;

public final class ModuleConfig$observeCallStatus$1 implements DefaultLifecycleObserver {
    public final BaseRouterActivity callStatusHost;
    public final Observer<Boolean> observer;

    public ModuleConfig$observeCallStatus$1(ActivityEventObserver observer, BaseRouterActivity callStatusHost) {
        this.observer = observer;
        this.callStatusHost = callStatusHost;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // observeForever ignores lifecycle state, so the observer keeps receiving values until
        // onDestroy removes it.
        CallState.instance.available().observeForever(this.observer);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        CallState.instance.available().removeObserver(this.observer);
        // Removing itself drops the host lifecycle's reference to this object once it has no more
        // work to do.
        this.callStatusHost.getLifecycle().removeObserver(this);
    }
}
