/*
 * Serves two roles. As a Gson ObjectConstructor it supplies empty LinkedTreeMap instances, and as
 * an OkHttp CookieJar it neither returns nor keeps cookies, so each request goes out cookie-free.
 */
package app.login;

import java.util.List;

import com.google.gson.internal.ObjectConstructor;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.Symbol;
import com.google.gson.internal.LinkedTreeMap;

public final class EmptyCookieJar implements ObjectConstructor, CookieJar {
    public static long lastDelay;
    public static long lastTimestamp;
    /**
     * Symbol markers are compared by identity; their strings only label them.
     */
    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");

    @Override
    public Object construct() {
        // Each call returns a new, separate mutable map for Gson to fill.
        return new LinkedTreeMap<>();
    }

    // Cookies are neither loaded nor stored.
    @Override
    public List loadForRequest(HttpUrl url) {
        // A null url fails here at once.
        Intrinsics.checkNotNullParameter(url, "url");
        // Every request gets an empty, immutable list, so no Cookie header is added.
        return java.util.Collections.emptyList();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List list) {
        // Beyond the null check, the response cookies in list are dropped.
        Intrinsics.checkNotNullParameter(url, "url");
    }
}
