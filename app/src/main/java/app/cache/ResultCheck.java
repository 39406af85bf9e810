package app.cache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.network.http.Resp;

/**
 * Accepts a response when it is valid or when its code is 50004. Anything else maps to false.
 */
public final class ResultCheck extends Lambda<Boolean> implements Function1<Resp, Boolean> {
    public static final ResultCheck instance = new ResultCheck();

    /** The same check under the name the API calls pass it by. */
    public static final ResultCheck DEFAULT = instance;

    /** The same check under the name the say-hi calls use. */
    public static final ResultCheck defaultCheck = instance;

    public ResultCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(Resp obj) {
        // Throws on a null argument or on one that is not a Resp.
        Resp resp2 = (Resp) obj;
        Intrinsics.checkNotNullParameter(resp2, "resp");
        boolean isValid = resp2.isValid();
        boolean z = isValid || resp2.getCode() == 50004;
        return Boolean.valueOf(z);
    }
}
