/*
 * ViewPager adapter that shows one MatchView per user in items and reports page clicks to an
 * optional listener. Each page view also serves as the key object the pager tracks:
 * instantiateItem adds and returns the view, destroyItem removes it, and isViewFromObject compares
 * the two for equality. getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged
 * makes the pager rebuild every live page from the current list.
 */
package app.match2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import cn.jalvatra.android.api.user.UserInfoRich;
import cn.jalvatra.android.features.match.human.MatchView;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MatchPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Optional; while it is null, page clicks are ignored by ClickDispatcher.
     */
    public Function1<? super UserInfoRich, Unit> itemClickListener;
    /**
     * Starts as an empty list, so getCount is 0 until users are set.
     */
    public List<UserInfoRich> items;

    public MatchPagerAdapter() {
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "container.context");
        UserInfoRich userInfoRich = this.items.get(position);
        MatchView matchView = new MatchView(context, userInfoRich);
        // Kind 0 makes the dispatcher pass items[position] to itemClickListener on click.
        matchView.setOnClickListener(new ClickDispatcher(position, 0, this));
        container.addView(matchView);
        return matchView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        View view2 = object instanceof View ? (View) object : null;
        return Intrinsics.areEqual(view, view2);
    }

    /** Replaces the whole list of users and redraws the pages. */
    public final void setUsers(List<UserInfoRich> users) {
        this.items = users;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
