package app.party3;

import android.view.View;

import cn.jalvatra.android.api.user.UserInfo;

import app.coroutines.c0_2;

/**
 * Coroutine body for a podium avatar click. Its only work is calling onUserClicked with the
 * captured fragment and user; clickableView is just carried into copies.
 */
@uc.e_2(c = "cn.jalvatra.android.features.party.rank.CharmListPage$updatePodiumThreeUsers$lambda$5$$inlined$OnClick$default$1$1", f = "CharmListPage.kt", l = {}, m = "invokeSuspend")
public final class AvatarClickCoroutine extends uc.i_2 implements ad.p_2 {
    public final View clickableView;
    public final CharmListFragment fragment;
    public final UserInfo userInfo;


    public AvatarClickCoroutine(View view, sc.d_2 completion, CharmListFragment fragment, UserInfo userInfo) {
        super(2, completion);
        this.clickableView = view;
        this.fragment = fragment;
        this.userInfo = userInfo;
    }

    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        CharmListFragment.onUserClicked(fragment, userInfo);
        return pc.m_2.a;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> completion) {
        // Every launch gets a fresh instance bound to the given completion, keeping the captured
        // fields.
        return (sc.d_2<pc.m_2>) (sc.d_2) new AvatarClickCoroutine(clickableView, completion, fragment, userInfo);
    }

    @Override
    public final Object z(Object scope, Object continuation) {
        // Builds a new instance and runs its body at once with the unit value.
        return ((AvatarClickCoroutine) (Object) g((c0_2) scope, (sc.d_2) continuation)).n(pc.m_2.a);
    }
}
