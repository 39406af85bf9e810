package app.profile.edit;

import ad.p_2;

import repository.UserRepository;

/**
 * Coroutine body for saving the basic profile. The captured fields are the only profile values it
 * sends.
 */
@uc.e_2(c = "cn.jalvatra.android.theme.profile.BasicProfileHolder$saveProfiles$2", f = "BasicProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class SaveProfilesCoroutine extends uc.i_2 implements p_2 {
    public final String $birthday;
    public final int $gender;
    public final String $nickname;
    public final String $signature;
    public Object L$0;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // The first argument is the value handed to g and kept in L$0. Every text slot apart from
        // nickname, birthday and signature is sent as an empty string.
        return UserRepository.INSTANCE.updateProfile((String) this.L$0, "", this.$gender, "", this.$nickname, "", "", this.$birthday, "", "", "", "", "", this.$signature);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((SaveProfilesCoroutine) g((String) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    public SaveProfilesCoroutine(int gender, String nickname, String birthday, String signature, sc.d_2<? super SaveProfilesCoroutine> continuation) {
        super(2, (sc.d_2) continuation);
        this.$gender = gender;
        this.$nickname = nickname;
        this.$birthday = birthday;
        this.$signature = signature;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        SaveProfilesCoroutine coroutine = new SaveProfilesCoroutine(this.$gender, this.$nickname, this.$birthday, this.$signature, (sc.d_2) continuation);
        coroutine.L$0 = obj;
        return (sc.d_2<pc.m_2>) (sc.d_2) coroutine;
    }
}
