package app.net;

/**
 * What the server answered a one-off sync (ImUserService.syncOnce): its status code and message.
 */
public final class NetResult {
    public final long code;
    public final String message;

    public NetResult(long code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "NetResult(code=" + this.code + ", message='" + this.message + "')";
    }
}
