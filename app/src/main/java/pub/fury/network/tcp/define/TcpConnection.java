/*
 * Contract for a TCP connection: it answers codes, exposes a TcpClient and disconnects through a
 * callback, while the nested TcpSession writes byte slices and closes.
 */
package pub.fury.network.tcp.define;

import app.bytes.ByteSlice;

import im.client.DisconnectHandler;
import im.client.SendResultHandler;

public interface TcpConnection {

    public interface TcpSession {
        boolean checkCode(int code);

        void close();

        int write(ByteSlice data, boolean flag, SendResultHandler sendResultHandler);
    }

    boolean handleCode(int code);

    TcpClient getState();

    void disconnect(DisconnectHandler disconnectHandler);
}
