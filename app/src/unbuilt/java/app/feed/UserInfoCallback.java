package app.feed;

import cn.jalvatra.android.api.user.UserInfo;

public final class UserInfoCallback extends bd.l_2 implements ad.l_2 {
    public final FeedThumbUpPage viewModel;

    @Override
    public final Object m(Object obj) {
        UserInfo user = (UserInfo) obj;
        FeedThumbUpPage viewModel = this.viewModel;
        qe.g_2.b_2.b(viewModel, 0L, new UserInfoUpdateCoroutine(viewModel, user, null), 7);
        return pc.m_2.a;
    }

    public UserInfoCallback(FeedThumbUpPage viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
