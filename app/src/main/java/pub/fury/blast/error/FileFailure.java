package pub.fury.blast.error;

import pub.fury.meta.Failure;

/**
 * A file (a picked or captured image) could not be read or written; it keeps the file's address.
 */
public final class FileFailure extends Failure {
    public final String uri;

    public FileFailure(String uri, String message) {
        super(message);
        this.uri = uri;
    }
}
