package pub.fury.network.tcp.define;

import pub.fury.meta.Failure;

public final class TcpReadFailure extends Failure {
    // Bit 0 of mask drops the exception, bit 1 builds the default message from it.
    public TcpReadFailure(Exception exception, int mask) {
        super((mask & 2) != 0
                ? "Tcp socket READ fail: " + ((mask & 1) != 0 || exception == null ? null : exception.getMessage())
                : null);
    }

    /**
     * Mask 3 ignores the exception, so the message is "Tcp socket READ fail: null".
     */
    public TcpReadFailure() {
        this(null, 3);
    }
}
