/*
 * Immutable value pairing a required call name with an optional parameter. Equality covers both
 * fields, and a null param is allowed.
 */
package app.webpage;

import kotlin.jvm.internal.Intrinsics;

import font.compat.StringBuilderAppender;

public final class JsCall {
    public final String name;
    public final String param;

    public JsCall(String name, String param) {
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;
        this.param = param;
    }

    public final String toString() {
        return StringBuilderAppender.append(new StringBuilder("JSCall(name=").append(name).append(", param="), this.param, ')');
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof JsCall)) {
            return false;
        }
        JsCall jsCall = (JsCall) object;
        if (!Intrinsics.areEqual(name, jsCall.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(param, jsCall.param)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 times the name's hash plus the param's hash, or only the scaled name hash
        // when param is null. For example, name hash 2 and param hash 5 give 67.
        int obj2 = name.hashCode();
        obj2 = obj2 * 31;
        if (param == null) {
            return obj2;
        }
        int obj1 = param.hashCode();
        return obj1 + obj2;
    }
}
