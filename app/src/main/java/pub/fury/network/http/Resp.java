/*
 * Generic HTTP response envelope that Gson fills from the JSON keys result, msg, code and data.
 * Its equals, hashCode and toString all cover those four fields. Whether a response counts as
 * valid is decided by the shared ApiHelper.validator rather than by this class.
 */
package pub.fury.network.http;

import app.api.ApiHelper;
import app.api.ApiValidator;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import app.account.HashUtils;

public final class Resp<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private T data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("result")
    private int result;

    /**
     * Throws an uninitialized-property exception if ApiHelper.validator has not been set before
     * the first call.
     */
    public final boolean isValid() {
        ApiValidator validator = ApiHelper.validator;
        if (validator != null) {
            return validator.validate(this);
        }
        Intrinsics.throwUninitializedPropertyAccessException("validator");
        throw null;
    }

    /**
     * A null msg or data contributes 0, and equal responses hash equally because equals compares
     * the same four fields.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.result) * 31;
        String msg = this.msg;
        int i = 0;
        // The hash of msg is folded in first, then code is combined through HashUtils.hashCombine,
        // and only after that is the hash of data added.
        int hashCombine = HashUtils.hashCombine(this.code, (hashCode + (msg == null ? 0 : msg.hashCode())) * 31, 31);
        T value = this.data;
        if (value != null) {
            i = value.hashCode();
        }
        return hashCombine + i;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getResult() {
        return this.result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resp)) {
            return false;
        }
        Resp other = (Resp) obj;
        if (this.result != other.result) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, other.msg)) {
            return false;
        }
        if (this.code != other.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "Resp(result=" + this.result + ", msg=" + this.msg + ", code=" + this.code + ", data=" + this.data + ")";
    }
}
