/*
 * Coroutine that is also a Runnable and carries a time limit in milliseconds. When run, it builds
 * a TimeoutFailure reading "Timed out waiting for N ms" and passes it to the inherited r. Its d0
 * appends "(timeMillis=N)" to the inherited text.
 */
package app.coroutines;

import runtime.Intrinsics;

public final class TimeoutCoroutine<U, T extends U> extends kotlinx.coroutines.internal.t_2<T> implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, ScopedContinuation uCont) {
        super(uCont, uCont.context);
        // The continuation's context must be non-null; this is checked only after the superclass
        // has already received it.
        Intrinsics.checkNotNull(uCont.context);
        this.timeMillis = timeMillis;
    }

    @Override
    public final String d0() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(super.d0());
        sb2.append("(timeMillis=");
        sb2.append(this.timeMillis);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public final void run() {
        r(new TimeoutFailure("Timed out waiting for " + this.timeMillis + " ms", this));
    }
}
