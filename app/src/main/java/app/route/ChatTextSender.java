/*
 * Function1 that takes a String and launches SendTextCoroutine with it in the stored activity's
 * scope; invoke returns Unit at once, without waiting for the send to finish.
 */
package app.route;

import kotlin.jvm.functions.Function1;

import app.ui.base.BaseRouterActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import scope.task.CoroutineScopes;

public final class ChatTextSender extends Lambda implements Function1 {
    public final BaseRouterActivity scope;

    public ChatTextSender(BaseRouterActivity baseRouterActivity) {
        super(1);
        this.scope = baseRouterActivity;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        BaseRouterActivity baseRouterActivity = this.scope;
        CoroutineScopes.LaunchKt.launch(baseRouterActivity, 0L, new SendTextCoroutine(str, baseRouterActivity, null), 7);
        return Unit.INSTANCE;
    }
}
