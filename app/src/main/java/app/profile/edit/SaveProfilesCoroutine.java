/*
 * Coroutine body that sends a profile update through UserRepository. Gender, nickname, birthday
 * and signature are captured at construction, and a string arrives when the coroutine is invoked.
 * Every other updateProfile argument is an empty string. invoke casts its first argument to
 * String, and create stores it in L$0, which the body passes as the first updateProfile argument.
 * The body returns whatever updateProfile returns.
 */
package app.profile.edit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import repository.UserRepository;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

@DebugMetadata(c = "cn.jalvatra.android.theme.profile.BasicProfileHolder$saveProfiles$2", f = "BasicProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class SaveProfilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $birthday;
    public final int $gender;
    public final String $nickname;
    public final String $signature;
    // Set only by create, from the invoke argument; it stays null on an instance built straight
    // from the constructor.
    public Object L$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The order of arguments matters: gender goes third, nickname fifth, birthday eighth and
        // signature last.
        return UserRepository.INSTANCE.updateProfile((String) this.L$0, "", this.$gender, "", this.$nickname, "", "", this.$birthday, "", "", "", "", "", this.$signature);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveProfilesCoroutine) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveProfilesCoroutine(int gender, String nickname, String birthday, String signature, Continuation<? super SaveProfilesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$gender = gender;
        this.$nickname = nickname;
        this.$birthday = birthday;
        this.$signature = signature;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance, so the instance invoke was called on keeps its own L$0
        // unchanged.
        SaveProfilesCoroutine coroutine = new SaveProfilesCoroutine(this.$gender, this.$nickname, this.$birthday, this.$signature, (Continuation) continuation);
        coroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
