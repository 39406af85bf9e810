/*
 * Wraps a continuation and replaces only its context: getContext returns the supplied context,
 * while resumeWith passes each result straight to the delegate. getCallerFrame exposes the
 * delegate when it is a CoroutineStackFrame and returns null otherwise, so stack-frame walking
 * continues through the wrapper.
 */
package app.flow2;

import sc.Continuation;

import sc.CoroutineContext;

import uc.CoroutineStackFrame;

public final class ContextualContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    public final Continuation<T> delegate;
    public final CoroutineContext context;

    public ContextualContinuation(Continuation<? super T> delegate, CoroutineContext context) {
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> delegate = this.delegate;
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
