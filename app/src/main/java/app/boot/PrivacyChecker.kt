package app.boot

import app.storage.MmkvStore

/**
 * Whether the user has accepted the privacy policy: the consent stamp is set and not later than
 * the device clock (the same rule BlastInitTask applies to Flags.canAllowSVC).
 */
object PrivacyChecker {
    fun isConfirmed(): Boolean {
        val stamp = MmkvStore.default.getLong("privacy_confirm_stamp", -1L)
        return stamp > 0L && stamp < System.currentTimeMillis()
    }
}
