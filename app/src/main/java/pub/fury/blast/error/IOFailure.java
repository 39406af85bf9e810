/*
 * Failure whose message is the reason prefixed with "io error: "; a null reason becomes "null".
 */
package pub.fury.blast.error;

import pub.fury.meta.Failure;

public class IOFailure extends Failure {
    public IOFailure(String reason) {
        super("io error: " + reason);
    }
}
