package app;

import app.ui3.AppApplication;

import com.blankj.utilcode.util.i_2;

import java.util.ArrayList;

import app.coroutines.c0_2;

import kotlinx.coroutines.internal.e_2;

import lifecycle.ActivityLifecycleHandler;
import app.lifecycle.ListenerRegistry;

import sc.f_2;

import app.startup2.Initializer;
import app.startup2.OnAppCreateContinuation;
import app.startup2.Startup;

import util.ProcessUtils;

@SuppressWarnings("unused")
public class MainApplication extends AppApplication implements c0_2 {
    public final e_2 appScope = qb.c_2.b();

    public void initMainProcessServices() {
        ArrayList<Initializer> initializers = Startup.initializers;

        // The app-create work is launched only in the main process.
        String pkg = i_2.a().getPackageName();
        // Other processes of the app also run onCreate. Only the process whose name equals the
        // package name starts this work.
        if (pkg.equals(ProcessUtils.currentProcessName())) {
            bb.a_2.j(this, null, new OnAppCreateContinuation(this, null), 3);
        }
    }

    @Override
    public final f_2 getCoroutineContext() {
        return appScope.a;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        initMainProcessServices();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Iterates over a copy, so a handler that changes the registry does not disturb the loop.
        for (ActivityLifecycleHandler handler : new ArrayList<>(ListenerRegistry.listeners)) {
            handler.onLowMemory(this);
        }
    }
}
