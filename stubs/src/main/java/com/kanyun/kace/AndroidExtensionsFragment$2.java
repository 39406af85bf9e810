// Stand-in for the kace runtime's synthetic class AndroidExtensionsFragment$2 (com.kanyun.kace:kace-runtime, not served
// here): the fragment lifecycle observer that runs componentDestroy when the fragment is destroyed. The app's copy of kace's view providers (app/view2) creates it by this name.
package com.kanyun.kace;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AndroidExtensionsFragment$2 implements LifecycleEventObserver {
    private final Function0<Unit> componentDestroy;

    public AndroidExtensionsFragment$2(Function0<Unit> componentDestroy) {
        this.componentDestroy = componentDestroy;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            componentDestroy.invoke();
        }
    }
}
