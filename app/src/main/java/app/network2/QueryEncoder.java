/*
 * Turns one map entry into a query pair of the form key=value. Only the value is URL-encoded as
 * UTF-8; INSTANCE is the shared function object.
 */
package app.network2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.URLEncoder;
import java.util.Map;

public final class QueryEncoder extends Lambda implements Function1 {
    public static final QueryEncoder INSTANCE;

    public final Object invoke(Object obj) {
        try {
            Map.Entry entry = (Map.Entry) obj;
            Intrinsics.checkNotNullParameter(entry, "it");
            // The key and value are cast to String. For example, ("q", "a b") gives "q=a+b",
            // because URLEncoder encodes a space as plus.
            return (String) entry.getKey() + "=" + URLEncoder.encode((String) entry.getValue(), "utf-8");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static {
        QueryEncoder queryEncoder = new QueryEncoder();
        INSTANCE = queryEncoder;
    }

    public QueryEncoder() {
        super(1);
    }

    /**
     * Rethrows the Throwable as it is, so the checked encoding exception leaves invoke unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
