/*
 * Builds one who-likes-me card per user for an Epoxy list, driven by the user list and a flag.
 * When the flag is false, every card is set to show its dim image, and each card also gets a
 * separate dim-root click action that goes to onDimItemClick. Text fields that are null become
 * empty strings. Each card's click actions capture its user and look up the controller's listener
 * when tapped, so a null listener turns that tap into a no-op.
 */
package cn.jalvatra.android.features.kingkong.me.relationship;

import app.relationship.WhoLikeMeEpoxyModelBuilder;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class WhoLikeMeController extends Typed2EpoxyController<List<UserInfo>, Boolean> {

    /**
     * Click listeners, each of which may be null; a tap is sent to the listener stored at the
     * moment of the tap.
     */
    private Function1<? super UserInfo, Unit> onChatClick;
    private Function1<? super UserInfo, Unit> onDimItemClick;
    private Function1<? super UserInfo, Unit> onItemClick;
    private Function1<? super UserInfo, Unit> onSayHiClick;
    private Function1<? super UserInfo, Unit> onVoiceClick;

    @Override
    public void buildModels(List<UserInfo> userList, Boolean vipStatus) {
        buildModels(userList, vipStatus.booleanValue());
    }

    public void buildModels(List<UserInfo> userList, boolean vipStatus) {

        // A null list adds no models, which leaves the list empty.
        if (userList == null) {
            return;
        }

        int index = 0;
        for (Object item : userList) {
            // A negative index can only come from an int wraparound; the helper throws, so the
            // next statement never runs.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            final UserInfo user = (UserInfo) item;
            WhoLikeMeEpoxyModelBuilder builder = new WhoLikeMeEpoxyModelBuilder();
            builder.setIndex(index);
            // A true flag turns the dim image off; a false flag turns it on for every card in this
            // build.
            builder.setShowDimImage(!vipStatus);
            String avatar = user.getAvatar();
            if (avatar == null) {
                avatar = "";
            }
            builder.setAvatarUrl(avatar);
            builder.setSexIsMan(user.getSex() == 1);
            // Exactly one of the two buttons is visible: say-hi until the user has been greeted,
            // and chat after that.
            builder.setSayHiBtnVisible(!user.isGreeted());
            builder.setChatBtnVisible(user.isGreeted());
            String height = user.getHeight();
            if (height == null) {
                height = "";
            }
            builder.setHeightStr(height);
            // Age is passed as it is, while height and distance are strings with null replaced by
            // "".
            builder.setAge(user.getAge());

            String distance = user.getDistance();
            if (distance == null) {
                distance = "";
            }

            builder.setDistanceStr(distance);
            builder.setChatClickAction(new Function0() {
                public final Object invoke() {
                    Function1<UserInfo, Unit> listener = WhoLikeMeController.this.getOnChatClick();
                    if (listener != null) {
                        listener.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            builder.setSayHiClickAction(new Function0() {
                public final Object invoke() {
                    Function1<UserInfo, Unit> listener = WhoLikeMeController.this.getOnSayHiClick();
                    if (listener != null) {
                        listener.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            builder.setRootClickAction(new Function0() {
                public final Object invoke() {
                    Function1<UserInfo, Unit> listener = WhoLikeMeController.this.getOnItemClick();
                    if (listener != null) {
                        listener.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            // This action is separate from the normal root click, so taps on a dimmed card can be
            // handled by their own listener.
            builder.setDimRootClickAction(new Function0() {
                public final Object invoke() {
                    Function1<UserInfo, Unit> listener = WhoLikeMeController.this.getOnDimItemClick();
                    if (listener != null) {
                        listener.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            // The index goes up after add, so cards are numbered from 0 in list order.
            add(builder);
            index++;
        }
    }

    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) onChatClick;
    }

    public final Function1<UserInfo, Unit> getOnDimItemClick() {
        return (Function1<UserInfo, Unit>) onDimItemClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) onItemClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) onSayHiClick;
    }

    public final Function1<UserInfo, Unit> getOnVoiceClick() {
        return (Function1<UserInfo, Unit>) onVoiceClick;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> onChatClick) {
        this.onChatClick = onChatClick;
    }

    public final void setOnDimItemClick(Function1<? super UserInfo, Unit> onDimItemClick) {
        this.onDimItemClick = onDimItemClick;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    public final void setOnVoiceClick(Function1<? super UserInfo, Unit> onVoiceClick) {
        this.onVoiceClick = onVoiceClick;
    }
}
