/*
 * Result object returned to web-page JavaScript: a numeric code, a message and a data string. Gson
 * serializes it with the keys code, msg and data, and it can also travel in a Parcel.
 * Factory.success builds code 0 with "ok". Factory.create builds code 1 error responses.
 */
package pub.fury.scaffold.widget.webview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class JSResponse implements Parcelable {
    /**
     * Parcel creator; it reads fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<JSResponse> CREATOR;
    @SerializedName("code")
    private final int code;
    @SerializedName("msg")
    private final String message;
    @SerializedName("data")
    private final String data;

    static {
        new Factory();
        CREATOR = new Creator();
    }

    public JSResponse(int code, String message, String data) {
        Intrinsics.checkNotNullParameter(message, "msg");
        Intrinsics.checkNotNullParameter(data, "data");

        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the usual multiplier of 31, matching equals, which
        // compares the same three fields.
        return (((Integer.hashCode(this.code) * 31) + this.message.hashCode()) * 31) + this.data.hashCode();
    }


    @Override
    public final String toString() {
        return "JSResponse(code=" + code + ", msg=" + message + ", data=" + data + ')';
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    /**
     * Two responses are equal when code, message and data all match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof JSResponse)) {
            return false;
        } else {
            JSResponse other = (JSResponse) obj;
            if (this.code != other.code) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, other.data)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Write order (code, message, data) must stay in step with Creator.createFromParcel.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.data);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Both strings were written non-null. A parcel holding a null string would fail the
            // constructor's null checks.
            return new JSResponse(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new JSResponse[size];
        }
    }

    /**
     * create always uses code 1. Callers must set bit 2 of the mask, or data becomes null and the
     * null check throws. Example: create("name arg empty", 2) keeps the message and yields code 1
     * with empty data.
     */
    public static final class Factory {

        // Bit 1 of the mask falls back to an empty message, bit 2 to empty data.
        public static JSResponse create(String message, int defaultMask) {
            String data = "";
            if ((defaultMask & 1) != 0) {
                message = "";
            }
            if ((defaultMask & 2) == 0) {
                data = null;
            }
            Intrinsics.checkNotNullParameter(message, "msg");
            Intrinsics.checkNotNullParameter(data, "data");
            return new JSResponse(1, message, data);
        }

        /**
         * Code 0 with message "ok" and empty data.
         */
        public static JSResponse success() {
            return new JSResponse(0, "ok", "");
        }
    }

}
