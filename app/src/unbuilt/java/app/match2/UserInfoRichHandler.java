package app.match2;

import bd.k_2;
import bd.l_2;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.api.user.UserInfoRich;

import coroutines.ScopeOwner;

import pc.m_2;

public final class UserInfoRichHandler extends l_2 implements ad.l_2 {

    public final HumanMatchPage page;

    public UserInfoRichHandler(HumanMatchPage page) {
        super(1);
        this.page = page;
    }

    /**
     * Each emitted item's user info is handled in a block launched on the page's own scope.
     */
    @Override
    public final Object m(Object obj) {
        UserInfoRich rich = (UserInfoRich) obj;
        k_2.f(rich, "$this$null");
        UserInfo info = rich.getUserInfo();
        HumanMatchPage page = this.page;
        ScopeOwner.DefaultImpls.launch(page, 0L, new UserInfoBlock(page, info, null), 7);
        return m_2.a;
    }
}
