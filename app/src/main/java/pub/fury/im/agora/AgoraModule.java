/*
 * Implements RtcModule by handing out shared objects: an engine factory, the BeautyApi holder
 * instance, and a route entry that maps the name "call" to the CallUI page. Its init does no setup
 * beyond an optional verbose log.
 */
package pub.fury.im.agora;

import android.content.Context;
import android.util.Log;

import app.call.ui.CallUI;

import rtc.BeautyApi;
import app.call.EngineFactory;
import rtc.RtcModule;

import com.google.gson.internal.g_2;

import kotlin.coroutines.Continuation;

import app.localimage.ImageFileHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.navigation.PageRoute;
import app.navigation.RouteDefinition;

import kotlin.Pair;
import kotlin.Unit;

public final class AgoraModule implements RtcModule {

    @Override
    public Object init(Context ctx, Continuation<? super Unit> continuation) {
        if (g_2.a) {
            String message = "trc module init. ".concat("AgoraModule");
            if (message != null) {
                Log.v("OKIM/CALL", message);
            }
        }
        // Returning Unit instead of suspending tells the coroutine caller that init finished at
        // once.
        return Unit.INSTANCE;
    }

    @Override
    public EngineFactory engineFactory() {
        return ImageFileHelper.INSTANCE;
    }

    @Override
    public Pair<String, RouteDefinition<?>> callRoute() {
        // A LinkedHashMap keeps the arguments in insertion order; the route declares one argument,
        // "message", typed as a byte array.
        Map arguments = new LinkedHashMap<>();
        arguments.put("message", byte[].class);
        return new Pair<String, RouteDefinition<?>>("call", new PageRoute<CallUI>(CallUI.class, true, false, null, false, arguments));
    }

    @Override
    public BeautyApi beautyApi() {
        return BeautyApi.Holder.instance;
    }
}
