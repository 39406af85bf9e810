package app.pay.vip

import app.boot.AppHost
import app.boot.ItemInfo

/** The host the app booted on ([AppHost.activeHost]); read after boot, when it is set. */
val AppHost.hostInfo: ItemInfo
    get() = activeHost!!
