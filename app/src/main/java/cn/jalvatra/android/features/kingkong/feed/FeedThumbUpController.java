/*
 * Builds one FeedThumbUpModel row per entry in a list of likes, each showing the liking user's
 * avatar, display name, relative like time and whether a chat can be started. Three callback
 * properties, for chat, say-hi and row taps, are read through their getters only when a click
 * happens. So they can be set after building, and a null one turns the click into a no-op. Every
 * callback receives the entry's UserInfo.
 */
package cn.jalvatra.android.features.kingkong.feed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.TypedEpoxyController;

import app.feed.FeedThumbUpModelBuilder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.permission.DateUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FeedThumbUpController extends TypedEpoxyController {
    private Function1<? super UserInfo, Unit> onChatClick;
    private Function1<? super UserInfo, Unit> onItemClick;
    private Function1<? super UserInfo, Unit> onSayHiClick;

    @Override
    public void buildModels(Object obj) {
        // Bridge from TypedEpoxyController's untyped callback; setData must be given a List, or
        // the cast throws ClassCastException.
        buildModels((List) obj);
    }

    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) this.onChatClick;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> onChatClick) {
        this.onChatClick = onChatClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) this.onSayHiClick;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    public void buildModels(List<FeedsThumbUpModel> list) {
        // A null list builds no rows, just as an empty one does.
        if (list != null) {
            int i = 0;
            for (FeedsThumbUpModel next : list) {
                int nextIndex = i + 1;
                // Guards against the counter wrapping negative after Integer.MAX_VALUE entries,
                // throwing instead of giving a row a negative position.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final FeedsThumbUpModel feedsThumbUpModel = next;
                FeedThumbUpModelBuilder model = new FeedThumbUpModelBuilder();
                model.position(i);
                model.userId(feedsThumbUpModel.getUserInfo().getUserId());
                String avatarUrl = feedsThumbUpModel.getUserInfo().getAvatarUrl();
                // A null avatar url or display name becomes an empty string, so the model never
                // holds null for either.
                if (avatarUrl == null) {
                    avatarUrl = "";
                }
                model.avatarUrl(avatarUrl);
                String displayName = feedsThumbUpModel.getUserInfo().getDisplayName();
                if (displayName == null) {
                    displayName = "";
                }
                model.nickname(displayName);
                // The like time is in seconds; the long literal 1000L makes the product long, so
                // 1,700,000,000 s becomes 1,700,000,000,000 ms without wrapping.
                model.timeDesc(DateUtils.formatMillisRelative(feedsThumbUpModel.getThumbUpTime() * 1000L));
                model.canStartChat(feedsThumbUpModel.getUserInfo().isCanStartChat());
                // The lambdas close over this iteration's entry and fetch its UserInfo again when
                // clicked, so each row reports its own liker.
                final class ChatClick extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        Function1<UserInfo, Unit> onChatClick = FeedThumbUpController.this.getOnChatClick();
                        if (onChatClick != null) {
                            onChatClick.invoke(feedsThumbUpModel.getUserInfo());
                        }
                        return Unit.INSTANCE;
                    }

                    public ChatClick() {
                        super(0);
                    }
                }
                model.onChatClick(new ChatClick());
                final class SayHiClick extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        Function1<UserInfo, Unit> onSayHiClick = FeedThumbUpController.this.getOnSayHiClick();
                        if (onSayHiClick != null) {
                            onSayHiClick.invoke(feedsThumbUpModel.getUserInfo());
                        }
                        return Unit.INSTANCE;
                    }

                    public SayHiClick() {
                        super(0);
                    }
                }
                model.onSayHiClick(new SayHiClick());
                final class ItemClick extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        Function1<UserInfo, Unit> onItemClick = FeedThumbUpController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(feedsThumbUpModel.getUserInfo());
                        }
                        return Unit.INSTANCE;
                    }

                    public ItemClick() {
                        super(0);
                    }
                }
                model.onItemClick(new ItemClick());
                // Rows are added in list order, with position matching the index in the list.
                add(model);
                i = nextIndex;
            }
        }
    }
}
