/*
 * Suspend lambda that sends a slogan update through ProfileRepository. The slogan is fixed when
 * the lambda is built, and the other string comes from the first argument of invoke. invoke calls
 * create to make a fresh instance that holds both values, then runs invokeSuspend on that instance
 * directly and returns whatever updateSlogan returns.
 */
package app.profile.ui;

import app.api.ProfileRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditViewModel$modifySlogan$2", f = "ProfileEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class ModifySloganCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ModifySloganCoroutine(String str, Continuation<? super ModifySloganCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.slogan = str;
    }

    /** The form UpdateSloganJob builds: the continuation is handed in when the call runs (create). */
    public ModifySloganCoroutine(String str) {
        this(str, null);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each call leaves this template's input unset, so the same template
        // can be invoked again with a different first argument.
        ModifySloganCoroutine modifySloganCoroutine = new ModifySloganCoroutine(this.slogan, (Continuation) continuation);
        modifySloganCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) modifySloganCoroutine;
    }

    public Object input;
    public final String slogan;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModifySloganCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if a failure result is resumed into the body. invoke always passes Unit, so
        // this matters only when the coroutine is resumed some other way.
        ResultKt.throwOnFailure(obj);
        // input must be a String. Any other type makes this cast throw ClassCastException before
        // the repository is called.
        String input = (String) this.input;
        return ProfileRepository.Companion.updateSlogan(input, this.slogan);
    }
}
