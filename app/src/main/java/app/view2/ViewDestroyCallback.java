/*
 * Callback that empties the bound ViewCache's view map but keeps its provider, so views are looked
 * up afresh in the next view hierarchy instead of coming back stale. A map not yet created is left
 * alone.
 */
package app.view2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

import android.view.View;

import kotlin.Unit;

public final class ViewDestroyCallback extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        HashMap<Integer, View> views = ((ViewCache) getBoundReceiver()).views;
        if (views != null) {
            views.clear();
        }
        return Unit.INSTANCE;
    }

    public ViewDestroyCallback(Object receiver) {
        super(0, receiver, ViewCache.class, "onViewDestroy", "onViewDestroy()V", 0);
    }
}
