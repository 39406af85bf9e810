package chat.session;

import android.view.View;
import android.widget.Button;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

// Requests the "callTypeSelect" flow for the given button.
public final class CallTypeSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;
    public final ChatSessionPage page;

    public CallTypeSelectCoroutine(View view, Continuation continuation, ChatSessionPage page) {
        super(2, continuation);
        this.view = view;
        this.page = page;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same view and page for each launch.
        return (Continuation<Unit>) (Continuation) new CallTypeSelectCoroutine(view, continuation, page);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallTypeSelectCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // The constructor accepts any View, but here it must be a Button, or this throws
        // ClassCastException.
        Button button = (Button) view;
        int i = ChatSessionPage.ZERO;
        // The button and page reach the request only through the WhoLikeMeListPage passed here.
        NavigationHost.RequestClientCompanion.request(
            ModalRouter.getInstance(),
            "callTypeSelect",
            null,
            new WhoLikeMeListPage(page, button),
            14
        );
        return Unit.INSTANCE;
    }
}
