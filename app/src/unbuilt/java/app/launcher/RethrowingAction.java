/*
 * Zero-argument action that asks NativeBridge.checkStatus about the stored PelvoZaTarget. It
 * throws StatusCheckException unless the answer is exactly 1. That exception, and any throwable
 * from the check, reaches the caller unchanged through the catch block.
 */
package app.launcher;

import app.error.StatusCheckException;
import app.nativebridge.NativeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pelvoza.PelvoZaTarget;

public final class RethrowingAction extends Lambda<Unit> implements Function0<Unit> {
    public final PelvoZaTarget target;

    @Override
    public final Unit invoke() {
        try {
            if (NativeBridge.checkStatus(this.target) != 1) {
                throw new StatusCheckException(qc.o_2.K(com.blankj.utilcode.util.b_2.d(), null, null, null, null, 63));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so this throw is never reached. It only gives
            // the catch branch a statement that ends it.
            throw sneakyThrow(thrown);
        }
    }

    public RethrowingAction(PelvoZaTarget target) {
        super(0);
        this.target = target;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
