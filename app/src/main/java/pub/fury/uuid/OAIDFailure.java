/*
 * A Failure carrying an integer reason that OAIDReasons.isValid must accept. Its message comes
 * from OAIDReasons.messageFor, and equality and hashing depend on the reason alone.
 */
package pub.fury.uuid;

import common.OAIDReasons;

import pub.fury.meta.Failure;



/**
 * 获取OAID失败，原因见 {@link #reason}
 */
public final class OAIDFailure extends Failure {
    public final int reason;

    public OAIDFailure(int reason) {
        // checkReason runs inside the super argument, so an invalid reason throws
        // IllegalArgumentException before the Failure is built.
        super(OAIDReasons.messageFor(checkReason(reason)));
        this.reason = reason;
    }

    private static int checkReason(int reason) {
        if (!OAIDReasons.isValid(reason)) throw new IllegalArgumentException("reason: " + reason);
        return reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OAIDFailure)) return false;
        OAIDFailure that = (OAIDFailure) o;
        return reason == that.reason;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(reason);
    }

    @Override
    public String toString() {
        // Shows the reason through OAIDReasons.describe rather than as a raw integer.
        return "OAIDFailure(" +
               "reason=" + OAIDReasons.describe(reason) +
               ')';
    }
}
