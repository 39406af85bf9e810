package cn.jalvatra.android.features.kingkong.me

/**
 * Whether a profile item (voice slogan, ...) may be recorded: first recording while the audit
 * state is -1 ([AuditStatus.AuditStatusChecks.isPending]), recording again after a rejection (-2).
 */
object AuthStates {
    @JvmStatic
    fun canRecord(info: AuditStatus): Boolean = AuditStatus.AuditStatusChecks.isPending(info)

    @JvmStatic
    fun canReRecord(info: AuditStatus): Boolean = AuditStatus.AuditStatusChecks.isRejected(info)
}
