/*
 * Coroutine body that sends a location message for the view model's current chat. It reads the
 * chat from viewModel.chat, wraps onDone in a SendLocationCallback, and launches a
 * SendLocationMessageJob with the coordinates, context, chat and callback on a new scope over the
 * default dispatcher. The body does not wait for that job and returns as soon as the launch is
 * issued. invoke and create copy the captured values into a fresh instance before invokeSuspend
 * runs.
 */
package app.chat3;

import android.content.Context;
import android.util.Log;

import app.chat.sender.SendLocationMessageJob;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import pb.chat.Chat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

@DebugMetadata(c = "pub.fury.im.scaffold.chat.ChatSessionVM$sendLocation$1", f = "ChatSessionVM.kt", l = {}, m = "invokeSuspend")
public final class SendLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final double $latitude;
    public final double $longitude;
    public final Function0<Unit> $onDone;
    public final ChatSessionViewModel viewModel;

    public SendLocationCoroutine(ChatSessionViewModel chatSessionViewModel, Context context, double latitude, double longitude, Function0<Unit> onDone, Continuation<? super SendLocationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = chatSessionViewModel;
        this.$context = context;
        this.$latitude = latitude;
        this.$longitude = longitude;
        this.$onDone = onDone;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Chat chat = this.viewModel.chat.getValue();
        // When no chat is set, the method returns at once: no job is launched and onDone is not
        // invoked.
        if (chat == null) {
            return Unit.INSTANCE;
        }
        double latitude = this.$latitude;
        double longitude = this.$longitude;
        SendLocationCallback sendLocationCallback = new SendLocationCallback(this.$onDone);
        Context context = this.$context;
        try {
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // A new Job with no parent makes the scope independent, so cancelling this coroutine
            // does not cancel the send.
            CompletableJob job = JobKt.Job(null);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendLocationMessageJob(latitude, longitude, context, chat, sendLocationCallback, null));
        } catch (Exception e) {
            Log.e("MessageSender/C", "sendLocationMessage error: " + e.getLocalizedMessage(), e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; any other type fails the cast before create
        // runs.
        return ((SendLocationCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendLocationCoroutine(this.viewModel, this.$context, this.$latitude, this.$longitude, this.$onDone, (Continuation) continuation);
    }

    // Adapts the optional onDone into a no-argument callback for the send job. A null onDone makes
    // it do nothing, and it returns Unit in either case.
    public static final class SendLocationCallback extends Lambda implements Function0 {
        public final Function0<Unit> $onDone;

        public SendLocationCallback(Function0<Unit> onDone) {
            super(0);
            this.$onDone = onDone;
        }

        @Override
        public final Object invoke() {
            Function0<Unit> onDone = this.$onDone;
            if (onDone != null) {
                onDone.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
