/*
 * Suspend lambda that saves text through ProfileRepository.updateJson. The builder is fixed at
 * construction, and the other string comes from the first argument of invoke. invoke calls create
 * to make a fresh instance that holds that argument, then runs invokeSuspend on it directly and
 * returns updateJson's result.
 */
package app.profile.ui;

import app.api.ProfileRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.EditEmotionQAPage$saveData$4", f = "EditEmotionQAPage.kt", l = {}, m = "invokeSuspend")
public final class SaveDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    // Held by reference and read only when the body runs, so text appended after construction is
    // still saved.
    public final StringBuilder jsonBuilder;

    public SaveDataCoroutine(StringBuilder builder, Continuation<? super SaveDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.jsonBuilder = builder;
    }

    /** The form SaveEmotionQAJob builds: the continuation is handed in when the call runs (create). */
    public SaveDataCoroutine(StringBuilder builder) {
        this(builder, null);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SaveDataCoroutine coroutine = new SaveDataCoroutine(this.jsonBuilder, (Continuation) continuation);
        // Only the copy gets the input, so the template can be invoked again with a different
        // value.
        coroutine.input = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SaveDataCoroutine) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit, so this rethrows only if a failure result is resumed into the
        // coroutine some other way.
        ResultKt.throwOnFailure(result);
        // input must be a String, or this cast throws before anything is sent.
        String input = (String) this.input;
        ProfileRepository.Companion companion = ProfileRepository.Companion;
        // The builder's content at this moment becomes the payload. For example, a builder holding
        // {"a":1} sends exactly that text.
        String json = this.jsonBuilder.toString();
        return companion.updateJson(input, json);
    }
}
