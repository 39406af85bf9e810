/*
 * Carries the request id and integer packet type shared by Request2 and Response2.
 */
package app.net;

public class Envelope {
    public final long requestId;
    public final int type;

    public Envelope(long requestId, int type) {
        this.requestId = requestId;
        this.type = type;
    }
}
