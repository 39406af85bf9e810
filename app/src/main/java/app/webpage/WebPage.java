/*
 * Defines a page contract for showing a URL in a WebView hosted by a Fragment, and an
 * implementation that reads its settings from the fragment's argument Bundle. Callers first attach
 * the fragment and arguments, then bind views, set up the toolbar, and set up the WebView, which
 * installs the clients and loads the page. Each argument-derived value is a Kotlin lazy, so it is
 * read from the Bundle once and then cached. Lifecycle calls go to the WebView. When redirectUrl
 * names a payment app, resume asks the user how the payment went, through the payConfirm route or
 * a fallback dialog, and finishes the fragment with a PayResult.
 */
package app.webpage;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.fragment.app.Fragment;

import app.AppInfo;
import app.api.Api;
import app.config.HostManager;
import location.PositiveClickListener;
import router.Router;
import router.Routers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import pub.fury.scaffold.widget.webview.WebToolbar;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Lifecycle, view-setup and navigation calls that a hosting fragment makes on a web page, with
 * WebPageImpl below as the implementation.
 */
public interface WebPage {
    /**
     * Lets callers reach WebConstants, and so payApps, through the interface.
     */
    WebConstants Companion = WebConstants.INSTANCE;

    void resume();

    void pause();

    void destroy();

    void navigateBack();

    /** The name the page's fragments and JS actions use for navigateBack. */
    default void goBack() {
        navigateBack();
    }

    Fragment getFragment();

    RouterView getToolbar();

    Router getRouter();

    void attach(Fragment fragment, Bundle arguments);

    void setupWindow(Window window);

    WebView getWebView();

    void setupToolbar(WebToolbar toolBar);

    void setupWebView(WebView view);

    void bindViews(View view);

    void onStart();

    void onStop();

    final class WebConstants {
        public static final WebConstants INSTANCE = new WebConstants();
        /**
         * resume compares redirectUrl with these values by exact string equality, so only "weixin"
         * or "alipays" triggers the payment prompt.
         */
        public static final List<String> payApps = CollectionsKt.listOf("weixin", "alipays");
    }

    final class WebPageImpl implements WebPage {
        /**
         * Read on each resume; when it equals a payApps entry, the payment confirmation appears on
         * every resume while it keeps that value, since resume never clears it.
         */
        public String redirectUrl;
        public WebView webView;
        public ProgressBar progressBar;
        /**
         * Source for every lazy below; attach must set it before any of them is first read, or an
         * empty string or false is cached for good.
         */
        public Bundle arguments;
        public Fragment fragment;
        public RouterView toolbar;
        /**
         * Computed once on first getUrl, normally from loadPage, so later changes to arguments or
         * hosts are not seen.
         */
        public final Lazy<String> url;
        public final Lazy<String> title;
        public final Lazy<String> referrer;
        public final Lazy<String> payType;
        public final Lazy<Boolean> debug;
        public final Lazy<String> minimalText;

        public WebPageImpl() {
            // Adds the client parameters to links that point at one of the app's own hosts
            url = LazyKt.lazy(() -> {
                Bundle args = arguments;
                if (args != null) {
                    String link = args.getString("url");
                    if (link != null) {
                        if (StringsKt.contains(link, "client_id=", false) && StringsKt.contains(link, "client_version=", false)) {
                            return link;
                        }
                        String[] bootBaseUrls = Api.INSTANCE.getHostNames();
                        String contentHost = null;
                        ArrayList<String> bootHosts = new ArrayList<>(bootBaseUrls.length);
                        for (String baseUrl : bootBaseUrls) {
                            // getHost can be null for a base URL without a scheme or authority;
                            // such entries are dropped by the filter below.
                            bootHosts.add(Uri.parse(baseUrl).getHost());
                        }
                        ArrayList<String> validHosts = new ArrayList<>();
                        Iterator<String> iterator = bootHosts.iterator();
                        while (iterator.hasNext()) {
                            String bootHost = iterator.next();
                            if (bootHost != null && !StringsKt.isBlank(bootHost) && bootHost.length() != 0) {
                                validHosts.add(bootHost);
                            }
                        }
                        String apiHost = null;
                        // A failure to read or parse the API or content host is swallowed and
                        // leaves the host null, so that source simply does not match.
                        try {
                            apiHost = Uri.parse(HostManager.INSTANCE.getApiHost()).getHost();
                        } catch (Exception e) {}
                        try {
                            contentHost = Uri.parse(HostManager.INSTANCE.getContentHost()).getHost();
                        } catch (Exception e) {}
                        Uri uri = Uri.parse(link);
                        String host = uri.getHost();
                        // The set removes duplicate hosts. A null apiHost or contentHost may be
                        // added, but it can never match, because the check below requires a
                        // non-empty link host.
                        Set<String> hosts = new LinkedHashSet<>(validHosts);
                        hosts.add(apiHost);
                        hosts.add(contentHost);
                        List<String> trustedHosts = CollectionsKt.toMutableList(hosts);
                        // Links without a host, such as relative paths, are left as given. For
                        // example, a link whose host equals the API host and lacks client_id= goes
                        // through buildUrl.
                        if (!(host == null || host.length() == 0) && trustedHosts.contains(host)) {
                            link = UrlUtils.buildUrl(link);
                        }
                        return link;
                    }
                }
                return "";
            });
            title = LazyKt.lazy(() -> {
                Bundle args = arguments;
                if (args != null) {
                    String value = args.getString("title");
                    if (value != null) {
                        return value;
                    }
                }
                return "";
            });
            referrer = LazyKt.lazy(() -> {
                Bundle args = arguments;
                if (args != null) {
                    String value = args.getString("ref");
                    if (value != null) {
                        return value;
                    }
                }
                return "";
            });
            payType = LazyKt.lazy(() -> {
                Bundle args = arguments;
                if (args != null) {
                    String value = args.getString("payType");
                    if (value != null) {
                        return value;
                    }
                }
                return "";
            });
            debug = LazyKt.lazy(() -> {
                Bundle args = arguments;
                // Bundle.getBoolean gives false when the key is absent, so debug is false without
                // arguments or the key.
                return args != null ? args.getBoolean("debug") : false;
            });
            // A non-empty value switches bindViews to the minimal layout and is shown as its text.
            minimalText = LazyKt.lazy(() -> {
                Bundle args = arguments;
                if (args != null) {
                    String value = args.getString("minimal");
                    if (value != null) {
                        return value;
                    }
                }
                return "";
            });
        }

        @Override
        public final void resume() {
            WebView view = this.webView;
            if (view != null) {
                view.onResume();
            }
            String scheme = redirectUrl;
            if (scheme != null && scheme.length() != 0) {
                if (CollectionsKt.contains(WebConstants.payApps, redirectUrl)) {
                    try {
                        // Returns early so a second resume does not stack another payConfirm over
                        // one already shown.
                        if (Routers.get().isShowing("payConfirm")) {
                            return;
                        }
                        Router router = Routers.get();
                        String type = getPayType();
                        // The callback switches on ordinal, so it depends on the PayConfirmAction
                        // order: COMPLETE gives PayResult code 1, RETRY reloads the page, CANCEL
                        // gives 0, and CS_HELP gives 3. A null result counts as CANCEL and also
                        // gives 0.
                        Router.DefaultImpls.open(router, "payConfirm", MapsKt.mapOf(new Pair<>("type", type)), result -> {
                            PayConfirmAction action = (PayConfirmAction) result;
                            int ordinal = (action == null ? PayConfirmAction.CANCEL : action).ordinal();
                            if (ordinal == 0) {
                                Fragment current = fragment;
                                if (current != null) {
                                    getRouter().finish(current, new PayHandler.PayResult(1, getPayType()));
                                }
                            } else if (ordinal == 1) {
                                WebView current = this.webView;
                                if (current != null) {
                                    loadPage(current);
                                }
                            } else if (ordinal == 2) {
                                Fragment current = fragment;
                                if (current != null) {
                                    getRouter().finish(current, new PayHandler.PayResult(0, getPayType()));
                                }
                            } else if (ordinal == 3) {
                                Fragment current = fragment;
                                if (current != null) {
                                    getRouter().finish(current, new PayHandler.PayResult(3, getPayType()));
                                }
                            }
                            return Unit.INSTANCE;
                        }, 12);
                    } catch (Exception e) {
                        if (com.google.gson.internal.g_2.a) {
                            Log.v("WEB/ROUTER", "payConfirm route not registered");
                        }
                        WebView page = this.webView;
                        if (page != null) {
                            Context context = page.getContext();
                            Router router = Routers.get();
                            String type = getPayType();
                            Function0<Unit> reload = () -> {
                                loadPage(page);
                                return Unit.INSTANCE;
                            };
                            // Its buttons carry the same choices as the route: the positive and
                            // neutral listeners get the pay type and router, and the negative one
                            // reloads the page through the reload function.
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131952085);
                            builder.setTitle(2131886130);
                            builder.setCancelable(true);
                            builder.setMessage(2131886505);
                            builder.setPositiveButton(2131886857, new ActionOneClickListener(type, router));
                            ActionZeroClickListener negativeListener = new ActionZeroClickListener(type, router);
                            builder.setNeutralButton(2131886271, negativeListener);
                            builder.setNegativeButton(2131886974, new PositiveClickListener(2, reload));
                            builder.show();
                        }
                    }
                }
            }
        }

        @Override
        public final void destroy() {
            WebView view = webView;
            if (view != null) {
                view.destroy();
            }
            // Clearing the field makes later resume, pause and navigateBack calls skip the
            // destroyed view.
            webView = null;
        }

        @Override
        public final void navigateBack() {
            WebView view = webView;
            // Steps back through the WebView history first; the fragment is finished with a null
            // result only when there is no history or no view.
            if (view != null && view.canGoBack()) {
                view.goBack();
            } else {
                Fragment current = fragment;
                if (current != null) {
                    Routers.get().finish(current, null);
                }
            }
        }

        @Override
        public final void attach(Fragment fragment, Bundle arguments) {
            this.fragment = fragment;
            this.arguments = arguments;
        }

        @Override
        public final void setupWindow(Window window) {
            View decorView = window.getDecorView();
            int padding = SizeUtils.dp2px(0);
            decorView.setPadding(padding, padding, padding, padding);
            // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window fills the screen
            // height; the padding above is zero on all sides.
            window.getAttributes().height = -1;
        }

        @Override
        public final void setupToolbar(WebToolbar toolBar) {
            // Stored so getToolbar returns it to the handlers built with this page.
            toolbar = toolBar;
            String titleText = title.getValue();
            toolBar.setTitle(null, titleText);
            toolBar.setElevation(1);
            toolBar.setOnNavBackListener(new NavBackListener(this));
            // Debug pages get an extra right-hand toolbar button wired to a RefreshListener.
            if (debug.getValue()) {
                String string = toolBar.getCtx().getString(2131886956);
                toolBar.setRightButtonAction(string, null, new RefreshListener(this));
            }
        }

        @Override
        public final void setupWebView(WebView view) {
            // The clients are installed before loadPage so the first load already goes through
            // them.
            view.setWebChromeClient(createChromeClient());
            Context context = view.getContext();
            view.setWebViewClient(createWebViewClient(context));
            // setupWebView builds its chrome client from progressBar, so bindViews must run first
            // or the ProgressHandler receives null.
            WebSettings settings = view.getSettings();
            setupSettings(settings);
            loadPage(view);
        }

        @Override
        public final void bindViews(View view) {
            // findViewById returns null when an id is absent; webView then stays null and every
            // WebView call in this class is skipped.
            webView = (WebView) view.findViewById(2131363531);
            progressBar = (ProgressBar) view.findViewById(2131362983);
            View fullHeader = view.findViewById(2131362121);
            View webContainer = view.findViewById(2131363532);
            View minimalLayout = view.findViewById(2131362650);
            TextView minimalTextView = (TextView) view.findViewById(2131362652);
            String value = minimalText.getValue();
            // Empty minimal text shows the full header and web container. Any other text hides
            // both and shows the minimal layout, while the WebView stays bound and may still load.
            if (value.length() == 0) {
                if (fullHeader != null) {
                    fullHeader.setVisibility(View.VISIBLE);
                }
                if (webContainer != null) {
                    webContainer.setVisibility(View.VISIBLE);
                }
                if (minimalLayout != null) {
                    minimalLayout.setVisibility(View.GONE);
                }
            } else {
                if (fullHeader != null) {
                    fullHeader.setVisibility(View.GONE);
                }
                if (webContainer != null) {
                    webContainer.setVisibility(View.GONE);
                }
                if (minimalLayout != null) {
                    minimalLayout.setVisibility(View.VISIBLE);
                }
                if (minimalTextView != null) {
                    minimalTextView.setText(minimalText.getValue());
                }
            }
        }

        public final WebChromeRouter createChromeClient() {
            ProgressBar bar = progressBar;
            // Each handler gets this page, except ProgressHandler, which gets the bar captured at
            // this moment.
            CloseWindowHandler chromeHandler = new CloseWindowHandler(this);
            TitleHandler titleHandler = new TitleHandler(this);
            ProgressHandler progressHandler = new ProgressHandler(bar);
            JsPromptHandler jsBridgeHandler = new JsPromptHandler(this);
            return new WebChromeRouter(chromeHandler, titleHandler, progressHandler, jsBridgeHandler);
        }

        public final RouterWebViewClient createWebViewClient(Context context) {
            // SSL errors and URL loading are handled by the dialog and UrlLoader made here, both
            // tied to the WebView's context.
            SslErrorDialog sslErrorDialog = new SslErrorDialog(context);
            UrlLoader urlLoader = new UrlLoader(this, context);
            return new RouterWebViewClient(sslErrorDialog, urlLoader);
        }

        public final void setupSettings(WebSettings settings) {
            settings.setJavaScriptEnabled(true);
            // The user agent is the WebView default plus " titan2-", the provider id and "-1.2.6",
            // giving for example "<default UA> titan2-<id>-1.2.6".
            StringBuilder builder = new StringBuilder().append(settings.getUserAgentString()).append(" titan2-");
            AppInfo.provider.getName();
            StringBuilder userAgent = builder.append(AppInfo.provider.getId()).append("-1.2.6");
            AppInfo.provider.getVersion();
            settings.setUserAgentString(userAgent.toString());
            // JavaScript is enabled, but scripts cannot open windows on their own, and file access
            // and universal access from file URLs are off.
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setAllowFileAccess(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            if (com.google.gson.internal.g_2.b) {
                Log.d("WEB", "ua->" + settings.getUserAgentString());
            }
        }

        // Sends the referrer as a header when one was given
        public final void loadPage(WebView view) {
            // A referrer that is empty or only whitespace counts as absent, so the plain loadUrl
            // branch runs.
            if (getReferrer().length() != 0 && !StringsKt.isBlank(getReferrer())) {
                if (view != null) {
                    String link = getUrl();
                    Pair<String, String> referer = new Pair<>("Referer", getReferrer());
                    // The header map holds exactly one entry, Referer, passed to loadUrl together
                    // with the URL.
                    Map<String, String> headers = new LinkedHashMap<>(MapsKt.mapCapacity(1));
                    headers.put(referer.getFirst(), referer.getSecond());
                    view.loadUrl(link, headers);
                }
                // The log tag holds this page's hash and the view's hash, with 0 when no view is
                // given; the log is written even when nothing was loaded.
                String tag = new StringBuilder("WEB/ROUTER@").append(hashCode()).append(':')
                        .append(view != null ? view.hashCode() : 0).toString();
                if (com.google.gson.internal.g_2.a) {
                    Log.v(tag, "load url " + getUrl() + " with ref " + getReferrer());
                }
            } else {
                if (view != null) {
                    // Reading getUrl here is usually what first runs the url lazy, so attach must
                    // already have supplied the arguments.
                    view.loadUrl(getUrl());
                }
                String tag = new StringBuilder("WEB/ROUTER@").append(hashCode()).append(':')
                        .append(view != null ? view.hashCode() : 0).toString();
                if (com.google.gson.internal.g_2.a) {
                    Log.v(tag, "load url " + getUrl());
                }
            }
        }

        @Override
        public final void pause() {
            WebView view = webView;
            if (view != null) {
                view.onPause();
            }
        }

        @Override
        public final Fragment getFragment() {
            return fragment;
        }

        @Override
        public final RouterView getToolbar() {
            return toolbar;
        }

        @Override
        public final Router getRouter() {
            // Always returns the shared router from Routers.get, not one stored per page.
            return Routers.get();
        }

        @Override
        public final WebView getWebView() {
            return webView;
        }

        @Override
        public final void onStart() {}

        @Override
        public final void onStop() {}

        /**
         * Returns "" when no payType argument was given; this value is sent to payConfirm and put
         * in every PayResult.
         */
        public final String getPayType() {
            return payType.getValue();
        }

        public final String getReferrer() {
            return referrer.getValue();
        }

        public final String getUrl() {
            return url.getValue();
        }
    }

    /**
     * resume maps these by ordinal, so inserting or reordering constants changes which PayResult
     * code or reload each choice produces.
     */
    enum PayConfirmAction {
        COMPLETE,
        RETRY,
        CANCEL,
        CS_HELP
    }
}
