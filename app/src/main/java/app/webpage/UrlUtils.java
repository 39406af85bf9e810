/*
 * URL helpers for served web pages. buildUrl adds client_id and client_version query parameters
 * using the global ListenerHolder provider, and parseParams turns an encoded query string into an
 * insertion-ordered map of keys to values.
 */
package app.webpage;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.net.Uri;

import app.holder.ListenerHolder;
import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class UrlUtils {
    /**
     * The address a web page (terms, privacy policy, ...) is opened at: the page URL with the
     * client's id and version added, as buildUrl does for every served page.
     */
    public static final String resolve(String url) {
        return buildUrl(url);
    }

    /**
     * Throws UninitializedPropertyAccessException if ListenerHolder.provider has not been set, so
     * it may only run after the provider is installed. Existing query parameters are kept and the
     * new ones are appended after them; for example, "/terms?lang=en" gains
     * "&client_id=<id>&client_version=" plus the version.
     */
    public static final String buildUrl(String str) {
        Uri uri = Uri.parse(str);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        Uri.Builder builderBuildUpon = uri.buildUpon();
        ListenerHolder.Listener listener = ListenerHolder.provider;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        Uri.Builder builderAppendQueryParameter = builderBuildUpon.appendQueryParameter("client_id", listener.getId());
        ListenerHolder.Listener listener2 = ListenerHolder.provider;
        if (listener2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        listener2.getVersion();
        String string = builderAppendQueryParameter.appendQueryParameter("client_version", "1.2.6").build().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toUri().buildUpon().appe\u2026)\n    .build().toString()");
        return string;
    }
    /**
     * Null or empty input gives an empty map. Otherwise the whole string is percent-decoded and
     * then split on "&" and "=". So "a=1&b=2" gives {a=1, b=2}, a part without "=" such as "flag"
     * is skipped, "k=" maps k to an empty string, and "k=v=w" keeps only v. A repeated key stays
     * in its first position but takes the last value.
     */
    public static final Map<String, String> parseParams(String str) {
        try {
            if (str == null || str.length() == 0) {
                return MapsKt.emptyMap();
            }
            // Java guarantees UTF-8 support, so the catch below is not expected to run.
            String strDecode = URLDecoder.decode(str, Charsets.UTF_8.name());
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Intrinsics.checkNotNullExpressionValue(strDecode, "paramDecoded");
            List<String> listSplit = (List<String>) StringsKt.split(strDecode, new String[]{"&"}, false, 0);
            for (String str2 : listSplit) {
                if (StringsKt.contains(str2, "=", false)) {
                    List<String> listSplit2 = StringsKt.split(str2, new String[]{"="}, false, 0);
                    if (listSplit2.size() > 1) {
                        linkedHashMap.put(listSplit2.get(0), listSplit2.get(1));
                    }
                }
            }
            return linkedHashMap;
        } catch (UnsupportedEncodingException e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's need for
            // a return or throw here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
