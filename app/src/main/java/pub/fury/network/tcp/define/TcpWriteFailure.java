/*
 * Failure for a failed TCP write, carrying the caller's message as its Failure message.
 */
package pub.fury.network.tcp.define;

import app.bytes.ByteSlice;

import pub.fury.meta.Failure;

public final class TcpWriteFailure extends Failure {
    public TcpWriteFailure(ByteSlice data, String message) {
        super(message);
    }
}
