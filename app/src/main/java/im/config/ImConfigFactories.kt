package im.config

import android.app.Notification
import android.content.Context

private typealias NotifyConfig = ImNotifyConfig
private typealias MiscConfig = ImMiscConfig

/**
 * The named form the app's start builds the notice config with: [fgServiceId] is the id the IM
 * foreground service's notification is shown under, [showFgNotice] builds that notification and
 * [showCallNotice] shows or updates the call notice.
 */
fun ImNotifyConfig(
    fgServiceId: Int,
    showFgNotice: (Context) -> Any?,
    showCallNotice: (Context, Boolean) -> Any?
): ImNotifyConfig = NotifyConfig(
    fgServiceId,
    // The builders are the app's Java function classes, which return Object: what they return is
    // the notification, and Unit.
    @Suppress("UNCHECKED_CAST") (showFgNotice as (Context) -> Notification),
    @Suppress("UNCHECKED_CAST") (showCallNotice as (Context, Boolean) -> Unit)
)

/**
 * The named form of [ImMiscConfig]: [flag] gives the device info sent when the IM client signs in,
 * [enableFgService] whether the IM foreground service runs, [run] the user side the IM client asks.
 */
// Generic in the provider's type only so that it doesn't clash with the Java constructor.
fun <P : () -> String> ImMiscConfig(
    flag: P,
    enableFgService: Boolean,
    run: ImUserService
): ImMiscConfig = MiscConfig(flag, enableFgService, run)
