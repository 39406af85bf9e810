/*
 * Handles a JavaScript prompt whose URI carries a command in the "name" query parameter and an
 * argument in "params". The argument is URL-decoded as UTF-8 and, for most commands, parsed by
 * UrlUtils.parseParams into a key/value map that drives a call on the page's toolbar. Every path
 * confirms the prompt with an encoded JSResponse, so the JavaScript side always gets an answer.
 * The boolean return tells the caller whether the command was carried out, except on the
 * empty-name path.
 */
package pub.fury.scaffold.widget.webview;

import android.graphics.Color;
import android.net.Uri;
import android.webkit.JsPromptResult;

import app.api.ApiHelper;
import app.navigation.NavigationHost;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.webpage.OpenDeepLinkAction;
import app.webpage.OpenDeepLinkTask;
import app.webpage.PromptHandler;
import app.webpage.RouterView;
import app.webpage.UrlUtils;
import app.webpage.WebPage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import kotlin.text.Charsets;

public final class TitleBarJsBridge implements PromptHandler {
    /**
     * The class has no fields, so this single shared instance carries no state between calls.
     */
    public static final TitleBarJsBridge instance = new TitleBarJsBridge();

    @Override
    public boolean handle(WebPage webPage, String url, Uri uri, JsPromptResult result) {
        Intrinsics.checkNotNullParameter(result, "result");

        String name = uri.getQueryParameter("name");
        if (name != null) {
            // Trimming makes a name of only whitespace count as empty below.
            name = StringsKt.trim(name).toString();
        }
        boolean isNameEmpty = name == null || name.length() == 0;
        if (isNameEmpty) {
            // A missing name is answered with code 2 and returns true, unlike the later failure
            // path, which uses code 3 and returns false.
            result.confirm(ApiHelper.getInstance().encode(JSResponse.Factory.create("name arg empty", 2)));
            return true;
        }

        String paramsStr = uri.getQueryParameter("params");
        if (paramsStr != null) {
            paramsStr = StringsKt.trim(paramsStr).toString();
        }
        String params;
        boolean paramsIsEmpty = paramsStr == null || paramsStr.length() == 0;
        if (paramsIsEmpty) {
            // An absent or blank params value becomes "", so each later branch parses an empty
            // string rather than null.
            params = "";
        } else {
            try {
                // Percent-escapes are decoded first, so "title%3DHi" becomes "title=Hi" before
                // parseParams sees it.
                params = URLDecoder.decode(paramsStr, Charsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                // 不声明受检异常，原样抛出
                throw sneakyThrow(e);
            }
        }

        boolean ok = true;
        // The toolbar is null when there is no page, and each case that needs it marks the call as
        // failed.
        RouterView toolbar = webPage != null ? webPage.getToolbar() : null;
        // name is non-null and non-empty here because of the early return above.
        switch (name) {
            case "setTitle": {
                if (toolbar != null && params != null) {
                    // "title" is required and "color" is optional; without a title the case falls
                    // through to the failure flag.
                    Map<String, String> datas = UrlUtils.parseParams(params);
                    String title = datas.get("title");
                    if (title != null) {
                        String color = datas.get("color");
                        Integer intColor = null;
                        try {
                            // Colors are sent without '#', so "ff0000" becomes "#ff0000". A
                            // missing color yields "#null", whose parse error is swallowed,
                            // leaving intColor null.
                            intColor = Color.parseColor("#" + color);
                        } catch (Exception e) {
                        }
                        toolbar.setTitle(intColor, title);
                        break;
                    }
                }
                ok = false;
                break;
            }
            case "setElevation": {
                if (toolbar != null && params != null) {
                    // The whole params string is read as one integer, so "4" gives elevation 4,
                    // and "" or any non-number gives 0.
                    Integer elevation = StringsKt.toIntOrNull(params);
                    toolbar.setElevation(elevation != null ? elevation.intValue() : 0);
                    break;
                }
                ok = false;
                break;
            }
            case "setTitleBg": {
                // This case never fails: it reports success even with no toolbar. Color falls back
                // to white when missing or unparseable, and isLight is true only for "true" in any
                // letter case.
                Map<String, String> datas = UrlUtils.parseParams(params);
                String color = datas.get("color");
                int intColor = Color.WHITE;
                try {
                    intColor = Color.parseColor("#" + color);
                } catch (Exception e) {
                }
                String isLight = datas.get("isLight");
                boolean _isLight = false;
                if (isLight != null) {
                    _isLight = Boolean.parseBoolean(isLight);
                }
                if (toolbar != null) {
                    toolbar.setButtonVisible(intColor, _isLight);
                }
                break;
            }
            case "showLeftBtn": {
                // The navigator is read before the toolbar check and passed into the task bound to
                // the button.
                NavigationHost navigator = webPage != null ? webPage.getRouter() : null;
                if (toolbar != null && params != null) {
                    Map<String, String> datas = UrlUtils.parseParams(params);
                    String text = datas.get("text");
                    String route = datas.get("route");
                    String color = datas.get("color");
                    Integer intColor = null;
                    if (color != null) {
                        try {
                            intColor = Color.parseColor("#" + color);
                        } catch (Exception e) {
                        }
                    }
                    // The label falls back from text to route to "NoSet"; for example, with no
                    // text and route "home", the label is "home".
                    String txt = text == null ? (route != null ? route : "NoSet") : text;
                    // The label, the optional color, and a task built from route and navigator go
                    // to setRightButtonAction.
                    toolbar.setRightButtonAction(txt, intColor, new OpenDeepLinkTask(route, navigator));
                    break;
                }
                ok = false;
                break;
            }
            // Parses the same keys as showLeftBtn, but calls setRightButton with an
            // OpenDeepLinkAction.
            case "showRightBtn": {
                NavigationHost navigator = webPage != null ? webPage.getRouter() : null;
                if (toolbar != null && params != null) {
                    Map<String, String> datas = UrlUtils.parseParams(params);
                    String text = datas.get("text");
                    String route = datas.get("route");
                    String color = datas.get("color");
                    Integer intColor = null;
                    if (color != null) {
                        try {
                            intColor = Color.parseColor("#" + color);
                        } catch (Exception e) {
                        }
                    }
                    String txt = text == null ? (route != null ? route : "NoSet") : text;
                    toolbar.setRightButton(txt, intColor, new OpenDeepLinkAction(route, navigator));
                    break;
                }
                ok = false;
                break;
            }
            case "hideLeftBtn": {
                if (toolbar != null) {
                    // This command calls goBack on the toolbar.
                    toolbar.goBack();
                } else {
                    ok = false;
                }
                break;
            }
            case "hideRightBtn": {
                if (toolbar != null) {
                    // This command calls hideToolbar on the toolbar.
                    toolbar.hideToolbar();
                } else {
                    ok = false;
                }
                break;
            }
            default:
                // An unknown command name counts as a failure.
                ok = false;
                break;
        }

        JSResponse response;
        if (ok) {
            response = JSResponse.Factory.success();
        } else {
            // Failures reply with code 3 and no message.
            response = JSResponse.Factory.create(null, 3);
        }
        result.confirm(ApiHelper.getInstance().encode(response));
        // The return matches ok.
        return ok;
    }

    /**
     * T is inferred at the call site as an unchecked type, so the compiler accepts throwing a
     * checked exception. The RuntimeException return type lets callers write "throw
     * sneakyThrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
