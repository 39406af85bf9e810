/*
 * One OnClickListener class serves many screens. Each instance pairs an integer id with a target
 * object, and onClick switches on the id, casts target to the type that case expects and runs one
 * action on it. Half the cases call publishResult(null) on a page through RequestViewModel; others
 * invoke a nullable callback field on a list model, call clearHistory on a page, or navigate
 * through the NavigationHost returned by ModalRouter.getInstance(). The id and target must be
 * paired correctly when the listener is built, because a mismatched target only fails, with
 * ClassCastException, when the view is clicked.
 */
package app.userdetail;

import android.content.Context;
import android.view.View;

import cn.jalvatra.android.features.kingkong.me.gallery.GalleryImage;

import com.nex3z.flowlayout.FlowLayout;

import java.util.Iterator;

import app.chat4.AstrologyMatchFilter;
import app.chat.items.BaseAvatarItemModel;
import app.chat.items.GiftRequestModelBase;
import app.chat.items.SwitchStatusModel;
import chat.session.ChatSessionPage;
import app.feed.FeedThumbUpPage;
import app.feed.NewFeedFragment;
import app.feedback.FeedbackFragment;
import app.home.models.MatchItemModel;
import app.match2.HumanMatchPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.level.LevelPageFragment;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.notice3.NoticeListFragment;
import app.party.PartyItemModel;
import pb.chat.Chat;
import pb.user.UserInfo;
import app.profile.ui.EditNickNamePage;
import app.profile.ui.OccupationPage;
import app.profit.IntegralFragment2;
import app.profit.IntegralQAFragment;
import app.profit.ProfitFragment;
import app.profit.ProfitPage;
import app.profit.WithdrawRecordFragment;
import app.relationship.RelationshipFragment;
import request.RequestViewModel;
import scope.LaunchScope;
import app.setting.DestructAccountPage;
import app.permission.AppUiUtils;
import app.profile.videobg.EditVideoBgPage;
import app.videolist.VideoItemBase;
import app.match.video.VideoMatchFragment;
import viewext.ViewGroupExtKt;
import lorsafen.LorsaFenPage;
import app.raltetor.EditOneClickSayHiMsgPage;
import kotlin.collections.CollectionsKt;

// Shared click handler; id selects which action runs on target.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the action: ids 0 to 28 each have their own case, and every other value falls to the
     * default case.
     */
    public final int id;
    /**
     * Its required type depends on id; cases 0, 16 and 25 never read it.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0: {
                // Opens the "levelRank" route with one "type" parameter; case 16 does exactly the
                // same.
                NavigationHost.RequestClientCompanion.navigate(ModalRouter.getInstance(), "levelRank", ParamMaps.mapOfPair("type", "\u9b45\u529b\u7b49\u7ea7"), 12);
                return;
            }
            case 1: {
                UserDetailFragment fragment = (UserDetailFragment) target;
                Context context = view.getContext();
                // Starts SendGiftAction through the fragment's LaunchScope, giving it the Context
                // of the clicked view.
                LaunchScope.DefaultImpls.launch$default(fragment, 0L, new SendGiftAction(fragment, context, null), 7);
                return;
            }
            case 2: {
                // Every publishResult(null) case differs only in the page class that target is
                // cast to, and the cast runs before the call.
                RequestViewModel page = (EditOneClickSayHiMsgPage) target;
                page.publishResult(null);
                return;
            }
            case 3: {
                FeedThumbUpPage page = (FeedThumbUpPage) target;
                page.clearHistory();
                return;
            }
            case 4: {
                NewFeedFragment fragment = (NewFeedFragment) target;
                fragment.openImageSelector();
                return;
            }
            case 5: {
                MatchItemModel model = (MatchItemModel) target;
                // A model without an onCoinsClick callback makes the click do nothing.
                Function0<Unit> onCoinsClick = model.onCoinsClick;
                if (onCoinsClick != null) {
                    onCoinsClick.invoke();
                }
                return;
            }
            case 6: {
                FeedbackFragment fragment = (FeedbackFragment) target;
                // A reason that is already selected is left as it is, so the group works as single
                // choice and a click never clears the current choice.
                if (!view.isSelected()) {
                    view.setSelected(!view.isSelected());
                    FlowLayout flowReason = (FlowLayout) fragment.requireView().findViewById(2131362427);
                    // Walks the children of the reason FlowLayout in the fragment's root view and
                    // clears every child except the clicked one. If view is one of them, it ends
                    // up as the only selected reason.
                    Iterator<View> iterator = ViewGroupExtKt.getChildren(flowReason).iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        View child = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            break;
                        }
                        if (!Intrinsics.areEqual(view, child)) {
                            child.setSelected(false);
                        }
                        index = nextIndex;
                    }
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                return;
            }
            case 7: {
                GalleryImage image = (GalleryImage) target;
                // Unlike the view-based callbacks, this one receives the image's imageData.
                Function1 onItemPress = image.onItemPress;
                if (onItemPress != null) {
                    onItemPress.invoke(image.imageData);
                }
                return;
            }
            case 8: {
                RequestViewModel page = (LevelPageFragment) target;
                page.publishResult(null);
                return;
            }
            case 9: {
                RequestViewModel page = (RelationshipFragment) target;
                page.publishResult(null);
                return;
            }
            case 10: {
                VideoItemBase item = (VideoItemBase) target;
                // With no cover callback set, the click is ignored.
                Function0<Unit> coverClickListener = item.coverClickListener;
                if (coverClickListener != null) {
                    coverClickListener.invoke();
                }
                return;
            }
            case 11: {
                RequestViewModel page = (HumanMatchPage) target;
                page.publishResult(null);
                return;
            }
            case 12: {
                RequestViewModel page = (VideoMatchFragment) target;
                page.publishResult(null);
                return;
            }
            case 13: {
                LorsaFenPage page = (LorsaFenPage) target;
                page.clearHistory();
                return;
            }
            case 14: {
                PartyItemModel model = (PartyItemModel) target;
                // A model without joinAction ignores the click.
                Function0<Unit> joinAction = model.joinAction;
                if (joinAction != null) {
                    joinAction.invoke();
                }
                return;
            }
            case 15: {
                RequestViewModel page = (EditNickNamePage) target;
                page.publishResult(null);
                return;
            }
            case 16: {
                NavigationHost.RequestClientCompanion.navigate(ModalRouter.getInstance(), "levelRank", ParamMaps.mapOfPair("type", "\u9b45\u529b\u7b49\u7ea7"), 12);
                return;
            }
            case 17: {
                RequestViewModel page = (OccupationPage) target;
                page.publishResult(null);
                return;
            }
            case 18: {
                RequestViewModel page = (EditVideoBgPage) target;
                page.publishResult(null);
                return;
            }
            case 19: {
                RequestViewModel page = (IntegralFragment2) target;
                page.publishResult(null);
                return;
            }
            case 20: {
                RequestViewModel page = (IntegralQAFragment) target;
                page.publishResult(null);
                return;
            }
            case 21: {
                RequestViewModel page = (ProfitPage) target;
                page.publishResult(null);
                return;
            }
            case 22: {
                RequestViewModel page = (ProfitFragment) target;
                page.publishResult(null);
                return;
            }
            case 23: {
                RequestViewModel page = (WithdrawRecordFragment) target;
                page.publishResult(null);
                return;
            }
            case 24: {
                // Reads the session as a Chat and opens the report screen with that chat user's
                // display name and user id.
                ChatSessionPage sessionPage = (ChatSessionPage) target;
                NavigationHost host = ModalRouter.getInstance();
                Chat chat = (Chat) sessionPage.getSession();
                UserInfo user = chat.getUser();
                ReportUserFragment.ReportNavigator.openReport(host, AppUiUtils.getDisplayName(user), chat.getUser().getUserId());
                return;
            }
            case 25: {
                // Pops the navigation stack back to the "astrologyMatch" route; target is not
                // used.
                NavigationHost.NavigationHostDefaults.popTo(ModalRouter.getInstance(), "astrologyMatch");
                return;
            }
            case 26: {
                GiftRequestModelBase model = (GiftRequestModelBase) target;
                // A missing onAgreeClick leaves the click without effect.
                Function0<Unit> onAgreeClick = model.onAgreeClick;
                if (onAgreeClick != null) {
                    onAgreeClick.invoke();
                }
                return;
            }
            case 27: {
                BaseAvatarItemModel model = (SwitchStatusModel) target;
                // The callback receives the clicked view itself, and a null callback means nothing
                // happens.
                Function1 onItemClick = model.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke(view);
                }
                return;
            }
            case 28: {
                RequestViewModel page = (NoticeListFragment) target;
                page.publishResult(null);
                return;
            }
            default: {
                // Any id outside 0 to 28 lands here, so target must then be a DestructAccountPage.
                RequestViewModel page = (DestructAccountPage) target;
                page.publishResult(null);
                return;
            }
        }
    }

    /**
     * Neither argument is checked; a wrong id and target pairing only shows up at click time.
     */
    public ActionClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
