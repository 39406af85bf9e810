// Stand-in for the kace runtime's synthetic class AndroidExtensionsActivity$1
// (com.kanyun.kace:kace-runtime, not served here): the activity lifecycle observer that runs
// viewDestroy and componentDestroy when the activity is destroyed. The app's copy of kace's view
// providers (app/view2) creates it by this name.
package com.kanyun.kace;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AndroidExtensionsActivity$1 implements LifecycleEventObserver {
    private final Function0<Unit> viewDestroy;
    private final Function0<Unit> componentDestroy;

    public AndroidExtensionsActivity$1(Function0<Unit> viewDestroy, Function0<Unit> componentDestroy) {
        this.viewDestroy = viewDestroy;
        this.componentDestroy = componentDestroy;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            viewDestroy.invoke();
            componentDestroy.invoke();
        }
    }
}
