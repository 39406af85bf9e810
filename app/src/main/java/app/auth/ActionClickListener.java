/*
 * Serves as one click listener for many screens: each instance pairs an action code with a target
 * object, and onClick switches on the code, casts the target to the type that case expects and
 * calls one method on it. Eleven codes call publishResult, passing null except code 5, which
 * passes true. The rest clear history, open an image source, navigate to a gallery editor, launch
 * a photo picker, enforce single selection in a reason list, hide call overlays, request voice
 * permission, refresh, or run a stored callback. A code paired with a target of the wrong type
 * fails with ClassCastException at click time.
 */
package app.auth;

import android.view.View;
import android.widget.LinearLayout;

import com.nex3z.flowlayout.FlowLayout;

import java.util.Iterator;

import app.payment.ChargeTipFragment;
import app.pay.coins.CoinsPage;
import app.assistant.MessageAssistantPage;
import app.assistant.SayHiReplyEditPage;
import app.assistant.UploadVoicePage;
import velralor.VelraLorHistoryFragment;
import app.userinfo.UserProfileFragment;
import mine.MineFeedbackFragment;
import app.media.ToolbarFragment;
import app.relation.RelationTabsFragment;
import app.login2.ProfileFragment;
import match.quickbutton.QuickMatchFragment;
import app.profile.edit.ClosableImagePage;
import app.profile.edit.UserProfileEditPage;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.profile.ui.ResultRefreshHandler;
import app.session.PhotoPickerLauncher;
import app.session.SessionPage;
import app.call.ui.CallUI;
import app.chat3.GeneralSessionPanelPage;
import app.chat.voice.AskGiftMessageModelBase;
import view.ViewIterator;
import refresh.Refreshable;
import viewgroup.ViewGroups;
import pub.fury.im.widget.EmojiPanelView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.effective.android.panel.PanelSwitchHelper;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final /* synthetic */ class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 21 have their own cases, and any other value
     * falls to the default, which treats the target as an EmojiPanelView.
     */
    public final /* synthetic */ int action;
    /**
     * Receiver of the action. Its runtime type must match the cast in the chosen case, and every
     * case except 18 rejects null with NullPointerException before using it.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // The code is fixed at construction, so a listener always performs the same action on the
        // same target for every click it receives.
        switch (this.action) {
            case 0: {
                // Cases 0 to 4, 6 and 7 hand a null result to the target's publishResult. A null
                // target throws from checkNotNullParameter before the cast is reached.
                int i = AliPayAuthPage.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((AliPayAuthPage) obj).publishResult(null);
                return;
            }
            case 1: {
                int i = ManualRealNameAuthPage.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((ManualRealNameAuthPage) obj).publishResult(null);
                return;
            }
            case 2: {
                int i = MessageAssistantPage.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((MessageAssistantPage) obj).publishResult(null);
                return;
            }
            case 3: {
                int i = SayHiReplyEditPage.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((SayHiReplyEditPage) obj).publishResult(null);
                return;
            }
            case 4: {
                int i = UploadVoicePage.ZERO;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((UploadVoicePage) obj).publishResult(null);
                return;
            }
            case 5: {
                int i = ChargeTipFragment.DEFAULT_CODE;
                // This is the only publishResult case that reports Boolean.TRUE instead of null.
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((ChargeTipFragment) obj).publishResult(Boolean.TRUE);
                return;
            }
            case 6: {
                int i = CoinsPage.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((CoinsPage) obj).publishResult(null);
                return;
            }
            case 7: {
                int i = VelraLorHistoryFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((VelraLorHistoryFragment) obj).publishResult(null);
                return;
            }
            case 8: {
                // Cases 8 and 12 call clearHistory on their fragment instead of publishing a
                // result.
                int i = UserProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((UserProfileFragment) obj).clearHistory();
                return;
            }
            case 9: {
                int i = MineFeedbackFragment.REASON_FLAG;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                // Clicking a reason that is already selected does nothing, so it cannot be turned
                // off by a second click. Otherwise isSelected is false, so setSelected(!false)
                // marks it selected.
                if (!view.isSelected()) {
                    view.setSelected(!view.isSelected());
                    // Looks up the reason container on the feedback fragment.
                    // checkNotNullExpressionValue throws under the name flowReason if the lookup
                    // returns null.
                    FlowLayout flowLayout = (FlowLayout) ((MineFeedbackFragment) obj).findView((MineFeedbackFragment) obj, 2131362427);
                    Intrinsics.checkNotNullExpressionValue(flowLayout, "flowReason");
                    Iterator<View> it = ViewGroups.children(flowLayout).iterator();
                    int index = 0;
                    // Deselects every child except the clicked one, which gives single choice.
                    // With chips A, B and C where A was selected and B is clicked, A and C end
                    // unselected and B stays selected.
                    while (((ViewIterator) it).hasNext()) {
                        Object next = ((ViewIterator) it).next();
                        int nextIndex = index + 1;
                        // throwIndexOverflow fires only if the counter wraps negative, which takes
                        // more than Integer.MAX_VALUE children.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        View view1 = (View) next;
                        if (!Intrinsics.areEqual(view, view1)) {
                            view1.setSelected(false);
                        }
                        index = nextIndex;
                    }
                    return;
                }
                return;
            }
            case 10: {
                int i = RelationTabsFragment.defaultTab;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((RelationTabsFragment) obj).publishResult(null);
                return;
            }
            case 11: {
                ProfileFragment profileFragment = (ProfileFragment) obj;
                int i = ProfileFragment.BASE_INDEX;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.publishResult(null);
                return;
            }
            case 12: {
                int i = QuickMatchFragment.PLACEHOLDER_FLAG;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((QuickMatchFragment) obj).clearHistory();
                return;
            }
            case 13: {
                int i = ClosableImagePage.START_INDEX;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((ClosableImagePage) obj).openImageSource();
                return;
            }
            case 14: {
                UserProfileEditPage page = (UserProfileEditPage) obj;
                int i = UserProfileEditPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(page, "this$0");
                // Opens the editGallery route through the shared modal router and gives it a
                // ResultRefreshHandler wrapping this page to receive what the route returns.
                NavigationHost.RequestClientCompanion.navigateForResult(ModalRouter.getInstance(), "editGallery", null, new ResultRefreshHandler(page), 14);
                return;
            }
            // Cases 15 and 16 do the same work. When a panel helper exists, it takes over the
            // system back button, and then the photo picker is scheduled through postDelayed with
            // a zero delay rather than opened inline.
            case 15: {
                SessionPage page2 = (SessionPage) obj;
                int i = SessionPage.ZERO;
                Intrinsics.checkNotNullParameter(page2, "this$0");
                PanelSwitchHelper panelSwitchHelper = page2.panelHelper;
                // A null panelHelper skips only the back hook; the picker is still scheduled.
                if (panelSwitchHelper != null) {
                    panelSwitchHelper.hookSystemBackByPanelSwitcher();
                }
                page2.postDelayed(0L, new PhotoPickerLauncher(page2));
                return;
            }
            case 16: {
                SessionPage sessionPage = (SessionPage) obj;
                int i = SessionPage.ZERO;
                Intrinsics.checkNotNullParameter(sessionPage, "this$0");
                PanelSwitchHelper panelSwitchHelper2 = sessionPage.panelHelper;
                if (panelSwitchHelper2 != null) {
                    panelSwitchHelper2.hookSystemBackByPanelSwitcher();
                }
                sessionPage.postDelayed(0L, new PhotoPickerLauncher(sessionPage));
                return;
            }
            case 17: {
                int i = ToolbarFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((ToolbarFragment) obj).publishResult(null);
                return;
            }
            // This case has no null check. A null target passes the cast and then fails with
            // NullPointerException at the refresh call.
            case 18: {
                ((Refreshable) obj).refresh();
                return;
            }
            case 19: {
                CallUI callUI = (CallUI) obj;
                int i = CallUI.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(callUI, "this$0");
                // The overlays are hidden only when state is non-null, reports connected, and the
                // first container is currently VISIBLE (0). Both views are then set to INVISIBLE
                // (4), which keeps their layout space.
                if (callUI.state != null && callUI.getState().isConnected()) {
                    View viewFindView = (LinearLayout) callUI.findView(callUI, 2131363460);
                    if ((viewFindView != null && viewFindView.getVisibility() == 0) == true) {
                        View viewFindView2 = (LinearLayout) callUI.findView(callUI, 2131363460);
                        if (viewFindView2 != null) {
                            viewFindView2.setVisibility(4);
                        }
                        // The second view is looked up on its own, so a missing second view is
                        // skipped after the first one has already been hidden.
                        View viewFindView3 = callUI.findView(callUI, 2131363462);
                        if (viewFindView3 != null) {
                            viewFindView3.setVisibility(4);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 20: {
                int i = GeneralSessionPanelPage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((GeneralSessionPanelPage) obj).requestVoicePermission();
                return;
            }
            case 21: {
                AskGiftMessageModelBase askGiftMessageModelBase = (AskGiftMessageModelBase) obj;
                Intrinsics.checkNotNullParameter(askGiftMessageModelBase, "this$0");
                // Runs the optional agree callback. When none is set, the click is ignored.
                Function0<Unit> action = askGiftMessageModelBase.agreeAction;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            }
            default: {
                // Any action value not listed above lands here, so an unknown code with a target
                // that is not an EmojiPanelView throws ClassCastException.
                EmojiPanelView emojiPanelView = (EmojiPanelView) obj;
                int i = EmojiPanelView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(emojiPanelView, "this$0");
                Function0<Unit> action = emojiPanelView.clickAction;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            }
        }
    }
}
