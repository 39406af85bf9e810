/*
 * Shows a result screen whose toolbar title, description and left label come from the "title_str",
 * "desc_str" and "left_str" string arguments, each read only when first needed. onViewCreated
 * wires the toolbar navigation click, fills in the texts and attaches a DebouncedClickListener to
 * the button. A tap disables the button, launches a main-scope coroutine (ClickAction) that calls
 * the page's clearHistory, and makes the button clickable again 500 ms later. All view lookups go
 * through findView, which delegates to the viewFinder cache.
 */
package app.profit;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.base.BaseWindowFragment;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.appbar.MaterialToolbar;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.CoroutineScopeKt;

import app.chat.voice.NavigationClickListener;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

public final class ProfitExchangeResultPage extends BaseWindowFragment implements ViewLookup {
    public static final int STABLE = 0;
    /**
     * Kotlin's lazy caches the first result of DescriptionArg, so a read made before arguments are
     * attached would keep null for the fragment's lifetime.
     */
    public final Lazy description$delegate;
    public final Lazy title$delegate;
    public final Lazy leftLabel$delegate;

    /**
     * Backs findView; every view lookup in onViewCreated goes through this cache.
     */
    public final ViewCache viewFinder = new ViewCache();

    /**
     * view is the one disabled and re-enabled, while button is handed to ClickAction;
     * onViewCreated passes the same Button for both.
     */
    public static final class DebouncedClickListener implements View.OnClickListener {
        public final View view;
        public final View button;
        public final ProfitExchangeResultPage page;

        /**
         * create builds a fresh instance bound to the given completion, invoke chains create and
         * invokeSuspend, and the body has no suspension point, so it finishes in a single step.
         */
        @DebugMetadata(c = "cn.jalvatra.android.features.profit.ProfitExchangeResultPage$onViewCreated$$inlined$OnClick$default$1$1", f = "ProfitExchangeResultPage.kt", l = {}, m = "invokeSuspend")
        public static final class ClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View button;
            public final ProfitExchangeResultPage page;

            public ClickAction(View button, Continuation continuation, ProfitExchangeResultPage page) {
                super(2, continuation);
                this.button = button;
                this.page = page;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ClickAction(this.button, completion, this.page);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((ClickAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the resumed value is a failure; on a normal start invoke passes
                // Unit, so execution continues to clearHistory.
                ResultKt.throwOnFailure(result);
                this.page.clearHistory();
                return Unit.INSTANCE;
            }
        }

        /**
         * Posted by onClick with a 500 ms delay; it is the only code that turns clicks back on.
         */
        public static final class RestoreClickable implements Runnable {
            public final View view;

            public RestoreClickable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                this.view.setClickable(true);
            }
        }

        public DebouncedClickListener(Button view, Button button, ProfitExchangeResultPage page) {
            this.view = view;
            this.button = button;
            this.page = page;
        }

        @Override
        public final void onClick(View v) {
            // Ignore further clicks until the delayed runnable re-enables the view
            this.view.setClickable(false);
            // A new MainScope is made per tap, and with DEFAULT start on the main dispatcher the
            // body is dispatched rather than run inside onClick, so clearHistory happens after
            // onClick returns.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickAction(this.button, null, this.page));
            // Two taps 200 ms apart give one clearHistory, since the second lands while the view
            // is not clickable.
            this.view.postDelayed(new RestoreClickable(this.view), 500L);
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131558582;
    }

    /**
     * Only builds the three lazy holders; getArguments is not called until a value is first read,
     * which onViewCreated does.
     */
    public ProfitExchangeResultPage() {
        // Each value is read lazily from the fragment's arguments
        final class DescriptionArg extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                BaseBundle arguments = ProfitExchangeResultPage.this.getArguments();
                // Null when there is no arguments bundle; getString also gives null when the key
                // is absent.
                return arguments != null ? arguments.getString("desc_str") : null;
            }

            public DescriptionArg() {
                super(0);
            }
        }
        DescriptionArg descriptionArg = new DescriptionArg();
        this.description$delegate = LazyKt.lazy(descriptionArg);
        final class TitleArg extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                BaseBundle arguments = ProfitExchangeResultPage.this.getArguments();
                return arguments != null ? arguments.getString("title_str") : null;
            }

            public TitleArg() {
                super(0);
            }
        }
        TitleArg titleArg = new TitleArg();
        this.title$delegate = LazyKt.lazy(titleArg);
        final class LeftLabelArg extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                BaseBundle arguments = ProfitExchangeResultPage.this.getArguments();
                return arguments != null ? arguments.getString("left_str") : null;
            }

            public LeftLabelArg() {
                super(0);
            }
        }
        LeftLabelArg leftLabelArg = new LeftLabelArg();
        this.leftLabel$delegate = LazyKt.lazy(leftLabelArg);
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int viewId) {
        // owner must be non-null or this throws before the cache is consulted.
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewFinder.findView(owner, viewId);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // After base setup, the toolbar gets its title from title_str, and the description uses
        // desc_str, or a string resource when that is null; with no arguments at all the title and
        // left label are null and the description shows the fallback.
        super.onViewCreated(view, savedInstanceState);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new NavigationClickListener(1, this));
        ((MaterialToolbar) findView(this, 2131363357)).setTitle((CharSequence) this.title$delegate.getValue());
        ((TextView) findView(this, 2131362278)).setText((CharSequence) this.description$delegate.getValue() == null ? getString(2131886445) : (CharSequence) this.description$delegate.getValue());
        ((TextView) findView(this, 2131362619)).setText((CharSequence) this.leftLabel$delegate.getValue());
        // Unlike the toolbar and text views above, which are cast and used directly, the button
        // may be absent, and then no click handler is set.
        Button button = findView(this, 2131362202);
        if (button != null) {
            button.setOnClickListener(new DebouncedClickListener(button, button, this));
        }
    }
}
