/*
 * The a method compares d_4 of the parsed baseUrl with d_4 of the request's url, and passes a
 * request that does not match on through chain.c untouched. For a match, it adds client_id from
 * the listener plus fixed client_version and client_product values. When ApiHelper.requestListener
 * is set, it lets it work on the url builder through an IntegralDetailPage. It then rebuilds the
 * request with the new url and the same method, body, headers and tags. Subclasses supply
 * rewriteRequest, used only when the body is an n_2, and rewriteResponse, used on every response
 * from the rebuilt request.
 */
package app.network2;

import ad.Function1;

import app.api.ApiHelper;
import app.api.IntegralDetailPage;
import app.holder.ListenerHolder;

import bd.Intrinsics;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import rd.a0_2;
import rd.b0_2;
import rd.n_2;
import rd.p_2;
import rd.q_2;
import rd.r_2;
import rd.w_2;

/**
 * Adds the client parameters to requests that go to the host of the base URL.
 */
public abstract class BaseUrlInterceptor implements r_2 {
    public final String baseUrl;

    public BaseUrlInterceptor(String baseUrl) {
        Intrinsics.f(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    public abstract w_2 rewriteRequest(w_2 request);

    public abstract b0_2 rewriteResponse(b0_2 response) throws IOException;

    @Override
    public final b0_2 a(wd.f_2 chain) {
        try {
            Function1 function1;
            w_2 request = chain.e;
            Intrinsics.f(request, "request");
            String str = this.baseUrl;
            Intrinsics.f(str, "<this>");
            q_2.a_2 baseBuilder = new q_2.a_2();
            baseBuilder.e(null, str);
            if (!Intrinsics.a(baseBuilder.b().d_4, request.a.d_4)) {
                // A request for any other host skips rewriteRequest and rewriteResponse as well.
                return chain.c(request);
            }
            q_2 url = request.a;
            q_2.a_2 urlBuilder = url.f();
            // ListenerHolder.listener is read again before each parameter. If it is null at any
            // read, nothing is sent, and the method ends at that Intrinsics.m("provider") call
            // followed by throw null.
            ListenerHolder.Listener listener = (ListenerHolder.Listener) ListenerHolder.listener;
            if (listener != null) {
                urlBuilder.a("client_id", listener.getId());
                ListenerHolder.Listener listener2 = (ListenerHolder.Listener) ListenerHolder.listener;
                if (listener2 != null) {
                    listener2.getVersion();
                    urlBuilder.a("client_version", "1.2.6");
                    ListenerHolder.Listener listener3 = (ListenerHolder.Listener) ListenerHolder.listener;
                    if (listener3 != null) {
                        listener3.onStop();
                        urlBuilder.a("client_product", "titan2");
                        function1 = ApiHelper.requestListener;
                        if (function1 != null) {
                            // The listener gets the builder before build(), so anything it adds to
                            // the builder is part of newUrl.
                            function1.m(new IntegralDetailPage(urlBuilder));
                        }
                        q_2 newUrl = urlBuilder.b();
                        Map linkedHashMap = new LinkedHashMap();
                        linkedHashMap = new LinkedHashMap();
                        String method = request.b;
                        a0_2 body = request.d;
                        Map map = request.e;
                        // Tags are copied only when the original request has any; otherwise tags
                        // becomes qc.r_2.a below.
                        if (!map.isEmpty()) {
                            linkedHashMap = new LinkedHashMap(map);
                        }
                        p_2 headers = request.c.j().c();
                        byte[] emptyBytes = sd.b_2.a;
                        Map map2 = linkedHashMap;
                        Map tags;
                        if (map2.isEmpty()) {
                            tags = qc.r_2.a;
                        } else {
                            // A non-empty tag map is copied again and wrapped as unmodifiable, so
                            // later changes to the working map cannot reach the new request.
                            Map unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(map2));
                            Intrinsics.e(unmodifiableMap, "{\n    Collections.unmodi…(LinkedHashMap(this))\n  }");
                            tags = unmodifiableMap;
                        }
                        w_2 newRequest = new w_2(newUrl, method, headers, body, tags);
                        // A null body, or a body of any other type, skips rewriteRequest and goes
                        // out as rebuilt.
                        if (newRequest.d instanceof n_2) {
                            newRequest = rewriteRequest(newRequest);
                        }
                        // rewriteResponse sees every response from the rebuilt request, whatever
                        // its body type.
                        return rewriteResponse(chain.c(newRequest));
                    }
                    Intrinsics.m("provider");
                    throw null;
                }
                Intrinsics.m("provider");
                throw null;
            }
            Intrinsics.m("provider");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any caught Throwable unchanged and undeclared, so a checked exception such as the
     * IOException that rewriteResponse may throw leaves a as it is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
