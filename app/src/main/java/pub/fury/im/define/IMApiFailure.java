package pub.fury.im.define;

import pub.fury.meta.Failure;

/**
 * The IM server answered a request with a code other than success (1); code and message are the
 * server's.
 */
public final class IMApiFailure extends Failure {
    public final int code;

    public IMApiFailure(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
