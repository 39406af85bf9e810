/*
 * Shows a level-up dialog. It reads the new level, the next level and two lists of function
 * entries from its arguments Bundle, then shows a title, the user's avatar, and chip rows for the
 * functions unlocked now and at the next level. The constructor wraps each argument value in a
 * lazy delegate, and onViewCreated is the first to read them, so the arguments must be set before
 * the view is created. Every view is looked up through findView, which passes to a ViewCache
 * instance. Both click listeners follow one pattern: disable the view, launch a coroutine on a new
 * main scope to dismiss the dialog or publish a result, and re-enable the view 500 ms later.
 */
package app.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.login.LoginManager;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.api.user.UserInfoRich;
import cn.jalvatra.android.features.alert.helper.GradleFuncModal;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Implements ViewLookup so the dialog can pass itself as the owner argument of findView.
 */
public final class LevelUpModal extends BaseRouterDialog implements ViewLookup {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Each Lazy here computes its value from the arguments Bundle on the first getValue(), and
     * every later read returns that same value.
     */
    public final Lazy currentFuncs$delegate;
    public final Lazy newLevel$delegate;
    public final Lazy nextFuncs$delegate;
    public final Lazy nextLevel$delegate;
    /**
     * Every view access in onViewCreated goes through this object via findView.
     */
    public final ViewCache viewFinder;
    public final int themeResId = 2131951650;
    public final int layoutResId = 2131558481;

    @Override
    public final int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public final void applyStatusBarColor(Window paramWindow) {
        // Throws before the base class runs if the window is null.
        Intrinsics.checkNotNullParameter(paramWindow, "window");
        super.applyStatusBarColor(paramWindow);
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog window spans the full
        // width. The attributes only take effect once they are written back with setAttributes.
        WindowManager.LayoutParams attributes = paramWindow.getAttributes();
        attributes.width = -1;
        paramWindow.setAttributes(attributes);
    }

    // Inflates one chip (icon + title) per function into the flow layout.
    public final void fillFunctionChips(com.nex3z.flowlayout.FlowLayout paramFlowLayout, List<GradleFuncModal> paramList) {
        // A null layout or null list leaves the layout untouched. An empty list passes through the
        // loop and adds nothing.
        if (paramFlowLayout == null) {
            return;
        } else if (paramList == null) {
            return;
        } else {
            // Three or more items use a fixed constant spacing. One or two items are spaced 16 dp
            // apart, converted to pixels for the screen density.
            if (paramList.size() > 2) {
                paramFlowLayout.setChildSpacing((int) 0xFFFF0000);
            } else {
                paramFlowLayout.setChildSpacing(SizeUtils.dp2px(16));
            }

            final Iterator<GradleFuncModal> paramIterator = paramList.iterator();
            while (paramIterator.hasNext()) {
                final GradleFuncModal modal = paramIterator.next();
                // With attachToRoot false, the chip gets layout params from the flow layout but is
                // only attached by the explicit addView below. Chips are appended after any
                // children the layout already holds.
                final View inflate = LayoutInflater.from(requireContext()).inflate(2131558663, paramFlowLayout, false);
                final ImageView image = (ImageView) inflate.findViewById(com.mobile.auth.R.id.icon);
                final TextView textView = (TextView) inflate.findViewById(com.mobile.auth.R.id.title);
                final String icon = modal.getIconUrl();
                // A null or empty icon URL hides the image and issues no Glide request. Otherwise
                // the image is made visible and then loaded, scaled with fitCenter.
                if (!(icon != null && icon.length() != 0)) {
                    Intrinsics.checkNotNullExpressionValue(image, "icon");
                    image.setVisibility(View.GONE);
                } else {
                    Intrinsics.checkNotNullExpressionValue(image, "icon");
                    image.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.with(this).load(modal.getIconUrl()).fitCenter()).into(image);
                }

                Intrinsics.checkNotNullExpressionValue(textView, "doLevelFuncFill$lambda$5$lambda$4");
                final String title = modal.getTitle();
                // Title visibility follows the same null-or-empty rule. The text is still set in
                // both cases, with null turned into an empty string so setText never receives
                // null.
                if (!(title != null && title.length() != 0)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }

                String text = modal.getTitle();
                if (text == null) {
                    text = "";
                }

                textView.setText(text);
                paramFlowLayout.addView(inflate);
            }
        }
    }

    @Override
    public final void onViewCreated(View paramView, Bundle paramBundle) {
        Intrinsics.checkNotNullParameter(paramView, "view");
        super.onViewCreated(paramView, paramBundle);
        // Both unlock sections follow one rule. A null or empty list hides only the section title
        // and adds no chips. Otherwise the title is shown with its text and the chips are built
        // from a copy of the list.
        List currentFuncs = (List) this.currentFuncs$delegate.getValue();
        if (currentFuncs == null || currentFuncs.isEmpty()) {
            TextView currentUnlockTitle = (TextView) findView(this, 2131362248);
            Intrinsics.checkNotNullExpressionValue(currentUnlockTitle, "currentUnlockTitle");
            currentUnlockTitle.setVisibility(View.GONE);
        } else {
            TextView currentUnlockTitle = (TextView) findView(this, 2131362248);
            Intrinsics.checkNotNullExpressionValue(currentUnlockTitle, "currentUnlockTitle");
            currentUnlockTitle.setVisibility(View.VISIBLE);
            ((TextView) findView(this, 2131362248)).setText((CharSequence) "解锁以下特权");
            FlowLayout currentLayout = (FlowLayout) findView(this, 2131362247);
            // This second getValue returns the list the delegate already read, not a fresh read of
            // the arguments, and toList passes a copy to fillFunctionChips.
            List currentList = (List) this.currentFuncs$delegate.getValue();
            fillFunctionChips(currentLayout, currentList != null ? CollectionsKt.toList(currentList) : null);
        }

        List nextFuncs = (List) this.nextFuncs$delegate.getValue();
        if (nextFuncs == null || nextFuncs.isEmpty()) {
            TextView nextUnlockTitle = (TextView) findView(this, 2131362810);
            Intrinsics.checkNotNullExpressionValue(nextUnlockTitle, "nextUnlockTitle");
            nextUnlockTitle.setVisibility(View.GONE);
        } else {
            TextView nextUnlockTitle = (TextView) findView(this, 2131362810);
            Intrinsics.checkNotNullExpressionValue(nextUnlockTitle, "nextUnlockTitle");
            nextUnlockTitle.setVisibility(View.VISIBLE);
            ((TextView) findView(this, 2131362810)).setText((CharSequence) (((Number) nextLevel$delegate.getValue()).intValue() + "级解锁以下特权"));
            FlowLayout nextLayout = (FlowLayout) findView(this, 2131362809);
            List nextList = (List) this.nextFuncs$delegate.getValue();
            fillFunctionChips(nextLayout, nextList != null ? CollectionsKt.toList(nextList) : null);
        }

        // The title joins a fixed prefix, the new level and a fixed suffix; for example, new level
        // 5 places "5" between them.
        TextView levelTitle = (TextView) findView(this, 2131362635);
        StringBuilder builder = new StringBuilder();
        builder.append("恭喜升到第");
        builder.append((Integer) newLevel$delegate.getValue());
        builder.append("级");
        levelTitle.setText((CharSequence) builder.toString());

        // A missing user or a null avatar becomes an empty string, and an empty avatar hides the
        // image. Otherwise the image is shown and loaded with circleCrop, so it appears circular.
        UserInfoRich userInfo = LoginManager.getUserInfo();
        String avatar;
        if (userInfo == null || (avatar = userInfo.getAvatar()) == null) {
            avatar = "";
        }
        if (avatar.length() == 0) {
            final ImageView imageView = (ImageView) findView(this, 2131362019);
            Intrinsics.checkNotNullExpressionValue(imageView, "avatar");
            imageView.setVisibility(View.GONE);
        } else {
            ImageView image = (ImageView) findView(this, 2131362019);
            Intrinsics.checkNotNullExpressionValue(image, "avatar");
            image.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(this)
                    .load(avatar)
                    .circleCrop()).into((ImageView) findView(this, 2131362019));
        }

        ImageView closeView = (ImageView) findView(this, 2131362175);
        // Only the close view is null-checked before its listener is attached. The action button
        // below is used directly.
        if (closeView != null) {
            closeView.setOnClickListener(new ThrottledClickListener(closeView, closeView, this));
        }
        MaterialButton button = (MaterialButton) findView(this, 2131362066);
        button.setText(getString(2131886523));
        // This listener calls publishResult instead of dismiss, passing the same button as both
        // the view to throttle and the view handed to the action.
        button.setOnClickListener(new ButtonClickListener(button, button, this));
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int n) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Passes the owner and id to the shared viewFinder. Every call in this class passes the
        // dialog itself as owner.
        return viewFinder.findView(owner, n);
    }

    @Override
    public final int getThemeResId() {
        return this.themeResId;
    }

    // Disables the view for 500 ms after a click and runs the action on the main scope.
    private static final class ThrottledClickListener implements View.OnClickListener {
        /**
         * clickedView is the view disabled and later re-enabled, while actionView is handed to the
         * coroutine. onViewCreated passes the same close view for both.
         */
        public final View clickedView;
        public final View actionView;
        public final LevelUpModal levelUpModal;

        @Override
        public final void onClick(View paramView) {
            View view = clickedView;
            // Clearing clickable first means taps during the 500 ms window do not reach onClick
            // again, so at most one dismiss is launched per window.
            view.setClickable(false);
            // A new MainScope is created on each click. Because MainScope dispatches to the main
            // thread, dismiss runs after this handler returns rather than inline.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThrottledClickAction(actionView, null, levelUpModal));
            // The re-enable runnable is posted on the view's own message queue, so it runs on the
            // main thread after the delay.
            view.postDelayed(new ReenableClickRunnable(view), 500L);
        }

        public ThrottledClickListener(ImageView a, ImageView a1, LevelUpModal levelUpModal) {
            this.clickedView = a;
            this.actionView = a1;
            this.levelUpModal = levelUpModal;
        }

        private final class ThrottledClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View actionView;
            public final LevelUpModal levelUpModal;

            @Override
            public final Object invokeSuspend(Object paramObject) {
                // Rethrows if the resumed value carries a failure. On the normal path the only
                // effect is dismissing the dialog.
                ResultKt.throwOnFailure(paramObject);
                ImageView imageView = (ImageView) actionView;
                levelUpModal.dismiss();
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object paramObject1, Object paramObject2) {
                // This is the usual suspend-lambda entry: create builds a new instance bound to
                // the given continuation, and its body then runs with Unit as the starting result.
                return ((ThrottledClickAction) (Object) create((CoroutineScope) paramObject1, (Continuation) paramObject2)).invokeSuspend(Unit.INSTANCE);
            }

            public ThrottledClickAction(View a, Continuation continuation, LevelUpModal levelUpModal) {
                super(2, continuation);
                this.actionView = a;
                this.levelUpModal = levelUpModal;
            }

            @Override
            public final Continuation<Unit> create(Object paramObject, Continuation<?> continuation) {
                // Copies the captured view and dialog into a new instance, so each launch gets its
                // own state.
                return (Continuation<Unit>) (Continuation) new ThrottledClickAction(actionView, continuation, levelUpModal);
            }
        }

    }

    // Disables the button for 500 ms after a click and runs the action on the main scope.
    private static final class ButtonClickListener implements View.OnClickListener {
        public final View clickedButton;
        public final View actionButton;
        public final LevelUpModal levelUpModal;

        @Override
        public final void onClick(View paramView) {
            View b = clickedButton;
            // Same throttling as the close listener: the button stays unclickable until
            // ReenableButtonRunnable runs 500 ms later.
            b.setClickable(false);
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ButtonClickAction(actionButton, null, levelUpModal));
            b.postDelayed(new ReenableButtonRunnable(b), 500L);
        }

        public ButtonClickListener(MaterialButton b, MaterialButton b1, LevelUpModal levelUpModal) {
            this.clickedButton = b;
            this.actionButton = b1;
            this.levelUpModal = levelUpModal;
        }

        private final class ButtonClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View actionButton;
            public final LevelUpModal levelUpModal;

            @Override
            public final Object invokeSuspend(Object paramObject) {
                ResultKt.throwOnFailure(paramObject);
                final MaterialButton materialButton = (MaterialButton) actionButton;
                int index = LevelUpModal.DEFAULT_INDEX;
                // Passes the key "myLevel" to the base dialog's publishResult; this action does
                // not call dismiss.
                levelUpModal.publishResult("myLevel");
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object paramObject1, Object paramObject2) {
                return ((ButtonClickAction) (Object) create((CoroutineScope) paramObject1, (Continuation) paramObject2)).invokeSuspend(Unit.INSTANCE);
            }

            public ButtonClickAction(View b, Continuation continuation, LevelUpModal levelUpModal) {
                super(2, continuation);
                this.actionButton = b;
                this.levelUpModal = levelUpModal;
            }

            @Override
            public final Continuation<Unit> create(Object paramObject, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ButtonClickAction(actionButton, continuation, levelUpModal);
            }
        }

    }

    /**
     * Posted 500 ms after a close click to restore clickability on the view it holds.
     */
    private static final class ReenableClickRunnable implements Runnable {
        public final View clickedView;

        @Override
        public final void run() {
            clickedView.setClickable(true);
        }

        public ReenableClickRunnable(View a) {
            this.clickedView = a;
        }
    }

    /**
     * Posted 500 ms after a button click to restore the button's clickability.
     */
    private static final class ReenableButtonRunnable implements Runnable {
        public final View clickedButton;

        @Override
        public final void run() {
            clickedButton.setClickable(true);
        }

        public ReenableButtonRunnable(View b) {
            this.clickedButton = b;
        }
    }

    /**
     * Only creates the view lookup and the lazy delegates. No argument is read until a delegate's
     * value is first requested in onViewCreated.
     */
    public LevelUpModal() {


        this.viewFinder = new ViewCache();

        this.newLevel$delegate = LazyKt.lazy(new LevelUpModal.NewLevelFunc());

        LazyKt.lazy(new LevelUpModal.CurrentLevelFunc());

        this.currentFuncs$delegate = LazyKt.lazy(new LevelUpModal.CurrentFuncsFunc());

        this.nextLevel$delegate = LazyKt.lazy(new LevelUpModal.NextLevelFunc());

        this.nextFuncs$delegate = LazyKt.lazy(new LevelUpModal.NextFuncsFunc());
    }

    final class NextFuncsFunc extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            // A missing Bundle or a missing next_func key yields null, which onViewCreated treats
            // like an empty list. A present list is copied with toList.
            final Bundle arguments = LevelUpModal.this.getArguments();
            List paramObject = null;
            if (arguments != null) {
                final ArrayList list = arguments.getParcelableArrayList("next_func");
                if (list != null) {
                    paramObject = CollectionsKt.toList(list);
                }
            }

            return paramObject;
        }

        public NextFuncsFunc() {
            super(0);
        }
    }

    final class NewLevelFunc extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            final Bundle arguments = LevelUpModal.this.getArguments();
            Object paramObject = null;
            if (arguments != null) {
                // Bundle.getInt returns 0 when the key is absent, so only a missing Bundle gives
                // null here.
                paramObject = Integer.valueOf(arguments.getInt("new_level"));
            }

            return paramObject;
        }

        public NewLevelFunc() {
            super(0);
        }
    }

    final class CurrentLevelFunc extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            final Bundle arguments = LevelUpModal.this.getArguments();
            Object paramObject = null;
            if (arguments != null) {
                // Same rule as NewLevelFunc: 0 for an absent key, null only when there is no
                // Bundle.
                paramObject = Integer.valueOf(arguments.getInt("current_level"));
            }
            return paramObject;
        }

        public CurrentLevelFunc() {
            super(0);
        }
    }

    final class CurrentFuncsFunc extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            final Bundle arguments = LevelUpModal.this.getArguments();
            List paramObject = null;
            if (arguments != null) {
                // Same handling as NextFuncsFunc, but for the current_func key, feeding the
                // current-unlock section.
                final ArrayList list = arguments.getParcelableArrayList("current_func");
                if (list != null) {
                    paramObject = CollectionsKt.toList(list);
                }
            }

            return paramObject;
        }

        public CurrentFuncsFunc() {
            super(0);
        }
    }

    final class NextLevelFunc extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            // Starts at 0 instead of null, so it returns 0 both when there are no arguments and
            // when the key is absent.
            Integer value = 0;
            final Bundle arguments = LevelUpModal.this.getArguments();
            if (arguments != null) {
                value = Integer.valueOf(arguments.getInt("next_level"));
            }

            return value;
        }

        public NextLevelFunc() {
            super(0);
        }
    }
}
