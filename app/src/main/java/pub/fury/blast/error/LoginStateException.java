package pub.fury.blast.error;

/**
 * Thrown when a call needs the session id and there is none (the user is not signed in); turned
 * into LoginStateFailure with [state] as its message.
 */
public final class LoginStateException extends Exception {
    public final String state;

    public LoginStateException(String state) {
        super(state);
        this.state = state;
    }

    public LoginStateException() {
        this("not logged in");
    }

    public final String getState() {
        return this.state;
    }
}
