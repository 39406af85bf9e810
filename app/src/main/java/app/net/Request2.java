/*
 * Outgoing request envelope carrying a payload, a packet type, client identity strings and a
 * per-request uuid. Builder collects the payload and type. build() then draws the next id from a
 * process-wide counter, reads the client id from ListenerHolder.provider, and stamps fixed version
 * and product strings plus a uuid hashed from the current nanoTime. build() requires provider to
 * be installed and a payload to be set through data or body.
 */
package app.net;

import app.holder.ListenerHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicLong;

import location.AppUtilsKt;

public final class Request2<T> extends Envelope {
    public final T data;
    public final String clientVersion;
    public final String clientId;
    public final String clientProduct;
    public final String uuid;
    /**
     * Starts at 2, and this class never writes it again.
     */
    public int state = 2;

    public Request2(long requestId, Object data, int type, String clientVersion, String clientId, String clientProduct, String uuid) {
        super(requestId, type);
        Intrinsics.checkNotNullParameter(clientVersion, "clientVersion");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(clientProduct, "clientProduct");
        // Unchecked cast: data is not verified to be a T here, so a wrong type only fails where it
        // is read as T.
        this.data = (T) data;
        this.clientVersion = clientVersion;
        this.clientId = clientId;
        this.clientProduct = clientProduct;
        this.uuid = uuid;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Request(requestId=");
        sb2.append(this.requestId);
        sb2.append(", data=");
        sb2.append(this.data);
        sb2.append(", type=");
        sb2.append(this.type);
        sb2.append(", clientVersion='");
        sb2.append(this.clientVersion);
        sb2.append("', clientId='");
        sb2.append(this.clientId);
        sb2.append("', uuid='");
        sb2.append(this.uuid);
        sb2.append("', product='");
        return sb2.append(this.clientProduct).append("')").toString();
    }

    public static final class Builder<T> {
        /**
         * Shared by every Builder in the process, so ids rise across all request types: the first
         * build() gets 1, the next gets 2.
         */
        public static final AtomicLong idGenerator = new AtomicLong(0L);
        public T data;
        /** The payload under the name some callers write (requestBuilder.body = ...): same as data. */
        public T body;
        public int type;

        /** Sets the payload and returns this builder, for chained calls. */
        public final Builder<T> setData(T data) {
            this.data = data;
            return this;
        }

        /** Sets the packet type and returns this builder, for chained calls. */
        public final Builder<T> setType(int type) {
            this.type = type;
            return this;
        }

        /** The packet type, as Kotlin callers write it (builder.packageType = ...). */
        public final int getPackageType() {
            return type;
        }

        public final void setPackageType(int packageType) {
            this.type = packageType;
        }

        public final Request2<T> build() {
            // The id is taken before the checks below, so a build that throws still uses up an id.
            long incrementAndGet = idGenerator.incrementAndGet();
            // body is only a fallback: when both are set, data wins.
            if (this.data == null) {
                this.data = this.body;
            }
            T t = this.data;
            // When neither data nor body is set, build() throws the uninitialized-property
            // exception for data.
            if (t == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            int i = this.type;
            ListenerHolder.Listener listener = ListenerHolder.provider;
            String uuid;
            // provider is read again before each of its three uses, and it must be installed
            // before any build.
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("provider");
                throw null;
            }
            listener.getVersion();
            listener = ListenerHolder.provider;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("provider");
                throw null;
            }
            String id = listener.getId();
            listener = ListenerHolder.provider;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("provider");
                throw null;
            }
            listener.onStop();
            // The uuid is System.nanoTime() turned into a decimal string and then passed through
            // AppUtilsKt.md5.
            uuid = String.valueOf(System.nanoTime());
            Intrinsics.checkNotNullParameter(uuid, "<this>");
            uuid = AppUtilsKt.md5(uuid);
            // The version and product strings are fixed here; they are not taken from provider.
            return new Request2<>(incrementAndGet, t, i, "1.2.6", id, "titan2", uuid);
        }
    }
}
