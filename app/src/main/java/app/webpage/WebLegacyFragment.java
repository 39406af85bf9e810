/*
 * Web page host built on BaseWindowFragment that, like WebFragment, hands its work to a lazily
 * created WebPage presenter. The presenter is attached in onCreate with the fragment arguments,
 * and lifecycle callbacks are passed to it. onViewCreated applies insets to the root, gives the
 * views to the presenter, and wires the toolbar's theme and elevation callbacks to
 * LegacyBackHandler and LegacyElevationApplier.
 */
package app.webpage;

import cn.jalvatra.android.R;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import app.ui.base.BaseWindowFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.scaffold.widget.webview.WebToolbar;
import kotlin.Lazy;
import kotlin.LazyKt;
import dev.chrisbanes.insetter.InsetterDslKt;

public class WebLegacyFragment extends BaseWindowFragment {
    public final int layoutId;
    /**
     * Presenter created on the first getPresenter call, one per fragment instance.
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

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    public WebLegacyFragment() {
        this.layoutId = 2131558615;
        PresenterFactory presenterFactory = PresenterFactory.INSTANCE;
        this.presenterLazy = LazyKt.lazy(presenterFactory);
    }

    public final WebPage getPresenter() {
        return (WebPage) this.presenterLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
        // All lookups happen first; each view's null check runs just before that view is used
        // below.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.root);
        WebToolbar webToolbar = (WebToolbar) view.findViewById(R.id.toolBar);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        MaterialCardView materialCardView = (MaterialCardView) view.findViewById(R.id.card);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "root");
        InsetterDslKt.applyInsetter(linearLayout, LegacyInsetsApplier.INSTANCE);
        // The order matches WebFragment: the whole view first, then the toolbar, then the web
        // view.
        getPresenter().bindViews(view);
        WebPage presenter2 = getPresenter();
        Intrinsics.checkNotNullExpressionValue(webToolbar, "toolBar");
        presenter2.setupToolbar(webToolbar);
        WebPage presenter3 = getPresenter();
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        presenter3.setupWebView(webView);
        // Direct assignment replaces whatever theme and elevation callbacks the toolbar held.
        webToolbar.themeListener = new LegacyBackHandler(this);
        webToolbar.elevationListener = new LegacyElevationApplier(materialCardView);
    }

    @Override
    public final void clearHistory() {
        getPresenter().goBack();
    }
}
