/*
 * Pops to the top route entry when its page type fits targetClass, delivers the result to that
 * entry's callback and notifies listeners. On a type mismatch, or when the callback throws, it
 * hands the entry, the current fragment and the result to resetOnError.
 */
package app.fragmentstack;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.ResultCallback;
import app.navigation.RouteListener;
import app.navigation.StackEntry;
import java.util.ArrayList;

public final class PopToTypeAction extends Action.PopAction {

    /**
     * Same object as the inherited result, because defaults 12 leaves bit 2 clear.
     */
    public final Object result;

    public final FragmentRouter router;

    public final Class<Object> targetClass;

    @SuppressWarnings("unchecked")
    public PopToTypeAction(
            Object result,
            FragmentRouter router,
            Class targetClass
    ) {
        // Defaults 12 sets inclusive false and an accept-all test while keeping result; mode is
        // Inclusive.
        super(result, false, null, 12);
        this.result = result;
        this.router = router;
        this.targetClass = targetClass;
    }

    @Override
    public void apply(Action self) {
        Intrinsics.checkNotNullParameter(self, "self");
        Action.PopAction a = (Action.PopAction) self;
        // Only the top entry is checked; deeper entries of the target type are not searched.
        final StackEntry<?> last = router.routeStack.peekLast();
        if (last == null) {
            return;
        }

        final Class<?> type = last.getRoute().getPageType();
        // Passes when the entry's page type is targetClass or a supertype of it; for example, a
        // page type of Fragment accepts any fragment subclass as the target.
        if (!type.isAssignableFrom(targetClass)) {
            if (com.google.gson.internal.g_2.d) {
                Log.e("ROUTER", "try pop page " + targetClass.getSimpleName()
                        + " with result " + result
                        + " failed, because last stack is " + last.getPath(), null);
            }
            router.resetOnError(last, router.currentFragment, result);
            return;
        }

        final PopResult popResult = FragmentRouter.popUntil(router, last, a.mode, a.inclusive);
        synchronized (router.listeners) {
            for (RouteListener listener : new ArrayList<>(router.listeners)) {
                listener.onRouteClosed();
                if (popResult.current != null) {
                    listener.onRouteOpened();
                }
            }
        }

        // An empty popped list means popUntil removed nothing, and in that case no result is
        // delivered.
        boolean hasPopped = !popResult.popped.isEmpty();
        if (com.google.gson.internal.g_2.a) {
            ResultCallback callback = last.resultCallback;
            Log.v("ROUTER", "pop " + last.getPath() + " with result: "
                    + a.result + " for callback@"
                    + (callback != null ? callback.hashCode() : 0));
        }

        if (hasPopped) {
            try {
                ResultCallback callback = last.resultCallback;
                if (callback != null) {
                    callback.onResult(a.result);
                }
            } catch (Exception x) {
                if (com.google.gson.internal.g_2.e) {
                    Log.w("ROUTER", "notify result [" + a.result + "] to " + last.getPath()
                            + " failed. " + x.getLocalizedMessage());
                }
                ResultCallback callback = last.resultCallback;
                if (callback != null) {
                    callback.onResult(null);
                }
                router.resetOnError(last, router.currentFragment, a.result);
            }
        } else if (com.google.gson.internal.g_2.e) {
            Log.w("ROUTER", "nothing popped");
        }
        router.logStacks("POP");
    }

}
