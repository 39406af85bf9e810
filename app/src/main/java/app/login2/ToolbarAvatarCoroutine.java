/*
 * Suspend lambda body launched by ToolbarAvatarClickListener. When it runs, it opens the "profile"
 * route through the ModalRouter instance and completes with Unit. create copies the captured view
 * and fragment into a fresh instance bound to the given continuation. invoke builds that instance
 * and runs invokeSuspend at once, and since the body has no suspension point, one pass finishes
 * it.
 */
package app.login2;

import android.view.View;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.login.MyUserInfoPage$initToolbar$$inlined$OnClick$default$2$1", f = "MyUserInfoPage.kt", l = {}, m = "invokeSuspend")
public final class ToolbarAvatarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFragment $page$inlined;
    public final View $this_initToolbar$inlined;

    public ToolbarAvatarCoroutine(View view, Continuation continuation, ProfileFragment profileFragment) {
        // Arity 2 matches Function2, whose arguments are a scope receiver and a continuation.
        super(2, continuation);
        this.$this_initToolbar$inlined = view;
        this.$page$inlined = profileFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToolbarAvatarCoroutine(this.$this_initToolbar$inlined, continuation, this.$page$inlined);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ToolbarAvatarCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the resume value carries a failure. invoke always passes Unit, so a
        // direct call goes on to navigation.
        ResultKt.throwOnFailure(obj);
        NavigationHost.RequestClientCompanion.open(ModalRouter.getInstance(), "profile", null, null, 14);
        return Unit.INSTANCE;
    }
}
