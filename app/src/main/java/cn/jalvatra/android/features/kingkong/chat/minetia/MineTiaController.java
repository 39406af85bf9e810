/*
 * Turns a list of profile-visit entries into Epoxy rows and picks the row type from the logged-in
 * user's gender as LoginManager reports it. buildModels walks the list and copies each entry's
 * UserInfo fields into either a MineTiaManEpoxyModel or a MineTiaWomanModelBuilder. It formats the
 * visit time as relative text and adds the row to the controller. Each row's click lambdas look up
 * the handlers set through the setters only at tap time, so a host can set or replace them after
 * the rows are built. An unset handler makes the tap do nothing.
 */
package cn.jalvatra.android.features.kingkong.chat.minetia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.login.LoginManager;
import app.permission.DateUtils;

import kotlin.collections.CollectionsKt;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import kotlin.Unit;

import minetia.MineTiaManEpoxyModel;
import minetia.MineTiaWomanModelBuilder;

/**
 * @ClassName: MineTiaController
 */
public class MineTiaController extends TypedEpoxyController<List<MineTiaModel>> {
    /**
     * Stored as raw Function1; the typed getters and setters below are how handlers get in and
     * out, and each handler receives the tapped row's UserInfo.
     */
    private Function1 onChatClick;
    private Function1 onSayHiClick;
    private Function1 onItemClick;

    public final Function1<UserInfo, Unit> getOnChatClick() {
        return this.onChatClick;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> onChatClick) {
        this.onChatClick = onChatClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return this.onSayHiClick;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Epoxy calls this with the list passed to setData; a null list builds no rows in either
     * branch.
     */
    public void buildModels(List<MineTiaModel> data) {
        boolean isFemale = LoginManager.INSTANCE.isFemale();
        // Users not reported as female get the man layout, which also carries level, gender, props
        // and view count; female users go to the else branch and get the woman layout.
        if (!LoginManager.INSTANCE.isFemale()) {
            if (data != null) {
                // index is read before it is incremented, so the first row gets position 0, the
                // second 1, and so on.
                int index = 0;

                for (Object element : data) {
                    int position = index++;
                    // index overflow guard
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    MineTiaModel item = (MineTiaModel) element;
                    // Each entry must carry a UserInfo because its getters are called directly. It
                    // is captured as final so that the click lambdas hand this exact user to the
                    // handlers.
                    final UserInfo it = item.getUserInfo();
                    MineTiaManEpoxyModel model = new MineTiaManEpoxyModel();
                    model.l(position);
                    model.uid(it.getUid());
                    String avatar = it.getAvatar();
                    // A missing avatar or nickname becomes an empty string, so these setters never
                    // receive null.
                    if (avatar == null) {
                        avatar = "";
                    }

                    model.avatar(avatar);
                    String nickname = it.getNickname();
                    if (nickname == null) {
                        nickname = "";
                    }

                    model.nickname(nickname);
                    model.level(it.getLevel());
                    model.gender(it.getGender());
                    model.realVerified(it.isRealVerified());
                    // The props flag comes from the logged-in account and not from the visitor, so
                    // it is the same on every row.
                    model.propsEnabled(LoginManager.INSTANCE.isPropsEnabled());
                    model.location(it.getLocation());
                    model.viewCounts(item.getViewCounts());
                    // The entry time is multiplied by 1000 as a long before formatMillisRelative,
                    // so it is treated as seconds; for example, 90 becomes 90000 milliseconds.
                    model.visitTime(DateUtils.formatMillisRelative(item.getTime() * (long) 1000));
                    model.greeted(it.isGreeted());
                    // The handler is fetched when the row is tapped, not when it is built, so a
                    // setOnChatClick call made after setData still takes effect on existing rows.
                    model.onChatClick(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Function1<UserInfo, Unit> onChatClick = MineTiaController.this.getOnChatClick();
                            if (onChatClick != null) {
                                onChatClick.invoke(it);
                            }

                            return Unit.INSTANCE;
                        }
                    });
                    model.onSayHiClick(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Function1<UserInfo, Unit> onSayHiClick = MineTiaController.this.getOnSayHiClick();
                            if (onSayHiClick != null) {
                                onSayHiClick.invoke(it);
                            }

                            return Unit.INSTANCE;
                        }
                    });
                    model.onItemClick(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Function1<UserInfo, Unit> onItemClick = MineTiaController.this.getOnItemClick();
                            if (onItemClick != null) {
                                onItemClick.invoke(it);
                            }

                            return Unit.INSTANCE;
                        }
                    });
                    // Rows are added in list order, so the on-screen order follows the server
                    // list.
                    this.add(model);
                }
            }
        } else {
            if (data != null) {
                int index = 0;

                for (Object element : data) {
                    int position = index++;
                    // index overflow guard
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    MineTiaModel item = (MineTiaModel) element;
                    final UserInfo it = item.getUserInfo();
                    // Woman rows set fewer fields than man rows: no level, gender, props flag or
                    // view count, but they do set a video-call flag.
                    MineTiaWomanModelBuilder model = new MineTiaWomanModelBuilder();
                    model.l(position);
                    model.uid(it.getUid());
                    String avatar = it.getAvatar();
                    if (avatar == null) {
                        avatar = "";
                    }

                    model.avatar(avatar);
                    String nickname = it.getNickname();
                    if (nickname == null) {
                        nickname = "";
                    }

                    model.nickname(nickname);
                    model.realVerified(it.isRealVerified());
                    model.location(it.getLocation());
                    // This branch runs only when isFemale is true, so the flag follows the listed
                    // user's own isVideoCallOpen value.
                    model.videoCallOpen(it.isVideoCallOpen() && isFemale);
                    // Same seconds-to-milliseconds conversion as the man row.
                    model.visitTime(DateUtils.formatMillisRelative(item.getTime() * (long) 1000));
                    model.greeted(it.isGreeted());
                    model.onChatClick(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Function1<UserInfo, Unit> onChatClick = MineTiaController.this.getOnChatClick();
                            if (onChatClick != null) {
                                onChatClick.invoke(it);
                            }

                            return Unit.INSTANCE;
                        }
                    });
                    model.onSayHiClick(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Function1<UserInfo, Unit> onSayHiClick = MineTiaController.this.getOnSayHiClick();
                            if (onSayHiClick != null) {
                                onSayHiClick.invoke(it);
                            }

                            return Unit.INSTANCE;
                        }
                    });
                    model.onItemClick(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Function1<UserInfo, Unit> onItemClick = MineTiaController.this.getOnItemClick();
                            if (onItemClick != null) {
                                onItemClick.invoke(it);
                            }

                            return Unit.INSTANCE;
                        }
                    });
                    // As in the other branch, handlers are resolved at tap time, and the row joins
                    // the current build pass in list order.
                    this.add(model);
                }
            }
        }

    }
}
