package app.match2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import bd.k_2;

import cn.jalvatra.android.api.user.UserInfoRich;
import cn.jalvatra.android.features.match.human.MatchView;

import java.util.List;

import pc.m_2;

import qc.q_2;

/**
 * Pager adapter that builds one MatchView per user; items starts empty and is replaced as a whole.
 */
public final class MatchPagerAdapter extends n1.a_2 {
    public ad.l_2<? super UserInfoRich, m_2> itemClickListener;
    public List<UserInfoRich> items;

    public MatchPagerAdapter() {
        this.items = q_2.a;
    }

    @Override
    public final void a(ViewGroup container, int position, Object object) {
        k_2.f(container, "container");
        k_2.f(object, "object");
        // Pages are the views themselves, so destroying one removes it from the container.
        container.removeView((View) object);
    }

    @Override
    public final Object e(ViewGroup container, int position) {
        k_2.f(container, "container");
        Context context = container.getContext();
        k_2.e(context, "container.context");
        UserInfoRich userInfoRich = this.items.get(position);
        MatchView matchView = new MatchView(context, userInfoRich);
        // The position is fixed when the page is created, not when it is clicked.
        matchView.setOnClickListener(new ClickDispatcher(position, 0, this));
        container.addView(matchView);
        return matchView;
    }

    @Override
    public final boolean f(View view, Object object) {
        k_2.f(view, "view");
        k_2.f(object, "object");
        View view2 = object instanceof View ? (View) object : null;
        // An object that is not a View never matches.
        return k_2.a(view, view2);
    }

    @Override
    public final int c() {
        return this.items.size();
    }
}
