/*
 * Declares one suspending handler call that takes three strings and a navigation host.
 */
package app.cache;

import app.navigation.NavigationHost;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface ResponseHandler {
    Object handle(String str, String str2, String str3, NavigationHost navigationHost, Continuation<? super Object> continuation);
}
