/*
 * Builds the Epoxy list of user cards from three inputs: the users, an id compared against each
 * user to mark self, and a flag that gates the payed and greeted marks. For each user, buildModels
 * picks one of two card models: MatchEpoxyModel when the user has no photos, or
 * MatchWithPhotoEpoxyModel2 with a list of photo URLs otherwise. Both cards get the same profile
 * fields and the same four click callbacks. The four listener fields are set from outside through
 * the setters. Each callback reads its listener only when clicked, so a listener set after a build
 * still takes effect.
 */
package cn.jalvatra.android.features.kingkong.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.home.models.MatchEpoxyModel;
import app.home.models.MatchWithPhotoEpoxyModel2;
import app.permission.AppUiUtils;

import kotlin.collections.CollectionsKt;

import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.Typed3EpoxyController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

/**
 * The three type arguments are the data, currentUserId and noTransition parameters of buildModels,
 * in that order.
 */
public final class LocalController extends Typed3EpoxyController<List<UserInfo>, Long, Boolean> {
    /**
     * Click listeners, each given the clicked user; null means that click does nothing.
     */
    private Function1<? super UserInfo, Unit> onChatClick;
    private Function1<? super UserInfo, Unit> onItemClick;
    private Function1<? super UserInfo, Unit> onSayHiClick;
    private Function1<? super UserInfo, Unit> onVoiceClick;

    /**
     * The getters narrow the stored Function1<? super UserInfo, Unit> to Function1<UserInfo,
     * Unit>. The cast only drops the wildcard, since a listener typed on a supertype of UserInfo
     * still accepts a UserInfo.
     */
    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) this.onChatClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) this.onItemClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) this.onSayHiClick;
    }

    public final Function1<UserInfo, Unit> getOnVoiceClick() {
        return (Function1<UserInfo, Unit>) this.onVoiceClick;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> function1) {
        this.onChatClick = function1;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> function1) {
        this.onItemClick = function1;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> function1) {
        this.onSayHiClick = function1;
    }

    public final void setOnVoiceClick(Function1<? super UserInfo, Unit> function1) {
        this.onVoiceClick = function1;
    }

    @Override
    public void buildModels(List<UserInfo> data, Long currentUserId, Boolean noTransition) {
        // A null flag counts as false, which turns off the payed and greeted marks on every card.
        // In this method the flag gates those two marks and nothing else.
        boolean statusEnabled = noTransition != null ? noTransition : false;
        // A null list adds no models, and neither does an empty one.
        if (data != null) {
            int index = 0;
            for (final UserInfo entry : data) {
                int i = index + 1;
                // index only goes negative if the count passes Integer.MAX_VALUE and wraps, and
                // then throwIndexOverflow throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // getPhotos is read here for the choice and read again in the photo branch for the
                // URLs.
                Collection photos = entry.getPhotos();
                // A null or empty photo collection selects the card without photos, and any photo
                // at all selects the photo card. This flag only chooses between the two models.
                boolean needTransition = photos == null || photos.isEmpty();

                if (needTransition) {
                    MatchEpoxyModel matchWithPhoto = new MatchEpoxyModel();
                    MatchEpoxyModel matchEpoxyModel = matchWithPhoto;
                    int position = index;
                    // The Epoxy id is the user's position in data, not the user id, so the third
                    // user gets id 2.
                    matchEpoxyModel.id(position);

                    long userId = entry.getUserId();
                    // Epoxy's onMutation guard runs before each field write. Every write happens
                    // before add, because a model may not be changed once the controller has added
                    // it.
                    matchWithPhoto.onMutation();
                    matchWithPhoto.userId = userId;
                    String avatar = entry.getAvatar();
                    // A null avatar, name or signature becomes an empty string, so the card does
                    // not receive null for these three.
                    if (avatar == null) {
                        avatar = "";
                    }
                    matchWithPhoto.onMutation();
                    matchWithPhoto.avatar = avatar;
                    String name = entry.getName();
                    if (name == null) {
                        name = "";
                    }
                    matchWithPhoto.onMutation();
                    matchWithPhoto.name = name;
                    boolean isAuthenticated = entry.isAuthenticated();
                    matchWithPhoto.onMutation();
                    matchWithPhoto.isAuthenticated = isAuthenticated;
                    // A gender value of 1 sets isMan; every other value, including 0, clears it.
                    boolean isMan = entry.getGender() == 1;
                    matchWithPhoto.onMutation();
                    matchWithPhoto.isMan = isMan;
                    String desc = AppUiUtils.buildUserSummary(entry);
                    matchWithPhoto.onMutation();
                    matchWithPhoto.desc = desc;
                    // isShowIcon and isShowMedal are always opposites. A user with a medal gets
                    // isShowMedal true and isShowIcon false, and a user without one gets the
                    // reverse.
                    boolean isShowIcon = !entry.hasMedal();
                    matchWithPhoto.onMutation();
                    matchWithPhoto.isShowIcon = isShowIcon;
                    boolean isShowMedal = entry.hasMedal();
                    matchWithPhoto.onMutation();
                    matchWithPhoto.isShowMedal = isShowMedal;
                    String signature = entry.getSignature();
                    if (signature == null) {
                        signature = "";
                    }
                    matchWithPhoto.onMutation();
                    matchWithPhoto.signature = signature;
                    boolean vip = entry.isVip();
                    matchWithPhoto.onMutation();
                    matchWithPhoto.vip = vip;
                    boolean online = entry.isOnline();
                    matchWithPhoto.onMutation();
                    matchWithPhoto.online = online;
                    int voiceDuration = entry.getVoiceDuration();
                    matchWithPhoto.onMutation();
                    matchWithPhoto.voiceDuration = voiceDuration;
                    long entryUserId = entry.getUserId();
                    // True only when both ids match. With currentUserId 42, a user with id 42 is
                    // self, and a null currentUserId makes nobody self.
                    boolean isSelf = currentUserId != null && entryUserId == currentUserId.longValue();
                    matchWithPhoto.onMutation();
                    matchWithPhoto.isSelf = isSelf;
                    // Both marks need the user's own flag and statusEnabled, so isPayed true with
                    // a null or false noTransition still gives payed false.
                    boolean payed = entry.isPayed() && statusEnabled;
                    matchWithPhoto.onMutation();
                    matchWithPhoto.payed = payed;
                    boolean greeted = entry.isGreeted() && statusEnabled;
                    matchWithPhoto.onMutation();
                    matchWithPhoto.greeted = greeted;
                    matchWithPhoto.onMutation();
                    // match is set to true on every card this controller builds.
                    matchWithPhoto.match = true;
                    // Each callback captures this entry and looks up the listener at click time,
                    // not at build time.
                    Function0<Unit> onChat = new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            Function1<UserInfo, Unit> onChatClick = LocalController.this.getOnChatClick();
                            if (onChatClick != null) {
                                // A missing listener makes the click a no-op, and Unit is returned
                                // either way.
                                onChatClick.invoke(entry);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    matchWithPhoto.onMutation();
                    matchWithPhoto.onChat = onChat;
                    Function0<Unit> onSayHi = new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            Function1<UserInfo, Unit> onSayHiClick = LocalController.this.getOnSayHiClick();
                            if (onSayHiClick != null) {
                                onSayHiClick.invoke(entry);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    matchWithPhoto.onMutation();
                    matchWithPhoto.onSayHi = onSayHi;
                    Function0<Unit> onItem = new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            Function1<UserInfo, Unit> onItemClick = LocalController.this.getOnItemClick();
                            if (onItemClick != null) {
                                onItemClick.invoke(entry);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    matchWithPhoto.onMutation();
                    matchWithPhoto.onItemClick = onItem;
                    Function0<Unit> onVoice = new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            Function1<UserInfo, Unit> onVoiceClick = LocalController.this.getOnVoiceClick();
                            if (onVoiceClick != null) {
                                onVoiceClick.invoke(entry);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    matchWithPhoto.onMutation();
                    matchWithPhoto.onVoiceClick = onVoice;

                    // Adds the finished card to this build; no field is written after this call.
                    add(matchWithPhoto);
                } else {
                    // Fills the same profile fields as the other branch, in the same order, plus
                    // the photo URLs.
                    MatchWithPhotoEpoxyModel2 matchSimple = new MatchWithPhotoEpoxyModel2();
                    MatchWithPhotoEpoxyModel2 matchWithPhotoEpoxyModel2 = matchSimple;
                    int position2 = index;
                    // The id is again the position, so at a given position the id stays the same
                    // whichever of the two card types is built.
                    matchWithPhotoEpoxyModel2.id(position2);

                    long userId = entry.getUserId();
                    matchSimple.onMutation();
                    matchSimple.userId = userId;
                    String avatar = entry.getAvatar();
                    if (avatar == null) {
                        avatar = "";
                    }
                    matchSimple.onMutation();
                    matchSimple.avatar = avatar;
                    String name = entry.getName();
                    if (name == null) {
                        name = "";
                    }
                    matchSimple.onMutation();
                    matchSimple.name = name;
                    boolean isAuthenticated = entry.isAuthenticated();
                    matchSimple.onMutation();
                    matchSimple.isAuthenticated = isAuthenticated;
                    boolean isMan = entry.getGender() == 1;
                    matchSimple.onMutation();
                    matchSimple.isMan = isMan;
                    String desc = AppUiUtils.buildUserSummary(entry);
                    matchSimple.onMutation();
                    matchSimple.desc = desc;
                    boolean isShowIcon = !entry.hasMedal();
                    matchSimple.onMutation();
                    matchSimple.isShowIcon = isShowIcon;
                    boolean isShowMedal = entry.hasMedal();
                    matchSimple.onMutation();
                    matchSimple.isShowMedal = isShowMedal;
                    String signature = entry.getSignature();
                    if (signature == null) {
                        signature = "";
                    }
                    matchSimple.onMutation();
                    matchSimple.signature = signature;
                    boolean vip = entry.isVip();
                    matchSimple.onMutation();
                    matchSimple.vip = vip;
                    boolean online = entry.isOnline();
                    matchSimple.onMutation();
                    matchSimple.online = online;
                    int voiceDuration = entry.getVoiceDuration();
                    matchSimple.onMutation();
                    matchSimple.voiceDuration = voiceDuration;
                    long entryUserId = entry.getUserId();
                    boolean isSelf = currentUserId != null && entryUserId == currentUserId.longValue();
                    matchSimple.onMutation();
                    matchSimple.isSelf = isSelf;
                    Iterable<PhotoInfo> photoInfos = entry.getPhotos();
                    // collectionSizeOrDefault uses the collection's size as the initial capacity
                    // and falls back to 10 for a non-collection Iterable. Here the photos are
                    // non-empty, and one URL per PhotoInfo is added in order.
                    ArrayList<String> photoUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photoInfos, 10));
                    for (PhotoInfo photoInfo : photoInfos) {
                        photoUrls.add(photoInfo.getUrl());
                    }
                    matchSimple.onMutation();
                    matchSimple.photos = photoUrls;
                    // Same gating as the other card: statusEnabled false clears both marks.
                    boolean payed = entry.isPayed() && statusEnabled;
                    matchSimple.onMutation();
                    matchSimple.payed = payed;
                    boolean greeted = entry.isGreeted() && statusEnabled;
                    matchSimple.onMutation();
                    matchSimple.greeted = greeted;
                    matchSimple.onMutation();
                    matchSimple.match = true;
                    // Listeners again resolve at click time through the getters, for this entry
                    // only.
                    Function0<Unit> onChat = new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            Function1<UserInfo, Unit> onChatClick = LocalController.this.getOnChatClick();
                            if (onChatClick != null) {
                                onChatClick.invoke(entry);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    matchSimple.onMutation();
                    matchSimple.onChat = onChat;
                    Function0<Unit> onSayHi = new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            Function1<UserInfo, Unit> onSayHiClick = LocalController.this.getOnSayHiClick();
                            if (onSayHiClick != null) {
                                onSayHiClick.invoke(entry);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    matchSimple.onMutation();
                    matchSimple.onSayHi = onSayHi;
                    Function0<Unit> onItem = new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            Function1<UserInfo, Unit> onItemClick = LocalController.this.getOnItemClick();
                            if (onItemClick != null) {
                                onItemClick.invoke(entry);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    matchSimple.onMutation();
                    matchSimple.onItemClick = onItem;
                    Function0<Unit> onVoice = new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            Function1<UserInfo, Unit> onVoiceClick = LocalController.this.getOnVoiceClick();
                            if (onVoiceClick != null) {
                                onVoiceClick.invoke(entry);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    matchSimple.onMutation();
                    matchSimple.onVoiceClick = onVoice;

                    // One card is added per user, so the build has as many models as data has
                    // entries.
                    add(matchSimple);
                }

                // index advances only after the card is added, so ids run 0, 1, 2 in data order.
                index = i;
            }
        }
    }
}
