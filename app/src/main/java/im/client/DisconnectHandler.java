/*
 * Disconnect hook: when a static flag is set it logs the disconnect, then it passes the
 * ClientManager itself, as the client, to an optional callback.
 */
package im.client;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisconnectHandler extends Lambda implements Function0 {
    public final Function1<ClientSocketApi, Unit> callback;
    public final ClientManager clientManager;

    @Override
    public final Object invoke() {
        if (com.google.gson.internal.g_2.c) {
            Log.i("NET/IM/CM", "disconnected");
        }
        // A null callback is allowed; in that case the handler only logs.
        Function1<ClientSocketApi, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(this.clientManager);
        }
        return Unit.INSTANCE;
    }

    /** The connection is closed: runs this handler (the socket's side calls it under this name). */
    public final void onDisconnected() {
        // Delegates to invoke, so both entry points share the same logging and callback.
        invoke();
    }

    public DisconnectHandler(Function1<? super ClientSocketApi, Unit> function1, ClientManager clientManager) {
        super(0);
        this.callback = (Function1<ClientSocketApi, Unit>) function1;
        this.clientManager = clientManager;
    }
}
