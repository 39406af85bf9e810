/*
 * Coroutine body on the timeline view model that gives every feed in feeds an updated copy of the
 * first feed's user info. It takes the current list, or an empty one, and reads the user info from
 * the first feed. It copies that user info once, then copies each feed with it and publishes the
 * new list. Nothing is published when the list is empty or the first feed has no user info.
 */
package app.userdetail;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.kingkong.feed.FeedsModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "cn.jalvatra.android.features.detail.TimeLineViewModel$changeToSayStatus$1", f = "TimeLineViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeToSayStatusSuspend extends SuspendLambda implements Function2 {
    public final TimeLineViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChangeToSayStatusSuspend(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeToSayStatusSuspend) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.c_2.x(obj);
        List<FeedsModel> value = viewModel.feeds.getValue();
        // A null LiveData value is treated as an empty list, which leaves feeds unchanged.
        List mutableList = value != null ? CollectionsKt.toMutableList(value) : new ArrayList();
        FeedsModel feedsModel2 = (FeedsModel) CollectionsKt.firstOrNull(mutableList);
        if (feedsModel2 != null) {
            UserInfo userInfo = feedsModel2.getUserInfo();
            if (userInfo != null) {
                // One copy is shared by every rewritten feed, and it is taken from the first feed
                // even if later feeds held other user info.
                UserInfo sayingUserInfo = UserInfo.copy(userInfo, false, true, -257);
                ArrayList arrayList = new ArrayList();
                Iterator iterator = mutableList.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(FeedsModel.copy((FeedsModel) iterator.next(), sayingUserInfo, 0L, false, 509));
                }
                // LiveData.setValue must be called on the main thread.
                viewModel.feeds.setValue(arrayList);
            }
        }
        return Unit.INSTANCE;
    }

    public ChangeToSayStatusSuspend(TimeLineViewModel timeLineViewModel, Continuation<? super ChangeToSayStatusSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = timeLineViewModel;
    }
}
