/*
 * Coroutine body that sends the edited profile fields to ProfileRepository. The fields are
 * captured when it is constructed. create attaches the value handed to the coroutine as L$0, and
 * invokeSuspend reads it back as the user id. It then returns whatever saveProfiles returns as the
 * coroutine's result. Because invokeSuspend casts L$0 to String, the coroutine must be started
 * with a String value.
 */
package app.profile.ui;

import app.data.ProfileRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditViewModel$saveProfiles$2", f = "ProfileEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveProfilesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $birthday;
    public final String $city;
    public final String $hometown;
    public final String $income;
    public final String $nickname;
    public final String $occupation;
    public final String $signature;
    public final int $workType;
    public final String $workTypeText;
    // Holds the value given to create, the user id, between create and invokeSuspend.
    public Object L$0;

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveProfilesContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveProfilesContinuation(String nickname, int workType, String signature, String workTypeText, String birthday, String city, String hometown, String occupation, String income, Continuation<? super SaveProfilesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$nickname = nickname;
        this.$workType = workType;
        this.$signature = signature;
        this.$workTypeText = workTypeText;
        this.$birthday = birthday;
        this.$city = city;
        this.$hometown = hometown;
        this.$occupation = occupation;
        this.$income = income;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        SaveProfilesContinuation saveProfilesContinuation = new SaveProfilesContinuation(this.$nickname, this.$workType, this.$signature, this.$workTypeText, this.$birthday, this.$city, this.$hometown, this.$occupation, this.$income, (Continuation) completion);
        // Must be set before invokeSuspend runs, or the user id read there is null.
        saveProfilesContinuation.L$0 = value;
        return (Continuation<Unit>) (Continuation) saveProfilesContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A value that is not a String fails here with a ClassCastException.
        String userId = (String) this.L$0;
        ProfileRepository profileRepository = ProfileRepository.INSTANCE;
        // The argument order differs from the constructor. Empty strings fill the sixth, tenth,
        // eleventh and twelfth positions, so those fields are always sent empty.
        return profileRepository.saveProfiles(userId, this.$nickname, this.$workType, this.$signature, this.$workTypeText, "", this.$birthday, this.$city, "", "", "", this.$hometown, this.$occupation, this.$income);
    }
}
