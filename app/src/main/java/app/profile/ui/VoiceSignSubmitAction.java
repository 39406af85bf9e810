package app.profile.ui;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.UploadVoiceSignPage$onViewCreated$$inlined$OnClick$default$1$1", f = "UploadVoiceSignPage.kt", l = {}, m = "invokeSuspend")
public final class VoiceSignSubmitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final VoiceSignPage page;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MaterialButton it = (MaterialButton) this.view;
        VoiceSignPage voiceSignPage = this.page;
        // The helper gets the same page, 0L and 7 that onViewCreated passes, so each tap repeats
        // the job started when the view was created.
        scope.task.CoroutineScopes.LaunchKt.launch(voiceSignPage, 0L, new VoiceSignLoadJob(voiceSignPage, null), 7);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create copies view and page into a new instance for each run.
        return (Continuation<Unit>) (Continuation) new VoiceSignSubmitAction(this.view, completion, this.page);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke creates the instance and runs it at once with Unit as the resumed value.
        return ((VoiceSignSubmitAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public VoiceSignSubmitAction(View view, Continuation continuation, VoiceSignPage voiceSignPage) {
        super(2, continuation);
        this.view = view;
        this.page = voiceSignPage;
    }
}
