/*
 * Serves the page's router prompt: it picks an action from the type query parameter and confirms
 * the prompt with the string form of a reply. "app" passes the target to routeListener if one is
 * set; otherwise it navigates the page's router to the target, or to /home when there is none.
 * "web" loads the target in the page's WebView. "back" steps back through WebView history, or else
 * clears the current fragment's property, and "close" takes that clearing path directly. isAppHost
 * decides who receives the [sid] value; routeListener and sidProvider are public static, and a
 * null value selects the fallback of its branch.
 */
package app.webpage;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.api.Api;
import app.config.HostManager;
import app.navigation.NavigationHost;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.net.URLDecoder;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.MapsKt;

public final class RouterHandler implements PromptHandler {
    public static final RouterHandler INSTANCE;
    public static Function1 routeListener;
    public static Function0 sidProvider;

    @Override
    public final boolean handle(WebPage webPage, String url, Uri uri, JsPromptResult jsPromptResult) {
        try {
            Intrinsics.checkNotNullParameter(jsPromptResult, "result");
            String type = uri.getQueryParameter("type");
            String target = uri.getQueryParameter("url");
            // Only a non-empty url is decoded; a null url reaches every branch as null.
            if (target != null && target.length() != 0) {
                try {
                    target = URLDecoder.decode(target, Charsets.UTF_8.name());
                } catch (IllegalArgumentException notEncoded) {
                    // A '%' that starts no escape: the url is kept as the page sent it.
                }
            }
            Object reply = null;
            WebView webView;
            if (webPage != null) {
                webView = webPage.getWebView();
            } else {
                webView = null;
            }
            NavigationHost router;
            if (webPage != null) {
                router = webPage.getRouter();
            } else {
                router = null;
            }
            // Matching is exact and case-sensitive. A missing or unknown type falls through to the
            // final else and answers "false".
            if (Intrinsics.areEqual(type, "app")) {
                Function1 function1 = routeListener;
                if (function1 == null) {
                    // With no listener, an app route that has no url goes to /home.
                    if (target == null) {
                        target = "/home";
                    }
                    if (router != null) {
                        String str3 = uri.getQueryParameter("params");
                        Map linkedHashMap;
                        // params is URL-encoded as a whole. It is decoded once and split on "&",
                        // and each piece that contains "=" contributes its first two parts. For
                        // example, "a%3D1%26b" becomes {a=1}, because b has no "=", and "x=1=2"
                        // maps x to 1. A malformed escape here is not caught and leaves handle.
                        if (str3 == null || str3.length() == 0) {
                            linkedHashMap = MapsKt.emptyMap();
                        } else {
                            String decoded = URLDecoder.decode(str3, Charsets.UTF_8.name());
                            linkedHashMap = new LinkedHashMap();
                            Intrinsics.checkNotNullExpressionValue(decoded, "paramDecoded");
                            for (String param : StringsKt.split(decoded, new String[]{"&"}, false, 0)) {
                                if (StringsKt.contains(param, "=", false)) {
                                    List parts = StringsKt.split(param, new String[]{"="}, false, 0);
                                    if (parts.size() > 1) {
                                        linkedHashMap.put(parts.get(0), parts.get(1));
                                    }
                                }
                            }
                        }
                        NavigationHost.RequestClientCompanion.navigate(router, target, router.resolveArgs(target, linkedHashMap), 12);
                    }
                } else {
                    // The listener opens a web link with "[sid]" filled in: only the app's own hosts get it
                    if (target != null && !isAppHost(target)) {
                        // For a host outside the app's set, a target ending in "?s=[sid]" reaches
                        // the listener ending in "?s=". A null target is passed on as null.
                        target = StringsKt.replace(target, "[sid]", "", false);
                    }
                    function1.invoke(target);
                }
                reply = Boolean.TRUE;
            } else if (Intrinsics.areEqual(type, "web")) {
                // Without both a target and a WebView nothing loads, yet the reply is still
                // "true".
                if (target != null && webView != null) {
                    Function0 provider = sidProvider;
                    String sid;
                    // sid is empty for a foreign host, when sidProvider is null, or when the
                    // provider returns null. Because of short-circuiting, the provider is called
                    // only for app hosts.
                    if (!isAppHost(target) || provider == null || (sid = (String) provider.invoke()) == null) {
                        sid = "";
                    }
                    // "[sid]" in the url is replaced with the value from sidProvider, for the app's own hosts only
                    webView.loadUrl(StringsKt.replace(target, "[sid]", sid, false));
                }
                reply = Boolean.TRUE;
            } else if (Intrinsics.areEqual(type, "back")) {
                // WebView history is used first; the router path is taken only when the page
                // cannot go back.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    reply = Boolean.TRUE;
                } else {
                    if (router != null) {
                        Fragment fragment = router.getCurrent();
                        if (fragment != null) {
                            // Clearing the property keyed by the current fragment's class is the
                            // closing step shared with close. The reply then becomes Unit, so the
                            // page receives its string form, kotlin.Unit, rather than "true".
                            router.setProperty(null, fragment.getClass());
                            reply = Unit.INSTANCE;
                        }
                    }
                    // With no router or no current fragment, reply is still null; setting it to
                    // "false" keeps confirm from getting a null.
                    if (reply == null) {
                        reply = Boolean.FALSE;
                    }
                }
            } else if (Intrinsics.areEqual(type, "close")) {
                if (router != null) {
                    Fragment fragment = router.getCurrent();
                    if (fragment != null) {
                        router.setProperty(null, fragment.getClass());
                        reply = Unit.INSTANCE;
                    }
                }
                if (reply == null) {
                    reply = Boolean.FALSE;
                }
            } else {
                reply = Boolean.FALSE;
            }
            jsPromptResult.confirm(reply.toString());
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The app's own hosts, as the web page counts them: boot hosts, api and content host
    private static boolean isAppHost(String url) {
        // The set is rebuilt on every call from Api's host names and HostManager's api and content
        // hosts, so any change there counts at once.
        Set<String> appHosts = new HashSet<>();
        String[] bootBaseUrls = Api.INSTANCE.getHostNames();
        if (bootBaseUrls != null) {
            for (String baseUrl : bootBaseUrls) {
                // A base url without a scheme parses to a null host, which the set may hold. It
                // never matches, because a null url host returns false first.
                appHosts.add(Uri.parse(baseUrl).getHost());
            }
        }
        // A failure reading or parsing either HostManager host only leaves that host out of the
        // set.
        try {
            appHosts.add(Uri.parse(HostManager.INSTANCE.getApiHost()).getHost());
        } catch (Exception e) {}
        try {
            appHosts.add(Uri.parse(HostManager.INSTANCE.getContentHost()).getHost());
        } catch (Exception e) {}
        String host = Uri.parse(url).getHost();
        // A url with no host, such as a relative path, never counts as an app host.
        return host != null && host.length() != 0 && appHosts.contains(host);
    }

    static {
        RouterHandler routerHandler = new RouterHandler();
        INSTANCE = routerHandler;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
