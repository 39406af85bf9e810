package app.profile.ui

import cn.jalvatra.android.features.kingkong.me.AuthItemInfo

/** Under review: status 0 ([AuthItemInfo.isPending]). */
fun AuthItemInfo.isReviewing(): Boolean = isPending()
