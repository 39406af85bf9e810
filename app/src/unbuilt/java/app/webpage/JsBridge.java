package app.webpage;

import ad.Function0;

import bd.Lambda;

import pc.i_2;

import pub.fury.scaffold.widget.webview.JsPromptHandler;
import pub.fury.scaffold.widget.webview.TitleBarJsBridge;

public final class JsBridge {
    public static final i_2 handlers;

    static {
        HandlersFactory handlersFactory = HandlersFactory.INSTANCE;
        i_2 lazy = new i_2(handlersFactory);
        handlers = lazy;
        p.a_2<String, PromptHandler> handlerMap = getHandlers();
        PayHandler payHandler = PayHandler.INSTANCE;
        handlerMap.put("pay", payHandler);
        getHandlers().put("router", RouterHandler.INSTANCE);
        getHandlers().put("share", ShareHandler.INSTANCE);
        getHandlers().put("copy", ClipboardHandler.INSTANCE);
        getHandlers().put("func", JsPromptHandler.INSTANCE);
        getHandlers().put("web", TitleBarJsBridge.instance);
    }

    public static p.a_2<String, PromptHandler> getHandlers() {
        return (p.a_2) handlers.getValue();
    }

    public static final class HandlersFactory extends Lambda implements Function0 {
        public static final HandlersFactory INSTANCE;

        public final Object C() {
            return new p.a_2();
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
