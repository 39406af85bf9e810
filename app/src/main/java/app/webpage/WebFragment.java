/*
 * Dialog-based host for a web page that hands nearly all work to a lazily created WebPage
 * presenter. onCreate attaches the presenter with the fragment arguments, and each lifecycle
 * callback calls the matching presenter method. onViewCreated finds the toolbar, card, web view
 * and root, applies insets to the root, and gives the views to the presenter. It then gives the
 * toolbar one callback that switches light status-bar styling on the activity and one that turns a
 * dp elevation into card elevation.
 */
package app.webpage;

import cn.jalvatra.android.R;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.google.android.material.card.MaterialCardView;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;
import dev.chrisbanes.insetter.InsetterDsl;
import app.ui.base.BaseRouterDialog;
import app.ui.base.WindowStyler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.scaffold.widget.webview.WebToolbar;
import kotlin.Lazy;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.LazyKt;
import dev.chrisbanes.insetter.InsetterDslKt;
import androidx.fragment.app.FragmentActivity;

public class WebFragment extends BaseRouterDialog {
    public final int layoutId;
    /**
     * Holds the WebPage presenter, which is created on the first getPresenter call, so each
     * fragment instance has its own presenter.
     */
    public final Lazy presenterLazy;

    /**
     * Stateless factory shared as one INSTANCE; each invoke returns a new WebPageImpl.
     */
    public static final class PresenterFactory extends Lambda implements Function0 {
        public static final PresenterFactory INSTANCE = new PresenterFactory();

        public final Object invoke() {
            return new WebPage.WebPageImpl();
        }

        public PresenterFactory() {
            super(0);
        }
    }

    /**
     * Insets rule for the root view: a padding rule is built on a type DSL seeded from the outer
     * builder, and that builder is then stored back for applyInsetter to use.
     */
    public static final class RootInsetsApplier extends Lambda implements Function1 {
        public static final RootInsetsApplier INSTANCE = new RootInsetsApplier();

        public final Object invoke(Object obj) {
            InsetterDsl insetsBuilder = (InsetterDsl) obj;
            Intrinsics.checkNotNullParameter(insetsBuilder, "$this$applyInsetter");
            InsetterApplyTypeDsl insetsApplier = new InsetterApplyTypeDsl(1, insetsBuilder.getBuilder$insetter());
            insetsApplier.padding(false);
            Unit unit = Unit.INSTANCE;
            insetsBuilder.setBuilder$insetter(insetsApplier.getBuilder$insetter());
            return Unit.INSTANCE;
        }

        public RootInsetsApplier() {
            super(1);
        }
    }

    /**
     * Turns an elevation in dp into pixels for the card; intValue drops any fraction first, and 6
     * dp at density 3 gives 18 px.
     */
    public static final class ElevationApplier extends Lambda implements Function1 {
        public final MaterialCardView card;

        public final Object invoke(Object obj) {
            float fDpToPx = SizeUtils.dp2px(((Number) obj).intValue());
            MaterialCardView materialCardView = this.card;
            materialCardView.setCardElevation(fDpToPx);
            return Unit.INSTANCE;
        }

        public ElevationApplier(MaterialCardView materialCardView) {
            super(1);
            this.card = materialCardView;
        }
    }

    @Override
    public final int getTheme() {
        return 2131952080;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutId;
    }

    public WebFragment() {
        this.layoutId = 2131558511;
        PresenterFactory presenterFactory = PresenterFactory.INSTANCE;
        this.presenterLazy = LazyKt.lazy(presenterFactory);
    }

    public final WebPage getPresenter() {
        // Every lifecycle override goes through this, so the presenter is built by whichever
        // callback reaches it first and is shared after that.
        return (WebPage) this.presenterLazy.getValue();
    }

    @Override
    public final void applyStatusBarColor(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        // The base class sets the status bar colour first, and the presenter then adjusts the same
        // window.
        super.applyStatusBarColor(window);
        getPresenter().setupWindow(window);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments is null when the fragment was created without a Bundle; the value is passed
        // on unchanged.
        getPresenter().attach(this, getArguments());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getPresenter().destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        getPresenter().onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getPresenter().onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each lookup is null-checked, so a layout without toolBar, card, webView or root fails
        // here instead of later inside the presenter.
        View viewFindViewById = view.findViewById(R.id.toolBar);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.toolBar)");
        WebToolbar webToolbar = (WebToolbar) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.card);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(R.id.card)");
        MaterialCardView materialCardView = (MaterialCardView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.webView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(R.id.webView)");
        WebView webView = (WebView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.root);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "view.findViewById(R.id.root)");
        InsetterDslKt.applyInsetter(viewFindViewById4, RootInsetsApplier.INSTANCE);
        // The presenter receives the whole view first, then the toolbar, then the web view.
        getPresenter().bindViews(view);
        getPresenter().setupToolbar(webToolbar);
        getPresenter().setupWebView(webView);
        // Local toolbar theme callback: true sets light status-bar styling on the host activity,
        // false clears it, and a fragment with no activity is left alone.
        class ViewLongClickHandler extends Lambda implements Function1 {
            public final Object invoke(Object obj) {
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                FragmentActivity activity = WebFragment.this.getActivity();
                if (activity != null) {
                    if (zBooleanValue) {
                        WindowStyler.Companion.setLightStatusBar(activity);
                    } else {
                        WindowStyler.Companion.clearLightStatusBar(activity);
                    }
                }
                return Unit.INSTANCE;
            }

            public ViewLongClickHandler() {
                super(1);
            }
        }
        // Both fields are assigned directly on the toolbar and replace any callbacks it held
        // before.
        webToolbar.themeListener = new ViewLongClickHandler();
        webToolbar.elevationListener = new ElevationApplier(materialCardView);
    }

    @Override
    public final void clearHistory() {
        getPresenter().goBack();
    }
}
