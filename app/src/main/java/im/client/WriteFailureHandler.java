/*
 * Handles a failed socket write: when a static flag is set it logs a warning with the failure
 * message, then it launches DoRequestCoroutine in the ClientManager's coroutine scope. The
 * argument to invoke is ignored.
 */
package im.client;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.meta.Failure;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WriteFailureHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ClientManager clientManager;
    public final Failure failure;

    @Override
    public final Unit invoke(Object o) {
        if (com.google.gson.internal.g_2.e) {
            Log.w("NET/IM/TCP/CM", "client closed because socket write failed. " + this.failure.message);
        }
        ClientManager clientManager = this.clientManager;
        // launch returns without waiting for the coroutine, and EmptyCoroutineContext leaves the
        // scope's context unchanged.
        BuildersKt.launch(clientManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DoRequestCoroutine(clientManager, null));
        return Unit.INSTANCE;
    }

    public WriteFailureHandler(ClientManager clientManager, Failure failure) {
        super(1);
        this.clientManager = clientManager;
        this.failure = failure;
    }
}
