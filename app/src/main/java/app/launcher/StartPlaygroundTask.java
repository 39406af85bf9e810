/*
 * Zero-argument action that launches DeleteFeedCoroutine with the stored Context. It runs in the
 * PlaygroundUtils scope on the main dispatcher and returns at once without waiting for the
 * coroutine.
 */
package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StartPlaygroundTask extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;

    @Override
    public final Unit invoke() {
        // Each invoke starts a new coroutine, and repeated calls are not merged.
        BuildersKt.launch(PlaygroundUtils.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DeleteFeedCoroutine(this.context, null));
        return Unit.INSTANCE;
    }

    public StartPlaygroundTask(Context context) {
        super(0);
        this.context = context;
    }
}
