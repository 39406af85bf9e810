/*
 * Lifecycle listener that passes selected callbacks on to the ImModule singleton captured at
 * construction. Pre-create, save-state, pre-start and start carry the activity on to the module.
 * Pause, post-pause, pre-destroy and post-stop go on without arguments. addListener stores the
 * application in ImModule's static field. Every other callback only checks its arguments or is
 * empty, so those never reach the module from here.
 */
package app.im;

import android.os.Bundle;

import app.MainApplication;
import app.lifecycle.ActivityLifecycleListener;
import app.ui.base.BaseRouterActivity;

import checks.Intrinsics;

/**
 * {@link ActivityLifecycleListener} 的转发层：需要处理的回调委托给 {@link ImModule} 单例，
 * 其余回调只做入参检查。
 */
public final class LifecycleForwarder implements ActivityLifecycleListener {

    /**
     * Read once from ImModule.INSTANCE, so every forwarded call goes to that one object.
     */
    public final ImModule delegate;

    public LifecycleForwarder() {
        this.delegate = ImModule.INSTANCE;
    }

    @Override
    public void addListener(MainApplication app) {
        Intrinsics.checkNotNullParameter(app, "app");
        // The application is written to the static ImModule.application, not through the delegate,
        // and removeListener below does not clear it.
        ImModule.application = app;
    }

    @Override
    public void onPreCreate(BaseRouterActivity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the activity goes through the check; the saved state may be null and is passed on
        // as is.
        delegate.onPreCreate(activity, savedInstanceState);
    }

    @Override
    public void onPreDestroy() {
        delegate.onPreDestroy();
    }

    @Override
    public void onCreate(BaseRouterActivity activity, Bundle savedInstanceState) {
        // onCreate is not forwarded, so the module learns of creation only through onPreCreate.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onPause() {
        delegate.onPause();
    }

    @Override
    public void onPostPause() {
        delegate.onPostPause();
    }

    @Override
    public void onSaveInstanceState(BaseRouterActivity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
        delegate.onSaveInstanceState(activity, outState);
    }

    @Override
    public void onPreResume() {
    }

    @Override
    public void onPreStart(BaseRouterActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        delegate.onPreStart(activity);
    }

    @Override
    public void removeListener(MainApplication app) {
        Intrinsics.checkNotNullParameter(app, "app");
    }

    @Override
    public void onPreStop(BaseRouterActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onResume(BaseRouterActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onPostStop() {
        // Stop reaches the module only here, without the activity; onPreStop and onStop just check
        // theirs.
        delegate.onPostStop();
    }

    @Override
    public void onStart(BaseRouterActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        delegate.onStart(activity);
    }

    @Override
    public void onPostCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPostSaveInstanceState(BaseRouterActivity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onPostResume(BaseRouterActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onPostStart() {
    }

    @Override
    public void onStop(BaseRouterActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
