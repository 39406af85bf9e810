/*
 * Coroutine body that fetches emotional Q&A questions for a given string by calling
 * EmotionalQaApi.getQuestions and returning its result. The argument passes through create, which
 * stores it in text on a new instance, and invokeSuspend reads it back; invoke chains the two.
 */
package app.profile.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.EditEmotionQAPage$getEmotionQAData$2", f = "EditEmotionQAPage.kt", l = {}, m = "invokeSuspend")
public final class EmotionQaLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the argument given to create; it is set only on the fresh instance that create builds.
    public Object text;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String it = (String) this.text;
        // Whatever getQuestions returns becomes the coroutine's result.
        return EmotionalQaApi.getQuestions(it);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        EmotionQaLoader p = new EmotionQaLoader((Continuation) completion);
        p.text = value;
        return (Continuation<Unit>) (Continuation) p;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a String, or the cast fails before any call is made.
        return ((EmotionQaLoader) (Object) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public EmotionQaLoader(Continuation continuation) {
        super(2, continuation);
    }

    /** The form the page builds: the continuation is handed in when the call runs (create). */
    public EmotionQaLoader() {
        this(null);
    }
}
