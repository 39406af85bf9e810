// Stand-in for the kace runtime's synthetic class AndroidExtensionsFragment$1$1 (com.kanyun.kace:kace-runtime, not served
// here): the fragment view lifecycle observer that runs onDestroyed when the view is destroyed. The app's copy of kace's view providers (app/view2) creates it by this name.
package com.kanyun.kace;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AndroidExtensionsFragment$1$1 implements LifecycleEventObserver {
    private final Function0<Unit> onDestroyed;

    public AndroidExtensionsFragment$1$1(Function0<Unit> onDestroyed) {
        this.onDestroyed = onDestroyed;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            onDestroyed.invoke();
        }
    }
}
