/*
 * A two-argument suspend lambda that opens the "giftModal" route for the profile page's user.
 * invoke calls create to make a fresh copy bound to the given continuation, then runs
 * invokeSuspend on that copy. invokeSuspend collects three arguments in a map, the page's
 * UserInfo, TrackType.UserDetail as panel_type and 0L as chat_id, and hands them to the
 * ModalRouter host. It finishes right after navigate is called.
 */
package app.userinfo;

import android.view.View;
import android.widget.ImageView;

import analytics.TrackType;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.detail.UserInfoPage$initSendGift$$inlined$OnClick$default$1$1", f = "UserInfoPage.kt", l = {}, m = "invokeSuspend")
public final class GiftModalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final UserProfileFragment page;

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Rethrows only if the resumed value is a failed Result.
        ResultKt.throwOnFailure(obj);
        // Throws ClassCastException if the stored view is not an ImageView.
        final ImageView imageView = (ImageView) view;
        final int defaultIndex = UserProfileFragment.DEFAULT_INDEX;
        final UserProfileFragment page = this.page;
        final NavigationHost host = ModalRouter.getHost();
        final Pair[] pairs = new Pair[3];
        final UserInfo userInfo = page.getUserInfo();
        pairs[0] = new Pair<>("userInfo", userInfo);
        final TrackType panelType = TrackType.UserDetail;
        pairs[1] = new Pair<>("panel_type", panelType);
        final Long chatId = 0L;
        pairs[2] = new Pair<>("chat_id", chatId);
        // mapOf over several pairs keeps them in insertion order: userInfo, panel_type, chat_id.
        NavigationHost.RequestClientCompanion.navigate(host, "giftModal", MapsKt.mapOf(pairs), 12);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // create returns a new instance, so the scope argument is used only for its type cast and
        // its state is not kept.
        return ((GiftModalCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GiftModalCoroutine(View view, Continuation continuation, UserProfileFragment userProfileFragment) {
        // Arity 2 matches Function2.invoke, which takes the scope and the continuation.
        super(2, continuation);
        this.view = view;
        this.page = userProfileFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies view and page into the new instance so that each launch runs with its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new GiftModalCoroutine(view, completion, page);
    }
}
