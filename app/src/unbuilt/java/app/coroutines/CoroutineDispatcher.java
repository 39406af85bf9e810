/*
 * Base for coroutine dispatchers. It registers under the ContinuationInterceptor key, wraps each
 * continuation it intercepts, and leaves subclasses to run blocks through dispatch. get and
 * minusKey answer both the plain interceptor key and polymorphic AbstractCoroutineContextKey keys,
 * so a lookup by CoroutineDispatcher.key finds this element through safeCast. isDispatchNeeded is
 * true for every dispatcher except UnconfinedDispatcher, unless a subclass overrides it.
 */
package app.coroutines;

import coroutine.AbstractCoroutineContextElement;
import coroutine.AbstractCoroutineContextKey;
import coroutine.Continuation;
import coroutine.ContinuationInterceptor;
import coroutine.CoroutineContext;
import coroutine.EmptyCoroutineContext;
import frames.CallMessageContinuation;
import functions.Function1;
import runtime.Intrinsics;
import runtime.Lambda;

public abstract class CoroutineDispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    /**
     * Polymorphic key: its base is the interceptor key, and AsDispatcher narrows a found element
     * to a CoroutineDispatcher or to null.
     */
    public static final Key key = new Key();

    public CoroutineDispatcher() {
        super(ContinuationInterceptor.Key.INSTANCE);
    }

    public abstract void dispatch(CoroutineContext coroutineContext, Runnable runnable);

    @Override
    public final kotlinx.coroutines.internal.f_2 interceptContinuation(CallMessageContinuation continuation) {
        return new kotlinx.coroutines.internal.f_2<>(this, continuation);
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // An UnconfinedDispatcher answers false. Any other subclass answers true unless it
        // overrides this method.
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // With a polymorphic key, the element is removed only when the key equals this element's
        // key or has it as its base, and safeCast also accepts this element. Otherwise the
        // dispatcher stays.
        if (key instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey key2 = (AbstractCoroutineContextKey) key;
            CoroutineContext.Key<?> key3 = this.elementKey;
            Intrinsics.checkNotNullParameter(key3, "key");
            if ((key3 == key2 || key2.topmostKey == key3) && ((CoroutineContext.Element) key2.safeCast.invoke(this)) != null) {
                return EmptyCoroutineContext.INSTANCE;
            }
        } else if (ContinuationInterceptor.Key.INSTANCE == key) {
            return EmptyCoroutineContext.INSTANCE;
        }
        // Any other key leaves this element in place.
        return this;
    }

    @Override
    public final void releaseInterceptedContinuation(Continuation<?> continuation) {
        ((kotlinx.coroutines.internal.f_2) continuation).o();
    }

    @Override
    public String toString() {
        // Joins the class's simple name, '@' and the value of
        // UserTimelineViewModel.hexAddress(this).
        return getClass().getSimpleName() + '@' + UserTimelineViewModel.hexAddress(this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey key2 = (AbstractCoroutineContextKey) key;
            CoroutineContext.Key<?> key3 = this.elementKey;
            Intrinsics.checkNotNullParameter(key3, "key");
            // Uses the same match rule as minusKey. The safeCast result is returned only when it
            // is a context element, and null otherwise.
            if (key3 == key2 || key2.topmostKey == key3) {
                E e3 = (E) key2.safeCast.invoke(this);
                if (e3 instanceof CoroutineContext.Element) {
                    return e3;
                }
                return null;
            }
            return null;
        } else if (ContinuationInterceptor.Key.INSTANCE == key) {
            // The plain interceptor key resolves to this dispatcher itself.
            return (E) this;
        } else {
            return null;
        }
    }

    public static final class Key extends AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher> {
        public Key() {
            super(ContinuationInterceptor.Key.INSTANCE, AsDispatcher.INSTANCE);
        }

        /**
         * Cast function for the polymorphic key: it returns the element when it is a
         * CoroutineDispatcher and null otherwise.
         */
        static final class AsDispatcher extends Lambda implements Function1 {
            public static final AsDispatcher INSTANCE = new AsDispatcher();

            AsDispatcher() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                CoroutineContext.Element element = (CoroutineContext.Element) o;
                if (element instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) element;
                }
                return null;
            }
        }
    }
}
