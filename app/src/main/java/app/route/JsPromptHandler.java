/*
 * Hands a JavaScript call received through a WebView prompt to a coroutine on the activity,
 * together with the router, the prompt result and the view.
 */
package app.route;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import kotlin.jvm.functions.Function3;
import app.navigation.NavigationHost;
import scope.task.CoroutineScopes;
import app.ui.base.BaseRouterActivity;
import app.webpage.JsCall;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsPromptHandler extends Lambda<Boolean> implements Function3<JsCall, JsPromptResult, WebView, Boolean> {
    public final BaseRouterActivity $activity;

    public JsPromptHandler(BaseRouterActivity activity) {
        super(3);
        this.$activity = activity;
    }

    @Override
    public final Boolean invoke(JsCall jsCall, JsPromptResult jsPromptResult, WebView view) {
        Intrinsics.checkNotNullParameter((Object) jsCall, "jsCall");
        Intrinsics.checkNotNullParameter((Object) jsPromptResult, "jsPromptResult");
        BaseRouterActivity startCoroutine = this.$activity;
        Intrinsics.checkNotNullParameter((Object) startCoroutine, "activity");
        // The router is read once here and passed into the coroutine, so the coroutine works with
        // the router as it is at this moment.
        NavigationHost router = startCoroutine.getRouter();
        CoroutineScopes.LaunchKt.launch(startCoroutine, 0L, new JsRpcCallHandleCoroutine(jsCall, router, startCoroutine, jsPromptResult, view, null), 7);
        // Returns true at once, before the coroutine has run; only the coroutine holds
        // jsPromptResult. view is not checked and may be null.
        return true;
    }
}
