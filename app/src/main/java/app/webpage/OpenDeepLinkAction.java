/*
 * Deferred task that opens an in-app screen from a URL-encoded link. invoke decodes the url as
 * UTF-8, parses it, and asks the router to navigate to the link's path with arguments resolved
 * from its query. A null url, a link with no path, or a null router makes it do nothing and return
 * Unit.
 */
package app.webpage;

import kotlin.text.Charsets;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import app.navigation.NavigationHost;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.net.URLDecoder;

public final class OpenDeepLinkAction extends Lambda implements Function0 {
    public final String url;
    public final NavigationHost router;

    public final Object invoke() {
        try {
            NavigationHost router;
            Uri uri;
            String url = this.url;
            if (url != null) {
                // A malformed percent escape makes decode throw, and that exception leaves invoke.
                uri = Uri.parse(URLDecoder.decode(url, Charsets.UTF_8.name()));
                String path = uri.getPath();
                if (path != null) {
                    router = this.router;
                    if (router != null) {
                        NavigationHost.RequestClientCompanion.navigate(router, path, router.resolveArgs(path, UrlUtils.parseParams(uri.getQuery())), 12);
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public OpenDeepLinkAction(String string, NavigationHost navigationHost) {
        super(0);
        this.url = string;
        this.router = navigationHost;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
