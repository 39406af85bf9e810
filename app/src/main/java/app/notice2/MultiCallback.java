/*
 * Each instance pairs an integer kind with a target object, and whichever listener method the
 * framework calls casts target to the type that kind expects. onConfigureTab and onMenuItemClick
 * switch on kind; the other callbacks ignore it and cast target to one fixed type. onChanged
 * decides for each incoming ChatMessage whether to show an in-app banner and vibrate, pass it to a
 * coroutine when the app is in the background, or drop it. The banner's animation and its delayed
 * follow-up task live in NoticeHelper's static animator and scope fields, so a new banner cancels
 * the previous one's.
 */
package app.notice2;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.MainApplication;
import app.call.ui2.TTCallUI;
import app.chat.VisibilityAnimCallback;
import app.listeners.EventListener;
import app.message.ChatMessageUtilsKt;
import app.navigation.Navigation;
import app.navigation.NavigationHost;
import app.notice4.NewMessageCoroutine;
import app.notice4.NoticeHelper;
import app.notice4.ReplaceNoticeAction;
import app.pay.coins.CoinsPage;
import app.permission.AppUiUtils;
import app.profile.ui.EditNickNamePage;
import app.profile.ui.OccupationConfirmHandler;
import app.profile.ui.OccupationPage;
import app.profit.IntegralFragment;
import app.profit.ProfitFragment;
import app.storage.MmkvStore;
import app.text.StringMatcher;
import app.ui3.ForegroundState;
import app.users.UsersPage;
import app.voice.PlaybackConstants;
import chat.session.DurationProvider;
import chat.session.TimestampProvider;
import pager.TitleResFragmentAdapter;
import party.contract.PartyMemberToggle;
import scope.task.CancellableTask;
import scope.task.CoroutineScopes;
import tabpages.TabPagesFragment;
import tabs.TabsFragment;
import lorsafen.LorsaFenPage;

import cn.jalvatra.android.MainActivity;
import cn.jalvatra.android.widget.notice.NoticeUI;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mobile.auth.R;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowInsetsCompat;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.google.android.material.internal.ViewUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.Utils;
import kotlin.Lazy;

/**
 * Shared callback whose behaviour for menu clicks and tab titles depends on {@code kind}.
 */
public final class MultiCallback implements Observer, Toolbar.OnMenuItemClickListener,
        TabLayoutMediator.TabConfigurationStrategy, AccessibilityManagerCompat.TouchExplorationStateChangeListener, OnApplyWindowInsetsListener, MMKV.LibLoader, EventListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    /**
     * Selects the branch in onConfigureTab and onMenuItemClick; the other listener methods never
     * read it.
     */
    public final int kind;
    /**
     * The object the callback acts on. Its required type depends on kind or on which listener
     * method runs, and a mismatched pair fails with ClassCastException at the cast.
     */
    public final Object target;

    /**
     * Sets a tab's text from the adapter's string resource for that position. Kind 8 reads
     * TabsFragment's adapter and every other kind reads TabPagesFragment's. A null target throws,
     * and a null adapter leaves the tab unchanged.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 8:
                {
                    TabsFragment fragment = (TabsFragment) target;
                    int state = TabsFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    TitleResFragmentAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        tab.setText(fragment.getString(adapter.getTitleRes(position)));
                    }
                    return;
                }
            default:
                {
                    TabPagesFragment fragment = (TabPagesFragment) target;
                    int state = TabPagesFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    TitleResFragmentAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        tab.setText(fragment.getString(adapter.getTitleRes(position)));
                    }
                    return;
                }
        }
    }

    /**
     * Pads the view held in the SearchView's g field by the system window's side insets plus its
     * relative padding, mapping start and end to left and right by layout direction. Example:
     * start 16, end 8, left inset 0 and right inset 24 give left 16 and right 32 in LTR, but left
     * 8 and right 40 in RTL.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding padding) {
        View toolbar = ((SearchView) target).g;
        boolean isRtl = ViewUtils.isLayoutRtl(toolbar);
        int left = isRtl ? padding.end : padding.start;
        int right = isRtl ? padding.start : padding.end;
        // Top and bottom come from the relative padding only, so vertical system insets are not
        // added.
        toolbar.setPadding(insets.getSystemWindowInsetLeft() + left, padding.top, insets.getSystemWindowInsetRight() + right, padding.bottom);
        // The insets are returned unchanged rather than consumed.
        return insets;
    }

    /**
     * Handles one new ChatMessage for MainActivity. A banner is shown only if the message is not
     * hidden, not sent by this user and not a call message, the app is in the foreground, fakeCall
     * is not active, and the current screen is not already showing that chat or that caller.
     * Failing that, a visible incoming non-call message while the app is in the background is
     * launched as a NewMessageCoroutine, and any other message is dropped. A null message does
     * nothing.
     */
    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = (MainActivity) this.target;
        ChatMessage chatMessage = (ChatMessage) obj;
        int defaultState = MainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NoticeHelper noticeHelper = NoticeHelper.INSTANCE;
        // The banner view lookup can yield null; that skips only the banner, and the vibration
        // below still runs.
        NoticeUI noticeUI = (NoticeUI) activity.findView(activity, R.id.noticeUI);
        if (chatMessage != null) {
            NavigationHost navigationHost = activity.getRouter();
            boolean isHide = chatMessage.getIsHide();
            boolean z = false;
            boolean shouldShow;
            if (!isHide && !chatMessage.getIsMe() && chatMessage.getType() != ChatMessageType.CMT_Call && ForegroundState.isForeground()
                    && !navigationHost.isRouteActive("fakeCall")) {
                Fragment current = navigationHost.getCurrent();
                PartyMemberToggle partyMemberToggle = current instanceof PartyMemberToggle ? (PartyMemberToggle) current : null;
                // No banner while the current screen is an enabled PartyMemberToggle, or while
                // lorsaFen or videoMatch is anywhere in the route stack.
                if ((partyMemberToggle == null || !partyMemberToggle.isEnabled()) && !navigationHost.containsRoute("lorsaFen")
                        && !navigationHost.containsRoute("videoMatch")) {
                    DurationProvider durationProvider = current instanceof DurationProvider ? (DurationProvider) current : null;
                    // A current screen that is a DurationProvider or TimestampProvider whose
                    // getTimestamp equals the message's chatId suppresses the banner; for example,
                    // a timestamp of 42 against chatId 42 means no banner.
                    if (durationProvider == null || durationProvider.getTimestamp() != chatMessage.getChatId()) {
                        TimestampProvider timestampProvider = current instanceof TimestampProvider ? (TimestampProvider) current : null;
                        if (timestampProvider == null || timestampProvider.getTimestamp() != chatMessage.getChatId()) {
                            // On the call screen, the banner is suppressed only when the message's
                            // peer user id matches the peer of the message held in the call's
                            // messageArg, so a message from anyone else still shows.
                            TTCallUI callUI = current instanceof TTCallUI ? (TTCallUI) current : null;
                            if (callUI != null) {
                                Object value = callUI.messageArg.getValue();
                                // messageArg must hold a value at this point; a null value throws.
                                Intrinsics.checkNotNullExpressionValue(value, "<get-msgArg>(...)");
                                if (ChatMessageUtilsKt.getPeerUser((ChatMessage) value).getUserId() == ChatMessageUtilsKt.getPeerUser(chatMessage).getUserId()) {
                                    if (com.google.gson.internal.g_2.b) {
                                        Log.d("Main", "-> current is call ui and user is current call user !! not show message".toString());
                                    }
                                    shouldShow = false;
                                } else {
                                    shouldShow = true;
                                }
                            } else {
                                shouldShow = true;
                            }
                        } else {
                            shouldShow = false;
                        }
                    } else {
                        shouldShow = false;
                    }
                } else {
                    shouldShow = false;
                }
            } else {
                shouldShow = false;
            }
            if (shouldShow) {
                // A message whose description is blank gets neither a banner nor a vibration.
                if (!StringMatcher.isBlank(ChatMessageUtilsKt.describeMessage(activity, chatMessage))) {
                    if (noticeUI != null) {
                        // The message is stored on the banner first, because every field below
                        // reads it back from noticeUI.message rather than from the local
                        // parameter.
                        noticeUI.message = chatMessage;
                        TextView textView = (TextView) noticeUI.findViewById(R.id.title);
                        if (textView != null) {
                            ChatMessage chatMessage2 = noticeUI.message;
                            if (chatMessage2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("message");
                                throw null;
                            }
                            textView.setText(AppUiUtils.getDisplayName(ChatMessageUtilsKt.getPeerUser(chatMessage2)));
                        }
                        TextView textView2 = (TextView) noticeUI.findViewById(R.id.content);
                        if (textView2 != null) {
                            ChatMessage chatMessage3 = noticeUI.message;
                            if (chatMessage3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("message");
                                throw null;
                            }
                            Context context = noticeUI.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            textView2.setText(ChatMessageUtilsKt.describeMessage(context, chatMessage3));
                        }
                        // The VIP label and the follow marker are shown (View.VISIBLE, 0) or
                        // removed (View.GONE, 8) from the peer user's isVip and isFriend flags;
                        // each is skipped if its view is absent.
                        View findViewById = noticeUI.findViewById(R.id.vip_label);
                        ChatMessage chatMessage4 = noticeUI.message;
                        if (chatMessage4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("message");
                            throw null;
                        }
                        if (ChatMessageUtilsKt.getPeerUser(chatMessage4).getIsVip()) {
                            if (findViewById != null) {
                                findViewById.setVisibility(0);
                            }
                        } else if (findViewById != null) {
                            findViewById.setVisibility(8);
                        }
                        View findViewById2 = noticeUI.findViewById(R.id.follow);
                        ChatMessage chatMessage5 = noticeUI.message;
                        if (chatMessage5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("message");
                            throw null;
                        }
                        if (ChatMessageUtilsKt.getPeerUser(chatMessage5).getIsFriend()) {
                            if (findViewById2 != null) {
                                findViewById2.setVisibility(0);
                            }
                        } else if (findViewById2 != null) {
                            findViewById2.setVisibility(8);
                        }
                        ImageView imageView = (ImageView) noticeUI.findViewById(R.id.icon);
                        ChatMessage chatMessage6 = noticeUI.message;
                        if (chatMessage6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("message");
                            throw null;
                        }
                        // Glide loads the peer's remote avatar into the icon, cropped to a circle.
                        String remoteAvatarUrl = ChatMessageUtilsKt.getRemoteAvatarUrl(chatMessage6);
                        ((RequestBuilder) Glide.with(noticeUI).load(remoteAvatarUrl).circleCrop()).into(imageView);
                        // Any running banner animation is stopped first, and the new 400 ms
                        // accelerate-decelerate slide-in replaces it in NoticeHelper.animator.
                        YoYo.YoYoString yoYoString = NoticeHelper.animator;
                        if (yoYoString != null) {
                            yoYoString.stop();
                        }
                        YoYo.YoYoString playOn = YoYo.with(Techniques.SlideInDown).duration(400L)
                                .interpolate(new AccelerateDecelerateInterpolator()).onStart(new VisibilityAnimCallback(3, noticeUI))
                                .playOn(noticeUI);
                        Intrinsics.checkNotNullExpressionValue(playOn, "with(Techniques.SlideInD\u2026    }\n      .playOn(this)");
                        NoticeHelper.animator = playOn;
                        // The previous banner's pending task is cancelled and ReplaceNoticeAction
                        // is scheduled 3000 ms later, so each message restarts the timer: messages
                        // at 0 s and 2 s lead to a single run at 5 s.
                        CancellableTask cancellableTask = NoticeHelper.scope;
                        if (cancellableTask != null) {
                            cancellableTask.cancel();
                        }
                        ReplaceNoticeAction replaceNoticeAction = new ReplaceNoticeAction(noticeUI);
                        NoticeHelper.scope = activity.taskRunner.runDelayed(3000L, replaceNoticeAction);
                    }
                    // Vibration is skipped while PlaybackConstants.playing is set. The pattern {0,
                    // 100} means no delay and then 100 ms on, and repeat index -1 plays it once.
                    if (!PlaybackConstants.playing.get()) {
                        long[] jArr = {0L, 100L};
                        // The system Vibrator is fetched once from the app context and cached in a
                        // static field for later messages; if the service is unavailable, nothing
                        // vibrates.
                        if (androidx.activity.VibratorAndBitmapHelpers.vibrator == null) {
                            androidx.activity.VibratorAndBitmapHelpers.vibrator = (Vibrator) Utils.getApp()
                                    .getSystemService("vibrator");
                        }
                        Vibrator vibrator = androidx.activity.VibratorAndBitmapHelpers.vibrator;
                        if (vibrator != null) {
                            vibrator.vibrate(jArr, -1);
                        }
                    }
                }
            } else if (!chatMessage.getIsHide() && !chatMessage.getIsMe() && chatMessage.getType() != ChatMessageType.CMT_Call
                    ? !ForegroundState.isForeground() : z) {
                // Launches NewMessageCoroutine with the message on the activity's default
                // coroutine scope.
                CoroutineScopes.LaunchKt.launchDefault(activity, 0L, new NewMessageCoroutine(chatMessage, null), 7);
            }
        }
    }

    /**
     * Called by MMKV to load its native library; the load goes through ReLinker with the
     * MainApplication held in target as context.
     */
    @Override
    public final void loadLibrary(String libName) {
        MainApplication application = (MainApplication) this.target;
        Lazy holder = MmkvStore.holder;
        // A null application throws here, before ReLinker is called.
        Intrinsics.checkNotNullParameter(application, "$application");
        com.getkeepsafe.relinker.ReLinker.loadLibrary(application, libName);
    }

    /**
     * Routes a toolbar menu click by kind: 1 LorsaFenPage, 2 EditNickNamePage, 3 OccupationPage, 4
     * IntegralFragment, 5 ProfitFragment, 6 UsersPage, and any other kind CoinsPage. Each branch
     * compares the item id with its own resource id or ids, acts on a match and returns true; an
     * unmatched id returns false, so the click counts as unhandled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int kind = this.kind;
        boolean z = true;
        Object target = this.target;
        switch (kind) {
            case 1:
                {
                    LorsaFenPage page = (LorsaFenPage) target;
                    int state = LorsaFenPage.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(page, "this$0");
                    if (item.getItemId() == 2131362712) {
                        // Navigation goes through the global Navigation host, not the page's own
                        // router; the page is only null-checked.
                        NavigationHost.RequestClientCompanion.navigateDefault(Navigation.host(), "lorsaFenHistory", null, null, 14);
                    } else {
                        z = false;
                    }
                    return z;
                }
            case 2:
                {
                    EditNickNamePage page = (EditNickNamePage) target;
                    int state = EditNickNamePage.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(page, "this$0");
                    if (item.getItemId() == 2131362713) {
                        // The click is reported as handled whatever save does.
                        page.save();
                    } else {
                        z = false;
                    }
                    return z;
                }
            case 3:
                {
                    OccupationPage page = (OccupationPage) target;
                    int state = OccupationPage.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(page, "this$0");
                    if (item.getItemId() == 2131362713) {
                        // Confirmation is handed to the page's runDelayed with zero delay instead
                        // of being run inline.
                        page.runDelayed(0L, new OccupationConfirmHandler(page));
                    } else {
                        z = false;
                    }
                    return z;
                }
            case 4:
                {
                    IntegralFragment fragment = (IntegralFragment) target;
                    int state = IntegralFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (item.getItemId() == 2131362711) {
                        NavigationHost.RequestClientCompanion.navigateDefault(Navigation.host(), "integralDetail", null, null, 14);
                    } else {
                        z = false;
                    }
                    return z;
                }
            case 5:
                {
                    ProfitFragment fragment = (ProfitFragment) target;
                    int state = ProfitFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (item.getItemId() == 2131362714) {
                        NavigationHost.RequestClientCompanion.navigateDefault(Navigation.host(), "withdrawRecord", null, null, 14);
                    } else {
                        z = false;
                    }
                    return z;
                }
            case 6:
                {
                    UsersPage page = (UsersPage) target;
                    int state = UsersPage.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(page, "this$0");
                    // Two menu items drive the view model's enabled LiveData: one id sets it to
                    // true and the other to false.
                    if (item.getItemId() == 2131362709) {
                        page.getViewModel().enabled.setValue(Boolean.TRUE);
                    } else if (item.getItemId() == 2131362708) {
                        page.getViewModel().enabled.setValue(Boolean.FALSE);
                    } else {
                        z = false;
                    }
                    return z;
                }
            default:
                {
                    CoinsPage page = (CoinsPage) target;
                    int state = CoinsPage.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(page, "this$0");
                    if (item.getItemId() == 2131362661) {
                        NavigationHost.RequestClientCompanion.navigateDefault(Navigation.host(), "consumeLog", null, null, 14);
                    } else {
                        z = false;
                    }
                    return z;
                }
        }
    }

    /**
     * The SearchBar becomes focusable in touch mode while touch exploration is on, and stops being
     * so when it turns off.
     */
    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        View searchBar = (SearchBar) this.target;
        int state = SearchBar.s0;
        searchBar.setFocusableInTouchMode(z);
    }

    /** BaseListFragment's load-more listener, kind 14: asks the list for its next page. */
    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((app.list.BaseListFragment) this.target).onRefreshLayoutConfigured(refreshLayout);
    }

    /**
     * Nothing here checks that target matches the type kind expects; the caller must pair them
     * correctly.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** MainActivity's new-message observer (onChanged), kind 0: no other branch uses it. */
    public MultiCallback(MainActivity activity) {
        this(0, activity);
    }
}
