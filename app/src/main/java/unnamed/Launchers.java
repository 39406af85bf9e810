package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** The Java form of the charge sheets' span clicks: a compiled task started on a dispatcher (see DispatchLauncher). */
public final class Launchers {
    private Launchers() {
    }

    public static Job launchOn(CoroutineContext context, Continuation<?> task) {
        return DispatchLauncher.launch(context, task);
    }
}
