/*
 * Builds the decoder (TcpReceiver) and encoder (TcpSender) bound to one TcpClient.
 */
package pub.fury.network.tcp.define;

import app.tcp.TcpReceiver;
import app.tcp.TcpSender;

public interface TcpHandlerFactory {
    TcpReceiver createDecoder(TcpClient client);

    TcpSender createEncoder(TcpClient client);
}
