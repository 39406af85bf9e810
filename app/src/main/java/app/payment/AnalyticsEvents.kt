package app.payment

import analytics.Analytics

/**
 * [Analytics.sendEvent] for the app's Java event builders (e.g. [GiftSendEvent],
 * [AppsFlyerRevenueEvent]), which fill the event's map with its fields.
 */
@Suppress("UNCHECKED_CAST")
fun Analytics.sendEvent(eventName: String, body: Function1<*, *>) {
    val builder = body as Function1<MutableMap<String, Any?>, Any?>
    sendEvent(eventName) { map -> builder(map) }
}

/** The purchase-flow name of [sendEvent]: sends [eventName] with the fields [body] fills in. */
fun Analytics.logEvent(eventName: String, body: Function1<*, *>) = sendEvent(eventName, body)
