/*
 * Fold step for CoroutineContext.fold. Starting from false, the accumulator turns true once any
 * element is an AppPrefs and then stays true, so the fold tells whether a context holds one.
 */
package app.coroutines;

import coroutine.CoroutineContext;
import functions.Function2;
import runtime.Lambda;

public final class ContainsThreadLocalPredicate extends Lambda implements Function2 {
    public static final ContainsThreadLocalPredicate INSTANCE = new ContainsThreadLocalPredicate();

    public ContainsThreadLocalPredicate() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean bool = (Boolean) o;
        CoroutineContext.Element element = (CoroutineContext.Element) o1;
        return Boolean.valueOf(bool || (element instanceof AppPrefs));
    }
}
