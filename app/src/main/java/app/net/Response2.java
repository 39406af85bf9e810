/*
 * Incoming response envelope holding a numeric result code, a message and a protobuf payload,
 * alongside the inherited request id and type.
 */
package app.net;

import com.google.protobuf.GeneratedMessageLite;

public final class Response2<T> extends Envelope {
    public final long code;
    public final String message;
    public final T data;

    public Response2(long code, String message, long requestId, GeneratedMessageLite data, int type) {
        super(requestId, type);
        this.code = code;
        this.message = message;
        // Unchecked cast of the protobuf message to T: a mismatch only surfaces where data is read
        // as T.
        this.data = (T) data;
    }

    @Override
    public final String toString() {
        return "Response(code=" + this.code + ", message='" + this.message + "', requestId=" + this.requestId + ", type=" + this.type + ", data=" + this.data + ")";
    }
}
