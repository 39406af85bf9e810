/*
 * Lets a record expose an integer audit status and classifies it with static checks: -1 counts as
 * pending, -2 as rejected, and every other value as neither; the outer static helpers delegate to
 * the nested checks.
 */
package cn.jalvatra.android.features.kingkong.me;

public interface AuditStatus {
    int getStatus();

    /** Same as {@link AuditStatusChecks#isPending}. */
    static boolean isAuditing(AuditStatus info) {
        return AuditStatusChecks.isPending(info);
    }

    /** Same as {@link AuditStatusChecks#isRejected}. */
    static boolean isAuditRejected(AuditStatus info) {
        return AuditStatusChecks.isRejected(info);
    }

    final class AuditStatusChecks {

        public static boolean isPending(AuditStatus info) {
            return info.getStatus() == -1;
        }

        public static boolean isRejected(AuditStatus info) {
            return info.getStatus() == -2;
        }
    }
}
