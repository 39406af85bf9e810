/*
 * Decides how a url the WebView is asked to open gets loaded, and returns true whenever it
 * completes. http and https urls load in the same WebView with a Referer header taken from the
 * page holder. Any other scheme is stored in redirectUrl and sent to the system as a VIEW intent.
 * If no app can open that intent, a toast chosen by the holder's payType is shown and the holder's
 * fragment goes to the modal router's showFragment. Any other exception is printed and leads to
 * the same showFragment call.
 */
package app.webpage;

import kotlin.text.StringsKt;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

import androidx.fragment.app.Fragment;

import app.navigation.ModalRouter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import com.google.gson.internal.g_2;

import location.AppUtilsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import com.blankj.utilcode.util.Utils;

public final class UrlLoader extends Lambda implements Function2 {
    public final Context context;
    public final WebPage.WebPageImpl webViewHolder;

    public final Object invoke(Object obj, Object obj2) {
        Pair[] pairArr;
        WebView view = (WebView) obj;
        String url = (String) obj2;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        if (g_2.b) {
            String str = "load page ".concat(url);
            if (str != null) {
                Log.d("WEB", str.toString());
            }
        }
        // The prefix match is case-sensitive, so a url starting "HTTP:" takes the external-app
        // path.
        if (StringsKt.startsWith(url, "http:", false) || StringsKt.startsWith(url, "https:", false)) {
            Pair pair = new Pair<>("Referer", this.webViewHolder.getReferrer());
            pairArr = new Pair[1];
            pairArr[0] = pair;
            Map map = new LinkedHashMap(MapsKt.mapCapacity(1));
            Pair entry = pairArr[0];
            map.put(entry.getFirst(), entry.getSecond());
            view.loadUrl(url, map);
        } else {
            // Other schemes (such as payment apps) are handed to an external app
            Uri uri = Uri.parse(url);
            // redirectUrl holds only the scheme; for example, a url starting "alipays:" stores
            // "alipays".
            this.webViewHolder.redirectUrl = uri.getScheme();
            // Only these two schemes are logged, but every non-http scheme is still launched
            // below.
            if (Intrinsics.areEqual(uri.getScheme(), "weixin") ||
                Intrinsics.areEqual(uri.getScheme(), "alipays")) {
                if (g_2.b) {
                    String str = "open " + this.webViewHolder.redirectUrl;
                    if (str != null) {
                        Log.d("WEB", str.toString());
                    }
                }
            }
            try {
                this.context.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (ActivityNotFoundException ignored) {
                String payType = this.webViewHolder.getPayType();
                // payType must not be null. If it is empty, a generic message is shown; otherwise
                // the message is looked up by resource name, so payType "alipay" reads
                // app_not_install_notice_for_alipay.
                Intrinsics.checkNotNullExpressionValue(payType, "payType");
                if (payType.length() == 0) {
                    AppUtilsKt.showToast(this.context.getString(2131886171),
                        false);
                } else {
                    String tip = "app_not_install_notice_for_" + this.webViewHolder.getPayType();
                    String text = this.context.getString(Utils.getApp().
                        getResources().
                        getIdentifier(tip, "string",
                            Utils.getApp().getPackageName()));
                    AppUtilsKt.showToast(text, false);
                }
                // The holder's fragment, if there is one, goes to the shared ModalRouter with a
                // null result.
                Fragment fragment = this.webViewHolder.fragment;
                if (fragment != null) {
                    ModalRouter.getInstance().showFragment(fragment, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Fragment fragment = this.webViewHolder.fragment;
                if (fragment != null) {
                    ModalRouter.getInstance().showFragment(fragment, null);
                }
            }
        }
        return Boolean.TRUE;
    }

    public UrlLoader(WebPage.WebPageImpl webPageImpl, Context context) {
        super(2);
        this.webViewHolder = webPageImpl;
        this.context = context;
    }
}
