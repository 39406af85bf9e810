/*
 * Coroutine body launched by VoiceEditClickListener for a voice row's edit button. It calls the
 * model's onEditClick whenever it is set, regardless of the audit flags. create makes a copy tied
 * to a completion, and invoke runs that copy immediately with Unit.
 */
package app.assistant;

import android.view.View;
import android.widget.ImageView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// 可拷贝的协程体class
@DebugMetadata(c = "cn.jalvatra.android.features.setting.msgass.SayHiVoiceMessageModel$bind$lambda$4$$inlined$OnClick$default$1$1", f = "SayHiMessageEditPage.kt", l = {}, m = "invokeSuspend")
public final class VoiceEditClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View targetView;
    public final SayHiVoiceMessageModel model;

    public VoiceEditClickCoroutine(View view, Continuation continuation, SayHiVoiceMessageModel model) {
        super(2, continuation);
        this.targetView = view;
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Throws ClassCastException if targetView is not an ImageView; VoiceEditClickListener only
        // accepts ImageViews, so the cast holds for coroutines it creates.
        ImageView view = (ImageView) this.targetView;
        // Fetched at run time, so a callback swapped on the model after the tap is the one called;
        // if it is null, nothing happens.
        Function0<Unit> clickCallback = model.onEditClick;
        if (clickCallback != null) {
            clickCallback.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((VoiceEditClickCoroutine) (Object) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VoiceEditClickCoroutine(this.targetView, completion, this.model);
    }
}
