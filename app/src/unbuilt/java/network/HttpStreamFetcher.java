/*
 * Fetches a remote resource as an InputStream. d() parses the stored URL, copies its headers onto
 * a request, and hands an asynchronous call to the client's dispatcher. The response callback
 * stores the body and, on a 2xx status, wraps its stream with the content length and passes it on;
 * otherwise it reports an error carrying the status. b() later closes whatever was stored.
 */
package network;

import a7.f_2;

import com.bumptech.glide.j_2;
import com.bumptech.glide.load.data.d_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import p7.c_2;

import xb.e_2;
import xb.k_2;
import xb.o_2;
import xb.q_2;
import xb.s_2;
import xb.t_2;
import xb.u_2;

@Deprecated
public final class HttpStreamFetcher implements d_2<InputStream> {
    public final xb.q_2 client;
    public final f_2 glideUrl;
    public c_2 stream;
    /**
     * Set for every response, success or not, so b() can close it.
     */
    public u_2 responseBody;

    public HttpStreamFetcher(xb.q_2 client, f_2 glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public final void d(j_2 priority, final d_2.a_2<? super InputStream> callback) {
        s_2.a_2 requestBuilder = new s_2.a_2();
        String url = glideUrl.d();
        if (url == null) {
            throw new IllegalArgumentException("url == null");
        }
        // WebSocket schemes are requested over their HTTP counterparts
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        o_2.a_2 urlBuilder = new o_2.a_2();
        o_2 httpUrl = null;
        // Only a result of 1 from c(null, url) produces a parsed URL; any other result leaves it
        // null, and the call throws below with the rewritten URL in the message.
        if (urlBuilder.c(null, url) == 1) {
            httpUrl = urlBuilder.a();
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: ".concat(url));
        }
        requestBuilder.a = httpUrl;

        for (Map.Entry<String, String> headerEntry : glideUrl.b.a().entrySet()) {
            requestBuilder.c.a(headerEntry.getKey(), headerEntry.getValue());
        }

        s_2 request = requestBuilder.a();
        xb.d_2 call = new xb.d_2(client, request);
        e_2 responseCallback = new e_2() {
            @Override
            public final void a(t_2 response) throws IOException {
                responseBody = response.g;
                int code = response.c;
                // Only statuses 200 to 299 succeed; for example 304 or 404 goes to the error
                // branch with response.d and the code.
                if (code >= 200 && code < 300) {
                    long contentLength = responseBody.a();
                    InputStream inputStream = responseBody.f().j0();
                    stream = new c_2(inputStream, contentLength);
                    callback.e(stream);
                } else {
                    callback.c(new u6.e_2(response.d, code, null));
                }
            }

        };
        // Checked and set under the call's lock, so a call object is enqueued at most once.
        synchronized (call) {
            if (call.b) {
                throw new IllegalStateException("Already Executed");
            }
            call.b = true;
        }
        // Run the call right away while the running limits allow it, otherwise queue it
        k_2 dispatcher = call.a.a;
        xb.d_2.a_2 asyncCall = call.new a_2(responseCallback);
        synchronized (dispatcher) {
            // The call starts now only while dispatcher.c holds fewer than 64 entries and
            // d(asyncCall) is below 5; with 64 already in c it waits in dispatcher.b even if d
            // gives 0.
            if (dispatcher.c.size() < 64 && dispatcher.d(asyncCall) < 5) {
                dispatcher.c.add(asyncCall);
                ((ThreadPoolExecutor) dispatcher.b()).execute(asyncCall);
            } else {
                dispatcher.b.add(asyncCall);
            }
        }
    }

    @Override
    public final void b() {
        // Closing errors are swallowed so the body is still closed after the stream fails to
        // close.
        try {
            if ((stream) != null) (stream).close();
        } catch (IOException e) {
        }

        if ((responseBody) != null) {
            try {
                (responseBody).close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public final u6.a_2 getDataSource() {
        return u6.a_2.REMOTE;
    }
}
