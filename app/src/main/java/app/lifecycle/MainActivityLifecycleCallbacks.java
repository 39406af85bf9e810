/*
 * Relays Android activity lifecycle callbacks to the ActivityLifecycleListener instances in
 * ListenerRegistry, but only for MainActivity instances; events from any other activity are
 * dropped. Resume and pause first update ForegroundState, setting foreground directly and posting
 * the same value to its LiveData, and only then run the listeners. Each relay iterates over a copy
 * of the list, so a listener may add or remove listeners during a callback without breaking the
 * loop. Such changes apply from the next event onward.
 */
package app.lifecycle;

import android.app.Activity;

import android.os.Bundle;

import app.ui.base.BaseRouterActivity;

import app.ui3.EmptyActivityCallbacks;

import app.ui3.ForegroundState;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;

public final class MainActivityLifecycleCallbacks extends EmptyActivityCallbacks {
    /**
     * The filter every callback checks first; isInstance also accepts subclasses of MainActivity.
     */
    public final Class<Object> activityClass = (Class<Object>) (Class) MainActivity.class;

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activityClass.isInstance(activity)) {
            // The copy is taken before iteration, and listeners are called in list order.
            for (ActivityLifecycleListener listener : new ArrayList<ActivityLifecycleListener>(ListenerRegistry.listeners)) {
                Intrinsics.checkNotNullParameter(listener, "$this$each");
                // The cast requires the activity to be a BaseRouterActivity. The bundle is passed
                // through unchanged and may be null when there is no saved state.
                listener.onCreate((BaseRouterActivity) activity, bundle);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activityClass.isInstance(activity)) {
            ForegroundState.foreground.set(true);
            // postValue delivers to observers later, on the main thread, whereas the foreground
            // flag set just above is visible at once.
            ForegroundState.foregroundLiveData.postValue(Boolean.TRUE);
            for (ActivityLifecycleListener listener : new ArrayList<ActivityLifecycleListener>(ListenerRegistry.listeners)) {
                Intrinsics.checkNotNullParameter(listener, "$this$each");
                listener.onResume((BaseRouterActivity) activity);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activityClass.isInstance(activity)) {
            // Foreground is cleared before any listener's onPause runs, the same order as on
            // resume.
            ForegroundState.foreground.set(false);
            ForegroundState.foregroundLiveData.postValue(Boolean.FALSE);
            ArrayList arrayList = ListenerRegistry.listeners;
            for (ActivityLifecycleListener listener : new ArrayList<ActivityLifecycleListener>(ListenerRegistry.listeners)) {
                Intrinsics.checkNotNullParameter(listener, "$this$each");
                // onPause, like onDestroy below, is called without the activity.
                listener.onPause();
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activityClass.isInstance(activity)) {
            for (ActivityLifecycleListener listener : new ArrayList<ActivityLifecycleListener>(ListenerRegistry.listeners)) {
                Intrinsics.checkNotNullParameter(listener, "$this$each");
                listener.onStart((BaseRouterActivity) activity);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // outState is checked for null even for activities that the type filter then drops.
        Intrinsics.checkNotNullParameter(bundle, "outState");
        if (activityClass.isInstance(activity)) {
            for (ActivityLifecycleListener listener : new ArrayList<ActivityLifecycleListener>(ListenerRegistry.listeners)) {
                Intrinsics.checkNotNullParameter(listener, "$this$each");
                listener.onSaveInstanceState((BaseRouterActivity) activity, bundle);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activityClass.isInstance(activity)) {
            ArrayList arrayList = ListenerRegistry.listeners;
            for (ActivityLifecycleListener listener : new ArrayList<ActivityLifecycleListener>(ListenerRegistry.listeners)) {
                Intrinsics.checkNotNullParameter(listener, "$this$each");
                listener.onDestroy();
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
