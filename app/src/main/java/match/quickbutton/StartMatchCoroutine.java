/*
 * The coroutine body started by a quick-match button tap. It sets the fragment's matchRequested
 * flag to true and then calls startMatching. It has no suspension points, so it finishes on its
 * first resume. create builds a fresh copy holding the same view and fragment, and invoke chains
 * create with invokeSuspend.
 */
package match.quickbutton;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.match.QuickMatch$initStartMatchBtn$$inlined$OnClick$default$1$1", f = "QuickMatch.kt", l = {}, m = "invokeSuspend")
public final class StartMatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;
    public final QuickMatchFragment fragment;

    public StartMatchCoroutine(View view, Continuation completion, QuickMatchFragment fragment) {
        super(2, completion);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StartMatchCoroutine(this.view, completion, this.fragment);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((StartMatchCoroutine) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any fragment state is
        // changed.
        ResultKt.throwOnFailure(result);
        MaterialButton materialButton = (MaterialButton) this.view;
        QuickMatchFragment matchFragment = this.fragment;
        // The flag is set first, so it is already true when startMatching runs.
        matchFragment.matchRequested.set(true);
        matchFragment.startMatching();
        return Unit.INSTANCE;
    }
}
