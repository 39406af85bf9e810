/*
 * Decides whether a call-consume response counts as a success for its callers.
 */
package call.billing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.call.bill.CallConsumeResp;
import pub.fury.network.http.Resp;

public final class CallApiSuccessCheck extends Lambda<Boolean> implements Function1<Resp<CallConsumeResp>, Boolean> {

    public static final CallApiSuccessCheck INSTANCE = new CallApiSuccessCheck();

    public CallApiSuccessCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(Resp<CallConsumeResp> resp) {
        Intrinsics.checkNotNullParameter((Object) resp, "$this$callApiV2");
        // A valid response passes, and so does any response with code 60107. An invalid response
        // with code 60107 gives true; an invalid one with code 500 gives false.
        return resp.isValid() || resp.getCode() == 60107;
    }
}
