/*
 * Passes the stored sign string to VoicePlayer.playRemoteUrl$default when the voice card is
 * tapped. The view's context and the logged-in user id, as text, go with it, and a null sign skips
 * playback. Nothing in the body suspends, so each launch runs straight through. For each launch,
 * create copies the view and sign into a fresh instance.
 */
package app.profile.ui;

import android.content.Context;
import android.view.View;

import app.login.LoginManager;
import app.voice.VoicePlayer;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditPage$initVoiceSign$lambda$38$$inlined$OnClick$default$1$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class VoiceSignShareTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String sign;
    public final View view;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.sign;
        if (str != null) {
            Job jobHandle = VoicePlayer.playJob;
            View view2 = this.view;
            Context context = view2.getContext();
            LoginManager.INSTANCE.getClass();
            Long userId2 = LoginManager.getUserId();
            // Throws if LoginManager returns a null user id, so playback needs a logged-in user.
            Intrinsics.checkNotNull(userId2);
            // The id is passed as decimal text; for example, 10234L becomes "10234".
            VoicePlayer.playRemoteUrl$default(context, String.valueOf(userId2.longValue()), str, null, 24);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch builds a fresh instance through create and runs its body with Unit as the
        // resumed value.
        return ((VoiceSignShareTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public VoiceSignShareTask(View view, Continuation continuation, String str) {
        super(2, continuation);
        this.view = view;
        this.sign = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VoiceSignShareTask(this.view, continuation, this.sign);
    }
}
