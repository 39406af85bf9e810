/*
 * Turns a list of UserRallaLiaModel entries into Epoxy models by cutting it into chunks of at most
 * groupCount entries. Each chunk adds two models: a time header built from the chunk's first
 * entry, then a group model holding the chunk's UserInfo objects. Each group model gets three
 * click handlers, and each handler reads the matching callback field only when a click happens. So
 * callbacks set after the models are built still apply, and a callback left null makes that click
 * do nothing.
 */
package cn.jalvatra.android.features.session.rallaLia;

import kotlin.jvm.functions.Function1;

import app.rallalia.OnlineGroupEpoxyModelImpl;
import app.rallalia.OnlineTimeSubEpoxyModel;
import app.permission.DateUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class UserRallaLiaListController extends TypedEpoxyController {

    /**
     * Chunk size: a list of 10 entries is cut into 0–4, 4–8 and 8–10, giving three header and
     * group pairs.
     */
    private final int groupCount = 4;
    /**
     * Nullable callbacks that the handlers read at click time; each is passed the clicked
     * UserInfo.
     */
    private Function1<? super UserInfo, Unit> chatClick;
    private Function1<? super UserInfo, Unit> groupClick;
    private Function1<? super UserInfo, Unit> sayhiClick;

    public final Function1<UserInfo, Unit> getChatClick() {
        return (Function1<UserInfo, Unit>) this.chatClick;
    }

    public final void setChatClick(Function1<? super UserInfo, Unit> provider) {
        this.chatClick = provider;
    }

    public final Function1<UserInfo, Unit> getGroupClick() {
        return (Function1<UserInfo, Unit>) this.groupClick;
    }

    public final void setGroupClick(Function1<? super UserInfo, Unit> provider) {
        this.groupClick = provider;
    }

    public final Function1<UserInfo, Unit> getSayhiClick() {
        return (Function1<UserInfo, Unit>) this.sayhiClick;
    }

    public final void setSayhiClick(Function1<? super UserInfo, Unit> provider) {
        this.sayhiClick = provider;
    }

    public UserRallaLiaListController() {
    }

    @Override
    public void buildModels(Object data) {
        // The untyped data from TypedEpoxyController is cast unchecked; it must be a List of
        // UserRallaLiaModel or null.
        buildModels((List) data);
    }

    public  void buildModels(List<UserRallaLiaModel> list) {
        int start = 0;
        // A null list counts as size 0, so no models are added.
        while (start < (list == null ? 0 : list.size())) {
            // The last chunk is clamped to the list size: with start 8 and size 10, end is 10, not
            // 12.
            int end = Math.min(this.groupCount + start, list == null ? 0 : list.size());
            List<UserRallaLiaModel> subList = list == null ? null : list.subList(start, end);
            // Advances start to end before the models get their ids, so the group model's id below
            // is the chunk's end index, for example 4 for the first chunk.
            start += end - start;
            if (subList != null) {
                UserRallaLiaModel first = CollectionsKt.firstOrNull(subList);
                // The chunk is never empty while start is below the size; an empty chunk would
                // stop the whole build.
                if (first != null) {
                    long time = first.getTime();
                    OnlineTimeSubEpoxyModel timeSubEpoxyModel = new OnlineTimeSubEpoxyModel();
                    // The header id comes from the first entry's time, while the group id comes
                    // from the chunk index.
                    timeSubEpoxyModel.id("sub_" + time);
                    // The stored time is multiplied by 1000 before it goes to formatMillis, so it
                    // is read as seconds and shown as milliseconds.
                    timeSubEpoxyModel.setTimeStr(DateUtils.formatMillis(((long) 1000) * time));
                    add(timeSubEpoxyModel);
                    OnlineGroupEpoxyModelImpl groupEpoxyModel = new OnlineGroupEpoxyModelImpl();
                    groupEpoxyModel.id(start);
                    // Presizes the list to the chunk's size, falling back to 10 only for
                    // non-collection iterables.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(subList, 10));
                    Iterator it = subList.iterator();
                    while(it.hasNext()) {
                        arrayList.add(((UserRallaLiaModel)it.next()).getUserInfo());
                    }
                    groupEpoxyModel.setUserInfos(arrayList);
                    final class GroupClickLambda extends Lambda<Unit> implements Function1<UserInfo, Unit> {
                        GroupClickLambda() {
                            super(1);
                        }

                        @Override
                        public final Unit invoke(UserInfo userInfo) {
                            // Reads the current callback through its getter at click time instead
                            // of capturing it when the model is built.
                            Function1<UserInfo, Unit> groupClick = UserRallaLiaListController.this.getGroupClick();
                            if (groupClick != null) {
                                // Throws if the group model passes a null UserInfo; this check
                                // only runs when a callback is set.
                                Intrinsics.checkNotNullExpressionValue(userInfo, "it");
                                groupClick.invoke(userInfo);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    groupEpoxyModel.setOnUserClick(new GroupClickLambda());
                    final class ChatClickLambda extends Lambda<Unit> implements Function1<UserInfo, Unit> {
                        ChatClickLambda() {
                            super(1);
                        }

                        @Override
                        public final Unit invoke(UserInfo userInfo) {
                            Function1<UserInfo, Unit> chatClick = UserRallaLiaListController.this.getChatClick();
                            if (chatClick != null) {
                                Intrinsics.checkNotNullExpressionValue(userInfo, "it");
                                chatClick.invoke(userInfo);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    groupEpoxyModel.setOnStartChatClick(new ChatClickLambda());
                    final class SayhiClickLambda extends Lambda<Unit> implements Function1<UserInfo, Unit> {
                        SayhiClickLambda() {
                            super(1);
                        }

                        @Override
                        public final Unit invoke(UserInfo userInfo) {
                            Function1<UserInfo, Unit> sayhiClick = UserRallaLiaListController.this.getSayhiClick();
                            if (sayhiClick != null) {
                                Intrinsics.checkNotNullExpressionValue(userInfo, "it");
                                sayhiClick.invoke(userInfo);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // The sayhi callback is wired to the group model's not-startable click, not to
                    // a separate say-hi hook.
                    groupEpoxyModel.setOnNotStartableClick(new SayhiClickLambda());
                    add(groupEpoxyModel);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }
}
