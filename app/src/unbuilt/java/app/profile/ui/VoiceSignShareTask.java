package app.profile.ui;

import android.content.Context;
import android.view.View;

import app.login.LoginManager;
import app.voice.VoicePlayer;

@uc.e_2(c = "cn.jalvatra.android.features.profile.ProfileEditPage$initVoiceSign$lambda$38$$inlined$OnClick$default$1$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class VoiceSignShareTask extends uc.i_2 implements ad.p_2 {
    public final String sign;
    public final View view;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        String str = this.sign;
        // A null sign plays nothing.
        if (str != null) {
            kd.s1_2 jobHandle = VoicePlayer.playJob;
            View view2 = this.view;
            Context context = view2.getContext();
            LoginManager.INSTANCE.getClass();
            // getUserId returns a boxed Long. longValue() below throws if it is null, and the id
            // is passed on as its decimal string.
            Long userId2 = LoginManager.getUserId();
            bd.k_2.c(userId2);
            // Playback uses the context of the view this task was created with.
            VoicePlayer.playRemoteUrl$default(context, String.valueOf(userId2.longValue()), str, null, 24);
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((VoiceSignShareTask) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    public VoiceSignShareTask(View view, sc.d_2 continuation, String str) {
        super(2, continuation);
        this.view = view;
        this.sign = str;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new VoiceSignShareTask(this.view, continuation, this.sign);
    }
}
