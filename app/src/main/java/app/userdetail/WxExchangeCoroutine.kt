/*
 * Records a realtime wx_exchange_click analytics event with scene, button type and the other
 * user's id.
 */
package app.userdetail

import analytics.Analytics

private suspend fun wxExchangeClick(userId: Long) {
    Analytics.realtimeEventLazyUID(name = "wx_exchange_click") {
        put("scene", "user_detail")
        put("type", "button")
        put("with_user_id", userId)
    }
}
