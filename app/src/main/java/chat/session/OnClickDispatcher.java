/*
 * One OnClickListener class serves many screens. The constructor stores an integer kind and a
 * target object, and onClick switches on kind, casts target to the type that kind expects and runs
 * that type's action. Most kinds close a page with publishResult, invoke an optional callback held
 * by a list model, or open a photo picker. A few drive Material search and text-field widgets or
 * the call screen directly. Each case casts without checking, so kind and target must be created
 * as a matching pair.
 */
package chat.session;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui4.ViewAnimationsKt;
import app.assistant.SayHiReplyEditPage2;
import app.assistant.UploadTextPage;
import app.auth.AuthAuditingPage;
import app.auth.RealNameAuthPage;
import app.auth.RealPersonAuthPage;
import app.session.BackgroundImageButton;
import app.session.SessionPage;
import app.call.ui.CallUI;
import cn.jalvatra.android.pay.gifts.GiftPanel;
import velralor.ConsumeLogFragment;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.google.android.material.search.SearchViewAnimationHelper;
import app.profile.edit.EmotionalQAPage;
import app.feed2.FeedActionButtonModel;
import app.feedback.PhotoSelectedHandler;
import app.chat.items.GiftMessageModel;
import app.chat.items.SendGiftModel;
import app.chat.items.SwitchStatusAltModel;
import app.localimage.PhotoPicker;
import mine.PhotoSelectPage;
import app.notice4.NotificationConfigPage;
import app.rallalia.RallaLiaFragment;
import app.chat3.GeneralSessionPanelPage;
import app.payment.ChargeTipFragment;
import app.setting.PriceSettingPage;
import app.setting.SettingPage;
import app.permission.AppUiUtils;
import app.permission.PhotoCapture;
import app.userdetail.SelectPhotoHandler;
import app.pay.vip.VipPage;
import app.chat.voice.ImageMessageModelBase;
import app.chat.voice.LocationMessageModelBase;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.textfield.endicon.ClearTextEndIconDelegate;
import com.google.android.material.textfield.endicon.PasswordToggleEndIconDelegate;

// Shared click listener; kind selects which target handles the click.
public final class OnClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 have their own case; every other value falls
     * to the default location-model branch.
     */
    public final int kind;

    /**
     * The object the chosen branch acts on. Its runtime type must match what that kind casts to,
     * or onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing is checked until a click arrives.
     */
    public OnClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Fixed at 0. Case 23 uses it as View.VISIBLE for the toolbar, as the first child index of
        // the loop and as the ShowAnimation argument.
        int defaultPage = 0;
        // Fixed at 1. Passed to ShowAnimation in the case 23 branch taken when there is no search
        // bar.
        int sessionType = 1;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ChatSessionPage chatPage = (ChatSessionPage) target;
                int i = ChatSessionPage.ZERO;
                // The tag is the fragment's simple class name. The message is logged only when the
                // flag com.google.gson.internal.g_2.b is true; otherwise the click has no effect.
                String tag = AppUiUtils.getFragmentSimpleName(chatPage);
                if (com.google.gson.internal.g_2.b) {
                    Log.d(tag, "blur view clicked".toString());
                }
                return;
            case 1:
                View bar = (View) target;
                // Fades out the target view, not the view that was clicked.
                ViewAnimationsKt.fadeOutDefault(bar);
                return;
            case 2:
                SendGiftModel sendGiftModel = (SendGiftModel) target;
                // A checked gift model runs onGiftClick and an unchecked one runs
                // onSendAgainClick. A null callback makes the click do nothing.
                if (((GiftMessageModel) sendGiftModel).checked) {
                    Function0<Unit> function = sendGiftModel.onGiftClick;
                    if (function != null) {
                        function.invoke();
                    }
                } else {
                    Function0<Unit> function2 = sendGiftModel.onSendAgainClick;
                    if (function2 != null) {
                        function2.invoke();
                    }
                }
                return;
            case 3:
                SwitchStatusAltModel switchModel = (SwitchStatusAltModel) target;
                // Passes the clicked view to the model's callback; without a callback the click
                // does nothing.
                Function1 onItemClick = switchModel.onItemClick;
                if (onItemClick == null) {
                    return;
                }
                onItemClick.invoke(view);
                return;
            case 4:
                RallaLiaFragment noticeFragment = (RallaLiaFragment) target;
                int defaultPage2 = RallaLiaFragment.DEFAULT_PAGE;
                // Kinds 4, 5, 6, 8, 10, 11, 12, 15, 16 and 19 all end their page by publishing a
                // null result. Kind 13 instead publishes Boolean.FALSE.
                noticeFragment.publishResult(null);
                return;
            case 5:
                PriceSettingPage priceSettingPage = (PriceSettingPage) target;
                int i2 = PriceSettingPage.ZERO;
                priceSettingPage.publishResult(null);
                return;
            case 6:
                SettingPage settingPage = (SettingPage) target;
                int nullCode = SettingPage.nullCode;
                settingPage.publishResult(null);
                return;
            case 7:
                AuthAuditingPage auditingPage = (AuthAuditingPage) target;
                int defaultPage3 = AuthAuditingPage.DEFAULT_PAGE;
                // Kinds 7 and 9 call clearHistory on their page instead of publishing a result.
                auditingPage.clearHistory();
                return;
            case 8:
                RealNameAuthPage realNamePage = (RealNameAuthPage) target;
                int i3 = RealNameAuthPage.ZERO;
                realNamePage.publishResult(null);
                return;
            case 9:
                RealPersonAuthPage realPersonPage = (RealPersonAuthPage) target;
                int defaultCode = RealPersonAuthPage.DEFAULT_CODE;
                realPersonPage.clearHistory();
                return;
            case 10:
                SayHiReplyEditPage2 sayHiPage = (SayHiReplyEditPage2) target;
                int classId = SayHiReplyEditPage2.CLASS_ID;
                sayHiPage.publishResult(null);
                return;
            case 11:
                UploadTextPage uploadTextPage = (UploadTextPage) target;
                int unset = UploadTextPage.UNSET;
                uploadTextPage.publishResult(null);
                return;
            case 12:
                NotificationConfigPage notificationPage = (NotificationConfigPage) target;
                int i4 = NotificationConfigPage.ZERO;
                notificationPage.publishResult(null);
                return;
            case 13:
                ChargeTipFragment chargeTipFragment = (ChargeTipFragment) target;
                int i5 = ChargeTipFragment.ZERO;
                chargeTipFragment.publishResult(Boolean.FALSE);
                return;
            case 14:
                // Delegates to GiftPanel's static handler, passing both the panel and the clicked
                // view.
                GiftPanel.onGiftCountOptionClick((GiftPanel) target, view);
                return;
            case 15:
                ConsumeLogFragment consumeLogFragment = (ConsumeLogFragment) target;
                int i6 = ConsumeLogFragment.ZERO;
                consumeLogFragment.publishResult(null);
                return;
            case 16:
                VipPage vipPage = (VipPage) target;
                int i7 = VipPage.ZERO;
                vipPage.publishResult(null);
                return;
            case 17:
                FeedActionButtonModel feedModel = (FeedActionButtonModel) target;
                int i8 = FeedActionButtonModel.ZERO;
                feedModel.openImageSelector();
                return;
            case 18:
                PhotoSelectPage photoSelectPage = (PhotoSelectPage) target;
                int i9 = PhotoSelectPage.MODE_CLIENT;
                // Opens the photo picker with the page's router and its V() value. A
                // PhotoSelectedHandler bound to this page is the callback.
                PhotoPicker.pick(
                    photoSelectPage.getRouter(),
                    photoSelectPage.V(),
                    new PhotoSelectedHandler(photoSelectPage)
                );
                return;
            case 19:
                EmotionalQAPage qaPage = (EmotionalQAPage) target;
                int defaultPage4 = EmotionalQAPage.DEFAULT_PAGE;
                qaPage.publishResult(null);
                return;
            case 20:
                // Kinds 20 and 21 do the same thing. They fetch the lazily created PhotoCapture
                // presenter and ask for camera permission, with a TakePhotoCallback bound to the
                // page as the follow-up.
                SessionPage sessionPage2 = (SessionPage) target;
                int baseCode = SessionPage.ZERO;
                ((PhotoCapture) sessionPage2.presenterLazy.getValue())
                    .requestCameraPermission(new SessionPage.TakePhotoCallback(sessionPage2));
                return;
            case 21:
                SessionPage sessionPage = (SessionPage) target;
                int i10 = SessionPage.ZERO;
                ((PhotoCapture) sessionPage.presenterLazy.getValue())
                    .requestCameraPermission(new SessionPage.TakePhotoCallback(sessionPage));
                return;
            case 22:
                BackgroundImageButton backgroundButton = (BackgroundImageButton) target;
                int defaultId = BackgroundImageButton.DEFAULT_ID;
                // The same picker call as kind 18, but a SelectPhotoHandler bound to the
                // background button is the callback.
                PhotoPicker.pick(
                    backgroundButton.getRouter(),
                    backgroundButton.V(),
                    new SelectPhotoHandler(backgroundButton)
                );
                return;
            case 23:
                SearchView searchView = (SearchView) target;
                // Nothing happens if the transition state y is already SHOWN or SHOWING, so
                // repeated clicks do not restart the show sequence.
                if (!searchView.y.equals(SearchView.TransitionState.SHOWN)) {
                    SearchView.TransitionState currentState = searchView.y;
                    SearchView.TransitionState showing = SearchView.TransitionState.SHOWING;
                    if (!currentState.equals(showing)) {
                        SearchViewAnimationHelper animationHelper = searchView.o;
                        SearchBar searchBar = animationHelper.m;
                        View view3 = animationHelper.c;
                        SearchView searchView2 = animationHelper.a;
                        // With a search bar, the toolbar menu and the text are prepared from it
                        // before animating. Without one, only the animation is scheduled.
                        if (searchBar != null) {
                            // When c() is true, d() runs at once in this branch. In the branch
                            // without a bar, it is posted to run 150 ms later.
                            if (searchView2.c()) {
                                searchView2.d();
                            }
                            // SHOWING is set before the animation is posted, so a second click
                            // during the animation fails the check above and is ignored.
                            searchView2.setTransitionState(showing);
                            Toolbar toolbar = animationHelper.g;
                            // The old menu is cleared before the bar's menu may be inflated, so
                            // items are not added on top of earlier ones.
                            Menu menu = toolbar.getMenu();
                            if (menu != null) {
                                menu.clear();
                            }
                            // The menu is inflated only when the bar has a menu resource (not -1)
                            // and the flag u is set. Otherwise the toolbar is hidden with GONE
                            // (8).
                            if (animationHelper.m.getMenuResId() != -1 && searchView2.u) {
                                toolbar.inflateMenu(animationHelper.m.getMenuResId());
                                ViewGroup actionMenuView = ToolbarUtils.getActionMenuView(toolbar);
                                if (actionMenuView != null) {
                                    int childIndex = defaultPage;
                                    // Makes every action item non-clickable and non-focusable, so
                                    // the copied menu is only displayed and does not respond.
                                    while (childIndex < actionMenuView.getChildCount()) {
                                        View childAt = actionMenuView.getChildAt(childIndex);
                                        childAt.setClickable(false);
                                        childAt.setFocusable(false);
                                        childAt.setFocusableInTouchMode(false);
                                        childIndex++;
                                    }
                                }
                                toolbar.setVisibility(defaultPage);
                            } else {
                                toolbar.setVisibility(8);
                            }
                            // Copies the bar's text into the edit text and puts the cursor at its
                            // end; for example, text of length 5 gives selection 5.
                            CharSequence text = animationHelper.m.getText();
                            EditText editText = animationHelper.i;
                            editText.setText(text);
                            editText.setSelection(editText.getText().length());
                            // The view is set INVISIBLE (4) and the animation is posted to the
                            // view's queue. The argument is 0 here and 1 in the branch without a
                            // bar.
                            view3.setVisibility(4);
                            view3.post(new SearchViewAnimationHelper.ShowAnimation(animationHelper, defaultPage));
                        } else {
                            if (searchView2.c()) {
                                searchView2.postDelayed(searchView2::d, 150L);
                            }
                            view3.setVisibility(4);
                            view3.post(new SearchViewAnimationHelper.ShowAnimation(animationHelper, sessionType));
                        }
                        // Runs in both branches once a show has started.
                        searchView.setModalForAccessibility(true);
                    }
                }
                return;
            case 24:
                ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) target;
                // Acts only when the delegate's edit text i exists. The text is cleared if
                // present, and q() still runs when getText() returns null.
                EditText editText2 = clearDelegate.i;
                if (editText2 != null) {
                    Editable text2 = editText2.getText();
                    if (text2 != null) {
                        text2.clear();
                    }
                    clearDelegate.q();
                }
                return;
            case 25:
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The selection end is saved before the swap and restored after it. A negative
                    // value, meaning no selection, skips the restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.f;
                    // The text counts as hidden when a PasswordTransformationMethod is set. In
                    // that case the method is removed to show the text; otherwise the shared
                    // instance is set to mask it.
                    boolean passwordHidden = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (passwordHidden) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(
                            PasswordTransformationMethod.getInstance()
                        );
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                }
                return;
            case 26:
                CallUI callUI = (CallUI) target;
                int i12 = CallUI.INITIAL_FLAG;
                LinearLayout linearLayout = (LinearLayout) callUI.findView(
                    callUI,
                    2131363460
                );
                // A missing layout counts the same as a non-visible one, and both views are then
                // set VISIBLE (0). If the layout is already visible, the click does nothing.
                boolean visible = linearLayout != null && linearLayout.getVisibility() == 0;
                if (!visible) {
                    View view5 = callUI.findView(callUI, 2131363462);
                    // The null checks let the click continue when either view is absent.
                    if (view5 != null) {
                        view5.setVisibility(0);
                    }
                    LinearLayout linearLayout2 = (LinearLayout) callUI.findView(
                        callUI,
                        2131363460
                    );
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(0);
                    }
                }
                return;
            case 27:
                GeneralSessionPanelPage panelPage = (GeneralSessionPanelPage) target;
                int i13 = GeneralSessionPanelPage.DEFAULT_VALUE;
                panelPage.selectPhoto();
                return;
            case 28:
                ImageMessageModelBase imageModel = (ImageMessageModelBase) target;
                // As in kind 3, the clicked view is passed to an optional callback, and a null
                // callback means no action.
                Function1 onImageClick = imageModel.onImageClick;
                if (onImageClick == null) {
                    return;
                }
                onImageClick.invoke(view);
                return;
            default:
                // Catches kind 29 and any other unlisted value. The target must then be a
                // LocationMessageModelBase, whose optional clickAction2 runs with no arguments.
                LocationMessageModelBase locationModel = (LocationMessageModelBase) target;
                Function0<Unit> function6 = locationModel.clickAction2;
                if (function6 != null) {
                    function6.invoke();
                }
                return;
        }
    }
}
