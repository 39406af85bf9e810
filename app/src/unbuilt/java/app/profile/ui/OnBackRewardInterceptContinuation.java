package app.profile.ui;

/* compiled from: ProfileEditPage.kt */
@uc.e_2(c = "cn.jalvatra.android.features.profile.ProfileEditPage", f = "ProfileEditPage.kt", l = 679, m = "onBackRewardIntercept")
public final class OnBackRewardInterceptContinuation extends uc.c_2 {
    public int label;
    public final ProfileEditPage page;

    public OnBackRewardInterceptContinuation(ProfileEditPage profileEditPage, sc.d_2<? super OnBackRewardInterceptContinuation> continuation) {
        super((sc.d_2) continuation);
        this.page = profileEditPage;
    }

    public Object result;

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // This keeps the resumed value and sets label's sign bit, leaving its other bits intact.
        // It then re-enters onBackRewardIntercept with this same object.
        this.label |= Integer.MIN_VALUE;
        return ProfileEditPage.onBackRewardIntercept(this.page, this);
    }
}
