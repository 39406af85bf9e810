package app.profile.ui;

public final class ResultRefreshListener extends bd.l_2 implements ad.l_2 {
    public final ProfileEditPage page;

    @Override
    public final Object m(Object obj) {
        // The profile reloads only when the result is Boolean TRUE. False and null leave it
        // unchanged.
        if (bd.k_2.a((Boolean) obj, Boolean.TRUE)) {
            this.page.getUserProfileViewModel().refresh();
        }
        return pc.m_2.a;
    }

    public ResultRefreshListener(ProfileEditPage profileEditPage) {
        super(1);
        this.page = profileEditPage;
    }
}
