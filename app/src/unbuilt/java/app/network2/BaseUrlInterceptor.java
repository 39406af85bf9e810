package app.network2;

import kotlin.jvm.functions.Function1;

import app.api.ApiHelper;
import app.api.IntegralDetailPage;
import app.holder.ListenerHolder;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Headers;
import kotlin.collections.MapsKt;
import okhttp3.FormBody;

/**
 * Adds the client parameters to requests that go to the host of the base URL.
 */
public abstract class BaseUrlInterceptor implements Interceptor {
    public final String baseUrl;

    public BaseUrlInterceptor(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    public abstract Request rewriteRequest(Request request);

    public abstract Response rewriteResponse(Response response) throws IOException;

    @Override
    public final Response intercept(wd.f_2 chain) {
        try {
            Function1 function1;
            Request request = chain.e;
            Intrinsics.checkNotNullParameter(request, "request");
            String str = this.baseUrl;
            Intrinsics.checkNotNullParameter(str, "<this>");
            HttpUrl.Builder baseBuilder = new HttpUrl.Builder();
            baseBuilder.e(null, str);
            if (!Intrinsics.areEqual(baseBuilder.b().d_4, request.a.d_4)) {
                return chain.c(request);
            }
            HttpUrl url = request.a;
            HttpUrl.Builder urlBuilder = url.newBuilder();
            ListenerHolder.Listener listener = (ListenerHolder.Listener) ListenerHolder.provider;
            if (listener != null) {
                urlBuilder.a("client_id", listener.getId());
                ListenerHolder.Listener listener2 = (ListenerHolder.Listener) ListenerHolder.provider;
                if (listener2 != null) {
                    listener2.getVersion();
                    urlBuilder.a("client_version", "1.2.6");
                    ListenerHolder.Listener listener3 = (ListenerHolder.Listener) ListenerHolder.provider;
                    if (listener3 != null) {
                        listener3.onStop();
                        urlBuilder.a("client_product", "titan2");
                        function1 = ApiHelper.requestListener;
                        if (function1 != null) {
                            function1.invoke(new IntegralDetailPage(urlBuilder));
                        }
                        HttpUrl newUrl = urlBuilder.b();
                        Map linkedHashMap = new LinkedHashMap();
                        linkedHashMap = new LinkedHashMap();
                        String method = request.b;
                        RequestBody body = request.d;
                        Map map = request.e;
                        if (!map.isEmpty()) {
                            linkedHashMap = new LinkedHashMap(map);
                        }
                        Headers headers = request.c.j().c();
                        byte[] emptyBytes = sd.b_2.a;
                        Map map2 = linkedHashMap;
                        Map tags;
                        if (map2.isEmpty()) {
                            tags = MapsKt.emptyMap();
                        } else {
                            Map unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(map2));
                            Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "{\n    Collections.unmodi…(LinkedHashMap(this))\n  }");
                            tags = unmodifiableMap;
                        }
                        Request newRequest = new Request(newUrl, method, headers, body, tags);
                        if (newRequest.d instanceof FormBody) {
                            newRequest = rewriteRequest(newRequest);
                        }
                        return rewriteResponse(chain.c(newRequest));
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("provider");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("provider");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
