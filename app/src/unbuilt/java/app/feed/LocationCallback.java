package app.feed;

import android.content.Context;
import android.location.Location;
import cn.jalvatra.android.api.user.UserInfo;

public final class LocationCallback extends bd.l_2 implements ad.l_2 {
    public final Context context;
    public final UserInfo user;
    public final FeedThumbUpPage viewModel;

    @Override
    public final Object m(Object obj) {
        Location location = (Location) obj;
        FeedThumbUpPage viewModel = this.viewModel;
        UserInfo user = this.user;
        Context context = this.context;
        qe.g_2.b_2.b(viewModel, 0L, new ThumbUpRefreshCoroutine(context, location, user, viewModel, null), 7);
        return pc.m_2.a;
    }

    public LocationCallback(FeedThumbUpPage viewModel, UserInfo user, Context context) {
        super(1);
        this.viewModel = viewModel;
        this.user = user;
        this.context = context;
    }
}
