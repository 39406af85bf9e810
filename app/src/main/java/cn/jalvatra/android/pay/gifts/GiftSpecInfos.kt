package cn.jalvatra.android.pay.gifts

import cn.jalvatra.android.config.GiftSpec

/** A gift of the panel: its spec, how many the user holds in the package (0: bought with coins), and whether it is selected. */
internal fun GiftSpecInfo(numberAtPackage: Int, giftSpec: GiftSpec, selected: Boolean) =
    app.gift.panel.GiftSpecInfo(numberAtPackage, giftSpec, selected)
