/*
 * Registry that maps a prompt command name to its PromptHandler. The map is an ArrayMap that
 * HandlersFactory creates through a Kotlin Lazy. The static initializer fills it with the pay,
 * router, share, copy, func and web handlers, so the table is complete once the class is first
 * used. getHandlers returns the one lazy value on every call, so a later put adds or replaces an
 * entry for all callers.
 */
package app.webpage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import pub.fury.scaffold.widget.webview.JsPromptHandler;
import pub.fury.scaffold.widget.webview.TitleBarJsBridge;
import kotlin.LazyKt;
import androidx.collection.ArrayMap;

public final class JsBridge {
    public static final Lazy handlers;

    static {
        HandlersFactory handlersFactory = HandlersFactory.INSTANCE;
        Lazy lazy = LazyKt.lazy(handlersFactory);
        handlers = lazy;
        // Calling getHandlers() here forces the lazy value, so the factory runs during class
        // initialization.
        ArrayMap<String, PromptHandler> handlerMap = getHandlers();
        PayHandler payHandler = PayHandler.INSTANCE;
        handlerMap.put("pay", payHandler);
        getHandlers().put("router", RouterHandler.INSTANCE);
        getHandlers().put("share", ShareHandler.INSTANCE);
        getHandlers().put("copy", ClipboardHandler.INSTANCE);
        getHandlers().put("func", JsPromptHandler.INSTANCE);
        getHandlers().put("web", TitleBarJsBridge.instance);
    }

    public static ArrayMap<String, PromptHandler> getHandlers() {
        return (ArrayMap) handlers.getValue();
    }

    /**
     * Supplies the empty ArrayMap for the lazy value; its invoke runs only once per Lazy.
     */
    public static final class HandlersFactory extends Lambda implements Function0 {
        public static final HandlersFactory INSTANCE;

        public final Object invoke() {
            return new ArrayMap();
        }

        static {
            HandlersFactory handlersFactory = new HandlersFactory();
            INSTANCE = handlersFactory;
        }

        public HandlersFactory() {
            super(0);
        }
    }
}
