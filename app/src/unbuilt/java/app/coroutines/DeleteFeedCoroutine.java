/*
 * Builds a coroutine's context from a parent context and an added context, with special handling
 * for AppPrefs elements. It also locates a caller frame in which to record an undispatched
 * context. mergeContexts folds the parent element by element into a new context, pairing each
 * AppPrefs with any element under the same key in the added context. newCoroutineContext runs that
 * merge for a new coroutine and adds UserPage.defaultDispatcher when no interceptor is present.
 * undispatchedCompletion walks caller frames to find a ThreadLocalHolder and stores the context
 * and value in it.
 */
package app.coroutines;

import coroutine.Continuation;
import coroutine.ContinuationInterceptor;
import coroutine.CoroutineContext;
import coroutine.EmptyCoroutineContext;
import frames.StackFrame;
import functions.Function2;
import lang.Pair;
import runtime.Lambda;
import runtime.ObjectRef;

public final class DeleteFeedCoroutine {
    public static final CoroutineContext mergeContexts(CoroutineContext coroutineContext, CoroutineContext coroutineContext2, boolean isNewCoroutine) {
        Boolean bool = Boolean.FALSE;
        ContainsThreadLocalPredicate containsThreadLocalPredicate = ContainsThreadLocalPredicate.INSTANCE;
        // Each side is scanned once with ContainsThreadLocalPredicate to learn whether it holds
        // any AppPrefs.
        boolean booleanValue = ((Boolean) coroutineContext.fold(bool, containsThreadLocalPredicate)).booleanValue();
        boolean booleanValue2 = ((Boolean) coroutineContext2.fold(bool, containsThreadLocalPredicate)).booleanValue();
        // Fast path: when neither side has an AppPrefs, a plain plus lets the added context's
        // elements replace parent elements with the same key.
        if (!booleanValue) {
            if (!booleanValue2) {
                return coroutineContext.plus(coroutineContext2);
            }
        }
        // The added context is held in a mutable ref because MergeStep removes the keys it
        // consumes while the parent is folded.
        ObjectRef<CoroutineContext> objectRef = new ObjectRef<>();
        objectRef.element = coroutineContext2;
        CoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        // Folding onto the empty context rebuilds the parent one element at a time through
        // MergeStep.
        CoroutineContext coroutineContext3 = (CoroutineContext) coroutineContext.fold(emptyCoroutineContext, new MergeStep(isNewCoroutine, objectRef));
        // Any AppPrefs still left in the added context had no parent counterpart, and each is
        // replaced by its copyForChild result.
        if (booleanValue2) {
            objectRef.element = (CoroutineContext) objectRef.element.fold(emptyCoroutineContext, ThreadLocalUnwrap.INSTANCE);
        }
        // The remaining added elements go on last, so on a key clash they win over the rebuilt
        // parent.
        return coroutineContext3.plus(objectRef.element);
    }

    /**
     * Fold step over the parent. A non-AppPrefs element passes through unchanged. An AppPrefs
     * whose key also appears in the added context becomes its mergeForChild result. Otherwise a
     * new coroutine gets copyForChild, and any other caller keeps the element as it is.
     */
    static final class MergeStep extends Lambda implements Function2 {
        final boolean isNewCoroutine;
        final ObjectRef<CoroutineContext> ref;

        MergeStep(boolean isNewCoroutine, ObjectRef<CoroutineContext> objectRef) {
            super(2);
            this.isNewCoroutine = isNewCoroutine;
            this.ref = objectRef;
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            CoroutineContext coroutineContext = (CoroutineContext) o;
            CoroutineContext.Element element = (CoroutineContext.Element) o1;
            if (!(element instanceof AppPrefs)) {
                return coroutineContext.plus(element);
            }
            if (this.ref.element.get(element.getKey()) != null) {
                // The key is removed from the ref so that the final plus does not add the added
                // context's element back on top of the merged one.
                this.ref.element = this.ref.element.minusKey(element.getKey());
                return coroutineContext.plus(((AppPrefs) element).mergeForChild());
            } else if (this.isNewCoroutine) {
                return coroutineContext.plus(((AppPrefs) element).copyForChild());
            } else {
                return coroutineContext.plus(element);
            }
        }
    }

    /**
     * Fold step that replaces every AppPrefs with its copyForChild result and keeps all other
     * elements.
     */
    static final class ThreadLocalUnwrap extends Lambda implements Function2 {
        public static final ThreadLocalUnwrap INSTANCE = new ThreadLocalUnwrap();

        ThreadLocalUnwrap() {
            super(2);
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            CoroutineContext coroutineContext = (CoroutineContext) o;
            CoroutineContext.Element element = (CoroutineContext.Element) o1;
            if (element instanceof AppPrefs) {
                return coroutineContext.plus(((AppPrefs) element).copyForChild());
            }
            return coroutineContext.plus(element);
        }
    }

    public static final CoroutineContext newCoroutineContext(CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        // isNewCoroutine is true here, so parent AppPrefs without a counterpart are copied for the
        // child.
        CoroutineContext mergeContexts = mergeContexts(coroutineScope.getCoroutineContext(), coroutineContext, true);
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = UserPage.defaultDispatcher;
        // A dispatcher is added only when no ContinuationInterceptor is present. A merged context
        // that already is the default dispatcher is returned unchanged.
        return (mergeContexts == defaultDispatcher || mergeContexts.get(ContinuationInterceptor.Key.INSTANCE) != null) ? mergeContexts : mergeContexts.plus(defaultDispatcher);
    }

    public static final ThreadLocalHolder<?> undispatchedCompletion(Continuation<?> continuation, CoroutineContext coroutineContext, Object obj) {
        boolean isStackFrame = continuation instanceof StackFrame;
        ThreadLocalHolder<?> threadLocalHolder = null;
        if (isStackFrame) {
            // Only a continuation that is a stack frame, in a context holding the ThreadLocalKey
            // element, is searched. In every other case null is returned.
            if (coroutineContext.get(ThreadLocalKey.INSTANCE) != null) {
                // Walk up the caller frames until a boundary frame or a holder is reached
                StackFrame frame = (StackFrame) continuation;
                // The continuation itself is never taken as the holder; only its callers are
                // checked. The walk also ends with null at a BoundaryFrame, including when the
                // continuation is one.
                while (!(frame instanceof BoundaryFrame)) {
                    frame = frame.getCallerFrame();
                    if (frame == null) {
                        break;
                    }
                    if (frame instanceof ThreadLocalHolder) {
                        threadLocalHolder = (ThreadLocalHolder<?>) frame;
                        break;
                    }
                }

                if (threadLocalHolder != null) {
                    // The pair is written only when a holder was found, and that holder is
                    // returned to the caller.
                    threadLocalHolder.threadState.set(new Pair<>(coroutineContext, obj));
                }
            }
        }
        return threadLocalHolder;
    }
}
