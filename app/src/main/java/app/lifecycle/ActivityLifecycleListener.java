package app.lifecycle;

import android.app.Application;
import android.os.Bundle;

import app.MainApplication;

import app.ui.base.BaseRouterActivity;

/**
 * Activity lifecycle hooks. MainActivityLifecycleCallbacks calls onCreate, onStart, onResume,
 * onPause, onSaveInstanceState and onDestroy, only for MainActivity instances.
 */
public interface ActivityLifecycleListener {

    void addListener(MainApplication mainApplication);

    void onPostResume(final BaseRouterActivity currentActivity);

    /**
     * Called by BaseRouterActivity.onPostResume right after onPostResume: the host activity is in
     * the foreground again. Listeners with nothing to do then keep this default.
     */
    default void onActPostResume(BaseRouterActivity activity) {
    }

    void onPreCreate(BaseRouterActivity bootstrapActivity, final Bundle savedInstanceState);

    void onPreDestroy();

    void onPreResume();

    void onPreStart(BaseRouterActivity bootstrapActivity);

    void onPreStop(BaseRouterActivity bootstrapActivity);

    void onCreate(BaseRouterActivity activity, Bundle savedInstanceState);

    void onDestroy();

    void onPause();

    void onPostCreate();

    void onPostPause();

    void onPostStart();

    void onPostStop();

    void onResume(BaseRouterActivity detailActivity);

    void onSaveInstanceState(BaseRouterActivity activity, Bundle outState);

    void onPostSaveInstanceState(BaseRouterActivity activity, Bundle outState);

    void onStart(BaseRouterActivity activity);

    void onStop(final BaseRouterActivity currentActivity);

    void removeListener(MainApplication listener);

    /** Called by MainApplication.onLowMemory for every registered listener. */
    void onLowMemory(Application application);

    /** Called by MainActivity.onHostInitFinished once the host's start-up work is done. */
    void onHostInit(BaseRouterActivity activity);
}
