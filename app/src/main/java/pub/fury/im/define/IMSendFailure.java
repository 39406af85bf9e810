package pub.fury.im.define;

import app.net.Envelope;

import pub.fury.meta.Failure;

/**
 * Sending a request over the IM socket threw; the message names the request and the cause.
 */
public final class IMSendFailure extends Failure {
    public final Envelope request;
    public final Exception cause;

    public IMSendFailure(Envelope request, Exception cause) {
        super("IM send request " + request.requestId + " failed: " + cause.getMessage());
        this.request = request;
        this.cause = cause;
    }
}
