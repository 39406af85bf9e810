/*
 * Application class that is also a coroutine scope on the main thread. On create it launches the
 * app-create continuation, but only when the running process is the main one, so other processes
 * skip that work. On low memory it forwards the event to every listener in the shared registry.
 */
package app;

import app.ui3.AppApplication;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScopeKt;

import com.blankj.utilcode.util.Utils;

import app.lifecycle.ActivityLifecycleListener;
import app.lifecycle.ListenerRegistry;

import kotlin.coroutines.EmptyCoroutineContext;

import app.startup2.Initializer;
import app.startup2.OnAppCreateContinuation;
import app.startup2.Startup;

import com.blankj.utilcode.util.ProcessUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings("unused")
public class MainApplication extends AppApplication implements CoroutineScope {
    /**
     * MainScope combines a SupervisorJob with the main dispatcher. getCoroutineContext exposes
     * this context, so launch(this, ...) runs coroutines in it.
     */
    public final CoroutineScope appScope = CoroutineScopeKt.MainScope();

    public void initMainProcessServices() {
        ArrayList<Initializer> initializers = Startup.initializers;

        // The app-create work is launched only in the main process.
        String pkg = Utils.getApp().getPackageName();
        // On Android the default process is named after the package, so any process with another
        // name fails this test and launches nothing.
        if (pkg.equals(ProcessUtils.getCurrentProcessName())) {
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnAppCreateContinuation(this, null));
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return appScope.getCoroutineContext();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        initMainProcessServices();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Iterating over a copy lets a listener register or unregister during its callback without
        // disturbing the loop.
        for (ActivityLifecycleListener handler : new ArrayList<>(ListenerRegistry.listeners)) {
            handler.onLowMemory(this);
        }
    }
}
