/*
 * Adapts a Kotlin one-argument function to ResultCallback: onResult passes the value straight to
 * it and discards the Unit it returns.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueCallback<T> implements ResultCallback<T> {
    public final Function1<T, Unit> valueCallback;

    public ValueCallback(Function1<? super T, Unit> valueCallback) {
        // A null function is rejected at construction rather than on the first result.
        Intrinsics.checkNotNullParameter(valueCallback, "valueCallback");
        this.valueCallback = (Function1<T, Unit>) valueCallback;
    }

    @Override
    public final void onResult(T t) {
        this.valueCallback.invoke(t);
    }
}
