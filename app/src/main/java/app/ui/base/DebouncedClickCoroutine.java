/*
 * Coroutine body launched by DebouncedClickListener for a backdrop tap on an InflatingFragment.
 * When the fragment's notifyOnClose is set, it publishes a null result to the router, just as
 * BaseWindowFragment.onPop does. create copies the captured view and fragment into a fresh
 * instance with the new continuation, and invoke runs that instance at once.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.router.ui.Podal$onCreatePodal$lambda$2$$inlined$OnClick$default$1$1", f = "Podal.kt", l = {}, m = "invokeSuspend")
public final class DebouncedClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View clickableView;
    public final InflatingFragment fragment;

    public DebouncedClickCoroutine(View view, Continuation continuation, InflatingFragment inflatingFragment) {
        super(2, continuation);
        this.clickableView = view;
        this.fragment = inflatingFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ViewGroup it = (ViewGroup) this.clickableView;
        // Set to true by the InflatingFragment constructor and final, so every backdrop tap
        // publishes.
        if (this.fragment.notifyOnClose) {
            this.fragment.publishResult(null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DebouncedClickCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DebouncedClickCoroutine(clickableView, continuation, fragment);
    }
}
