/*
 * A value object that pairs one request with the callback that receives its result; equality, hash
 * and text are all built from both fields.
 */
package im.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.net.Request2;
import app.result.Result;
import com.google.protobuf.MessageLite;

public final class OfflineRequest {
    public final Function1<Result<MessageLite>, Unit> callback;
    public final Request2<MessageLite> request;

    public OfflineRequest(Request2 request, Function1<? super Result<MessageLite>, Unit> callback) {
        this.request = request;
        this.callback = (Function1<Result<MessageLite>, Unit>) (Function1) callback;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfflineRequest)) {
            return false;
        }
        OfflineRequest other = (OfflineRequest) o;
        // Intrinsics.areEqual is null-safe and falls back to equals, so two instances match when
        // each field is equal or both are null.
        if (!Intrinsics.areEqual(this.request, other.request)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callback, other.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a request hashing to 7 with a null callback gives 7 × 31 + 0 = 217; the request
        // itself must be non-null here.
        int result = this.request.hashCode() * 31;
        Function1<Result<MessageLite>, Unit> function1 = this.callback;
        return result + (function1 == null ? 0 : function1.hashCode());
    }

    @Override
    public final String toString() {
        return "OfflineRequest(request=" + this.request + ", callback=" + this.callback + ")";
    }
}
