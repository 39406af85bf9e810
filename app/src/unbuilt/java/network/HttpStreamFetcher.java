package network;

import com.bumptech.glide.load.data.DataFetcher;

import okhttp3.OkHttpClient;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import com.bumptech.glide.util.ContentLengthInputStream;

import okhttp3.ResponseBody;
import com.bumptech.glide.Priority;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.internal.connection.RealCall;
import okhttp3.Callback;
import okhttp3.Response;
import com.bumptech.glide.load.HttpException;
import okhttp3.Dispatcher;
import com.bumptech.glide.load.DataSource;

@Deprecated
public final class HttpStreamFetcher implements DataFetcher<InputStream> {
    public final OkHttpClient client;
    public final GlideUrl glideUrl;
    public ContentLengthInputStream stream;
    public ResponseBody responseBody;

    public HttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public final void loadData(Priority priority, final DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder();
        String url = glideUrl.toStringUrl();
        if (url == null) {
            throw new IllegalArgumentException("url == null");
        }
        // WebSocket schemes are requested over their HTTP counterparts
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        HttpUrl httpUrl = null;
        // Any parse result other than 1 leaves httpUrl null and throws below.
        if (urlBuilder.c(null, url) == 1) {
            httpUrl = urlBuilder.build();
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: ".concat(url));
        }
        requestBuilder.a = httpUrl;

        for (Map.Entry<String, String> headerEntry : glideUrl.b.a().entrySet()) {
            requestBuilder.c.a(headerEntry.getKey(), headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        RealCall call = new RealCall(client, request);
        Callback responseCallback = new Callback() {
            @Override
            public final void onResponse(Response response) throws IOException {
                // Kept so that b() can close the body after Glide has finished with it.
                responseBody = response.g;
                int code = response.c;
                if (code >= 200 && code < 300) {
                    long contentLength = responseBody.contentLength();
                    InputStream inputStream = responseBody.source().j0();
                    stream = new ContentLengthInputStream(inputStream, contentLength);
                    callback.onDataReady(stream);
                } else {
                    callback.onLoadFailed(new HttpException(response.d, code, null));
                }
            }

        };
        synchronized (call) {
            // A call may be executed only once; a second attempt throws.
            if (call.b) {
                throw new IllegalStateException("Already Executed");
            }
            call.b = true;
        }
        // Run the call right away while the running limits allow it, otherwise queue it
        Dispatcher dispatcher = call.a.a;
        RealCall.AsyncCall asyncCall = call.new a_2(responseCallback);
        synchronized (dispatcher) {
            // Runs immediately while fewer than 64 calls are running in total and fewer than 5 are
            // counted by d() for this call; otherwise it waits in the queue.
            if (dispatcher.c.size() < 64 && dispatcher.runningCallsForHost(asyncCall) < 5) {
                dispatcher.c.add(asyncCall);
                ((ThreadPoolExecutor) dispatcher.executorService()).execute(asyncCall);
            } else {
                dispatcher.b.add(asyncCall);
            }
        }
    }

    @Override
    public final void cleanup() {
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
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
