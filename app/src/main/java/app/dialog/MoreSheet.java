/*
 * Builds a bottom sheet of actions: getLayoutId supplies the layout, and onViewCreated wires the
 * buttons. Two boolean arguments, read lazily, decide whether the block-user button shows and
 * which of two labels it carries. A ConfigManager flag decides whether the ban button shows, and
 * the party black-list button is always hidden. Each of five buttons gets its own listener class,
 * which disables the button, launches a coroutine on a new MainScope and re-enables the button 500
 * ms later. The coroutines for options 6 to 9 pass their number to publishResult, while the
 * clear-history one calls clearHistory.
 */
package app.dialog;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseRouterBottomSheet;
import cn.jalvatra.android.R;
import app.config.ConfigManager;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

/**
 * Implements ViewLookup so that the sheet itself can be passed as the owner in its findView calls.
 */
public final class MoreSheet extends BaseRouterBottomSheet implements ViewLookup {

    /**
     * Set once in the constructor and returned unchanged by getLayoutId.
     */
    public final int layoutId;
    /**
     * Holds a Boolean read from the arguments on the first getValue and cached after that; it
     * drives the visibility of blockUser.
     */
    public final Lazy showBlockButton;
    /**
     * Cached the same way as showBlockButton; it picks which of two block-list strings blockUser
     * shows.
     */
    public final Lazy inBlackList;
    /**
     * Every findView lookup in this sheet goes to this single instance, which lives as long as the
     * sheet.
     */
    public final ViewCache viewFinder;

    public MoreSheet() {
        this.layoutId = 2131558486;
        // LazyKt.lazy delays the argument read until onViewCreated first asks for it. Arguments
        // set after construction but before that first read are still seen, and changes made after
        // that read are not.
        this.showBlockButton = LazyKt.lazy(new ShowBlockButtonInitializer());
        this.inBlackList = LazyKt.lazy(new InBlackListInitializer());
        this.viewFinder = new ViewCache();
    }

    /** Reads the "show_add_to_black_list_btn" argument, defaulting to false. */
    final class ShowBlockButtonInitializer extends Lambda implements Function0 {

        /**
         * Runs once, on the Lazy's first getValue. A missing bundle gives false, and
         * Bundle.getBoolean also gives false for an absent key, so the button stays hidden unless
         * the caller passes true.
         */
        @Override
        public final Object invoke() {
            BaseBundle arguments = MoreSheet.this.getArguments();
            return arguments != null ? arguments.getBoolean("show_add_to_black_list_btn") : false;
        }

        /**
         * Arity 0 tells Lambda that invoke takes no arguments.
         */
        public ShowBlockButtonInitializer() {
            super(0);
        }
    }

    /** Reads the "in_black_list" argument, defaulting to false. */
    final class InBlackListInitializer extends Lambda implements Function0 {

        /**
         * With no bundle, or no in_black_list key, the result is false, so the label falls back to
         * add_to_block_list.
         */
        @Override
        public final Object invoke() {
            BaseBundle arguments = MoreSheet.this.getArguments();
            return arguments != null ? arguments.getBoolean("in_black_list") : false;
        }

        public InBlackListInitializer() {
            super(0);
        }
    }

    /**
     * Generic lookup used for every button below. The cast to T is unchecked inside the method, so
     * a wrong type fails only at the caller's own TextView cast.
     */
    @Override

    public final <T extends View> T findView(ViewLookup owner, int viewId) {
        return (T) this.viewFinder.findView((ViewLookup) owner, viewId);
    }

    @Override
    public final void onViewCreated(View view, Bundle arguments) {
        // Throws NullPointerException naming view if null arrives, before the base class receives
        // it.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, arguments);
        // option_6 is optional: if the lookup returns null, the listener is simply not attached.
        TextView option6Button = (TextView) findView(this, R.id.option_6);
        if (option6Button != null) {
            // The same button goes in as both clickedView and targetView. The listener disables
            // and re-enables the first and hands the second to the coroutine.
            option6Button.setOnClickListener(new ClickOption6Listener(option6Button, option6Button, this));
        }

        TextView blockUserButton = (TextView) findView(this, R.id.blockUser);
        // Unlike option_6, blockUser must exist: checkNotNullExpressionValue throws with the name
        // blockUser if the lookup returns null.
        Intrinsics.checkNotNullExpressionValue(blockUserButton, "blockUser");
        // Example: with show_add_to_black_list_btn true the button is VISIBLE, and with false or
        // an absent key it is GONE, which also frees its space in the layout.
        blockUserButton.setVisibility(((Boolean) this.showBlockButton.getValue()).booleanValue() ? View.VISIBLE : View.GONE);


        TextView blockUserText = (TextView) findView(this, R.id.blockUser);
        String blockUserLabel;
        // true selects the remove_from_block_list string and false selects add_to_block_list. A
        // tap publishes 7 in both cases.
        if (((Boolean) this.inBlackList.getValue()).booleanValue()) {
            blockUserLabel = getString(R.string.remove_from_block_list);
        } else {
            blockUserLabel = getString(R.string.add_to_block_list);
        }
        blockUserText.setText(blockUserLabel);


        // blockUser is looked up a third time to attach its listener. The listener is attached
        // even when the button is GONE, and a GONE view receives no taps.
        TextView option7Button = (TextView) findView(this, R.id.blockUser);
        if (option7Button != null) {
            option7Button.setOnClickListener(new ClickOption7Listener(option7Button, option7Button, this));
        }


        TextView addToPartyBlackListButton = (TextView) findView(this, R.id.addToPartyBlackList);
        // Like blockUser, this button must be in the layout or the check throws.
        Intrinsics.checkNotNullExpressionValue(addToPartyBlackListButton, "addToPartyBlackList");
        // Hidden in every case, yet it still gets the option 8 listener below.
        addToPartyBlackListButton.setVisibility(View.GONE);


        TextView option8Button = (TextView) findView(this, R.id.addToPartyBlackList);
        if (option8Button != null) {
            option8Button.setOnClickListener(new ClickOption8Listener(option8Button, option8Button, this));
        }


        TextView banUserButton = (TextView) findView(this, R.id.banUser);
        Intrinsics.checkNotNullExpressionValue(banUserButton, "banUser");
        // Follows ConfigManager.isExtraFlagTwo, which is read again each time the view is created
        // rather than cached like the two argument flags.
        banUserButton.setVisibility(ConfigManager.isExtraFlagTwo() ? View.VISIBLE : View.GONE);


        // Same view as banUserButton, so the option 9 listener is attached whether the button is
        // visible or not.
        TextView option9Button = (TextView) findView(this, R.id.banUser);
        if (option9Button != null) {
            option9Button.setOnClickListener(new ClickOption9Listener(option9Button, option9Button, this));
        }


        // Like option_6, clear_history may be absent. Its listener calls clearHistory instead of
        // publishing a number.
        TextView clearHistoryButton = (TextView) findView(this, R.id.clear_history);
        if (clearHistoryButton != null) {
            clearHistoryButton.setOnClickListener(new ClickOption10Listener(clearHistoryButton, clearHistoryButton, this));
        }
    }

    /**
     * Overrides the base class's getLayoutId with the value fixed in the constructor.
     */
    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Debounces taps on option_6 and sends 6 through a coroutine. The four listener classes after
     * it follow the same pattern with a different action.
     */
    public static final class ClickOption6Listener implements View.OnClickListener {

        /**
         * The button whose clickability is switched off and back on around each tap.
         */
        public final View clickedView;
        /**
         * Handed to the coroutine. In onViewCreated it is the same object as clickedView.
         */
        public final View targetView;
        public final MoreSheet sheet;

        @Override
        public void onClick(View v) {
            // Works on the stored clickedView rather than v. Both refer to the option_6 button
            // when onViewCreated does the wiring.
            View target = (View) clickedView;
            // Turning clickability off first makes the View ignore further taps until the reset
            // runnable runs, so a double tap publishes 6 only once.
            target.setClickable(false);
            // Each tap creates its own MainScope, so the body runs on the main dispatcher. The
            // instance built here, with a null continuation, acts as a template: launch calls its
            // create(Object, Continuation) to build the instance that actually runs.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickOption6Coroutine(targetView, null, sheet));
            // Example: a tap at 0 ms disables the button and a second tap at 300 ms is ignored.
            // The runnable posted here re-enables the button at about 500 ms, so a tap at 600 ms
            // is handled.
            target.postDelayed(new ClickOption6ResetRunnable(target), 500L);
        }

        public ClickOption6Listener(TextView button, TextView parent, MoreSheet sheet) {
            this.clickedView = button;
            this.targetView = parent;
            this.sheet = sheet;
        }

        /**
         * Body with no suspension point, so a single invokeSuspend call runs it to completion.
         */
        public static final class ClickOption6Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            public final View clickedView;
            public final MoreSheet sheet;

            @Override
            public Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failed Result. On a normal start
                // the result is Unit and execution continues.
                ResultKt.throwOnFailure(result);
                TextView target = (TextView) clickedView;
                // Hands the boxed number 6 to the sheet's publishResult.
                sheet.publishResult(new Integer(6));
                return Unit.INSTANCE;
            }

            /**
             * Entry point through Function2: the first argument is cast to CoroutineScope and the
             * second to the continuation.
             */
            @Override
            public Object invoke(Object p1, Object p2) {
                // Builds a new instance bound to that continuation and runs its body at once with
                // Unit.
                return ((ClickOption6Coroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                        .invokeSuspend(Unit.INSTANCE);
            }

            public ClickOption6Coroutine(View button, Continuation continuation, MoreSheet sheet) {
                // Arity 2 matches Function2: a receiver scope plus the continuation.
                super(2, continuation);
                this.clickedView = button;
                this.sheet = sheet;
            }

            /**
             * Called by the coroutine machinery when launch starts the block. The value argument,
             * the scope, is not stored.
             */
            @Override
            public Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ClickOption6Coroutine(clickedView, continuation, sheet);
            }

            /** create in the form invoke calls it (a CoroutineScope first): the instance that runs. */
            public ClickOption6Coroutine create(CoroutineScope scope, Continuation<?> continuation) {
                return new ClickOption6Coroutine(clickedView, continuation, sheet);
            }
        }

        /**
         * Posted with a 500 ms delay. It only restores clickability.
         */
        public static final class ClickOption6ResetRunnable implements Runnable {
            public final View view;

            @Override
            public void run() {
                view.setClickable(true);
            }

            public ClickOption6ResetRunnable(View view) {
                this.view = view;
            }
        }
    }

    /**
     * Same debounce and launch as ClickOption6Listener, wired to blockUser. It publishes 7
     * whichever label the button shows.
     */
    public static final class ClickOption7Listener implements View.OnClickListener {

        public final View clickedView;
        public final View targetView;
        public final MoreSheet sheet;

        @Override
        public void onClick(View v) {
            View target = (View) clickedView;
            // Same guard as option 6: taps inside the 500 ms window are dropped.
            target.setClickable(false);
            // launch builds the running instance from this one through create, as for option 6.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickOption7Coroutine(targetView, null, sheet));
            target.postDelayed(new ClickOption7ResetRunnable(target), 500L);
        }

        public ClickOption7Listener(TextView button, TextView parent, MoreSheet sheet) {
            this.clickedView = button;
            this.targetView = parent;
            this.sheet = sheet;
        }

        public static final class ClickOption7Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            public final View clickedView;
            public final MoreSheet sheet;

            @Override
            public Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                TextView target = (TextView) clickedView;
                // Publishes 7. The in_black_list value is not passed along, so an add and a remove
                // send the same number.
                sheet.publishResult(new Integer(7));
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                // Cast, create and run, as in the option 6 coroutine.
                return ((ClickOption7Coroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                        .invokeSuspend(Unit.INSTANCE);
            }

            public ClickOption7Coroutine(View button, Continuation continuation, MoreSheet sheet) {
                super(2, continuation);
                this.clickedView = button;
                this.sheet = sheet;
            }

            @Override
            public Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Copies clickedView and sheet into the new instance so that the running copy sees
                // the same button and sheet.
                return (Continuation<Unit>) (Continuation) new ClickOption7Coroutine(clickedView, continuation, sheet);
            }

            /** create in the form invoke calls it (a CoroutineScope first): the instance that runs. */
            public ClickOption7Coroutine create(CoroutineScope scope, Continuation<?> continuation) {
                return new ClickOption7Coroutine(clickedView, continuation, sheet);
            }
        }

        /**
         * Runs 500 ms after a blockUser tap and makes the button respond again.
         */
        public static final class ClickOption7ResetRunnable implements Runnable {
            public final View view;

            @Override
            public void run() {
                view.setClickable(true);
            }

            public ClickOption7ResetRunnable(View view) {
                this.view = view;
            }
        }
    }

    /**
     * Listener for addToPartyBlackList, which onViewCreated hides; it publishes 8.
     */
    public static final class ClickOption8Listener implements View.OnClickListener {

        public final View clickedView;
        public final View targetView;
        public final MoreSheet sheet;

        @Override
        public void onClick(View v) {
            View target = (View) clickedView;
            // The clickability guard works the same way even though the button is hidden.
            target.setClickable(false);
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickOption8Coroutine(targetView, null, sheet));
            // Re-enables the button after the same 500 ms delay as the others.
            target.postDelayed(new ClickOption8ResetRunnable(target), 500L);
        }

        public ClickOption8Listener(TextView button, TextView parent, MoreSheet sheet) {
            this.clickedView = button;
            this.targetView = parent;
            this.sheet = sheet;
        }

        public static final class ClickOption8Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            public final View clickedView;
            public final MoreSheet sheet;

            @Override
            public Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                TextView target = (TextView) clickedView;
                // Publishes 8 to the sheet.
                sheet.publishResult(new Integer(8));
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                return ((ClickOption8Coroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                        .invokeSuspend(Unit.INSTANCE);
            }

            public ClickOption8Coroutine(View button, Continuation continuation, MoreSheet sheet) {
                super(2, continuation);
                this.clickedView = button;
                this.sheet = sheet;
            }

            @Override
            public Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // The running copy keeps the template's button and sheet.
                return (Continuation<Unit>) (Continuation) new ClickOption8Coroutine(clickedView, continuation, sheet);
            }

            /** create in the form invoke calls it (a CoroutineScope first): the instance that runs. */
            public ClickOption8Coroutine create(CoroutineScope scope, Continuation<?> continuation) {
                return new ClickOption8Coroutine(clickedView, continuation, sheet);
            }
        }

        public static final class ClickOption8ResetRunnable implements Runnable {
            public final View view;

            @Override
            public void run() {
                // Restores clickability on addToPartyBlackList.
                view.setClickable(true);
            }

            public ClickOption8ResetRunnable(View view) {
                this.view = view;
            }
        }
    }

    /**
     * Listener for banUser, which can be tapped only when isExtraFlagTwo made it visible; it
     * publishes 9.
     */
    public static final class ClickOption9Listener implements View.OnClickListener {

        public final View clickedView;
        public final View targetView;
        public final MoreSheet sheet;

        @Override
        public void onClick(View v) {
            View target = (View) clickedView;
            // Blocks repeat taps until the reset runnable fires.
            target.setClickable(false);
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickOption9Coroutine(targetView, null, sheet));
            target.postDelayed(new ClickOption9ResetRunnable(target), 500L);
        }

        public ClickOption9Listener(TextView button, TextView parent, MoreSheet sheet) {
            this.clickedView = button;
            this.targetView = parent;
            this.sheet = sheet;
        }

        public static final class ClickOption9Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            public final View clickedView;
            public final MoreSheet sheet;

            @Override
            public Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                TextView target = (TextView) clickedView;
                // Publishes 9 to the sheet.
                sheet.publishResult(new Integer(9));
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                return ((ClickOption9Coroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                        .invokeSuspend(Unit.INSTANCE);
            }

            public ClickOption9Coroutine(View button, Continuation continuation, MoreSheet sheet) {
                super(2, continuation);
                this.clickedView = button;
                this.sheet = sheet;
            }

            @Override
            public Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // The instance that launch actually runs, bound to its completion continuation.
                return (Continuation<Unit>) (Continuation) new ClickOption9Coroutine(clickedView, continuation, sheet);
            }

            /** create in the form invoke calls it (a CoroutineScope first): the instance that runs. */
            public ClickOption9Coroutine create(CoroutineScope scope, Continuation<?> continuation) {
                return new ClickOption9Coroutine(clickedView, continuation, sheet);
            }
        }

        public static final class ClickOption9ResetRunnable implements Runnable {
            public final View view;

            @Override
            public void run() {
                // Restores clickability on banUser 500 ms after the tap.
                view.setClickable(true);
            }

            public ClickOption9ResetRunnable(View view) {
                this.view = view;
            }
        }
    }

    /**
     * Listener for clear_history. Unlike the other four, it calls clearHistory on the sheet rather
     * than publishing a number.
     */
    public static final class ClickOption10Listener implements View.OnClickListener {

        public final View clickedView;
        public final View targetView;
        public final MoreSheet sheet;

        @Override
        public void onClick(View v) {
            View target = (View) clickedView;
            target.setClickable(false);
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickOption10Coroutine(targetView, null, sheet));
            // Same 500 ms window as the other buttons, so a double tap calls clearHistory only
            // once.
            target.postDelayed(new ClickOption10ResetRunnable(target), 500L);
        }

        public ClickOption10Listener(TextView button, TextView parent, MoreSheet sheet) {
            this.clickedView = button;
            this.targetView = parent;
            this.sheet = sheet;
        }

        public static final class ClickOption10Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            public final View clickedView;
            public final MoreSheet sheet;

            @Override
            public Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                TextView target = (TextView) clickedView;
                // Calls clearHistory on the main dispatcher of this tap's MainScope. No value is
                // published.
                sheet.clearHistory();
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                return ((ClickOption10Coroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                        .invokeSuspend(Unit.INSTANCE);
            }

            public ClickOption10Coroutine(View button, Continuation continuation, MoreSheet sheet) {
                super(2, continuation);
                this.clickedView = button;
                this.sheet = sheet;
            }

            @Override
            public Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // As for the other options, launch runs this copy rather than the template built
                // in onClick.
                return (Continuation<Unit>) (Continuation) new ClickOption10Coroutine(clickedView, continuation, sheet);
            }

            /** create in the form invoke calls it (a CoroutineScope first): the instance that runs. */
            public ClickOption10Coroutine create(CoroutineScope scope, Continuation<?> continuation) {
                return new ClickOption10Coroutine(clickedView, continuation, sheet);
            }
        }

        public static final class ClickOption10ResetRunnable implements Runnable {
            public final View view;

            @Override
            public void run() {
                // Re-enables clear_history so that a later tap can clear again.
                view.setClickable(true);
            }

            public ClickOption10ResetRunnable(View view) {
                this.view = view;
            }
        }
    }
}
