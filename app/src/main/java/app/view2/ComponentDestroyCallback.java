/*
 * Bound callback that sets the ViewCache's provider to null, so its next lookup builds a new
 * provider. The cached view map is left untouched.
 */
package app.view2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ComponentDestroyCallback extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((ViewCache) getBoundReceiver()).provider = null;
        return Unit.INSTANCE;
    }

    public ComponentDestroyCallback(Object receiver) {
        super(0, receiver, ViewCache.class, "onComponentDestroy", "onComponentDestroy()V", 0);
    }
}
