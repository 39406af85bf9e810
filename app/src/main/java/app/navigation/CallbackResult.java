/*
 * Adapts a Kotlin continuation to ResultCallback: each onResult resumes the suspended caller with
 * the delivered page as its result.
 */
package app.navigation;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class CallbackResult<T> implements ResultCallback<T> {

    public final Continuation<T> continuation;

    public CallbackResult(Continuation<T> continuation) {

        this.continuation = continuation;
    }

    @Override
    public final void onResult(T page) {
        this.continuation.resumeWith(page);
    }
}
