package app.local

import cn.jalvatra.android.widget.broadcast.ListView
import notice.PriceSettingPage

/**
 * LockScreenTextUpdater is a raw Java Function1 (written against the list's notices as plain
 * objects); the list hands its block each countdown notice, which it reads as a BroadcastNotice.
 */
@Suppress("UNCHECKED_CAST")
internal fun ListView.setNoticeBlock(block: LockScreenTextUpdater) =
    setNoticeBlock(block as (PriceSettingPage) -> Unit)
