/*
 * Coroutine context element that receives a throwable together with the context it was raised in,
 * and Key.instance is the shared key for looking it up.
 */
package app.coroutines;

import java.lang.reflect.InvocationTargetException;
import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {

    public final static class Key implements CoroutineContext.Key<ExceptionHandler> {

        public static final Key instance = new Key();

    }

    void handleException(CoroutineContext coroutineContext, Throwable th) throws IllegalAccessException, InvocationTargetException;

}
