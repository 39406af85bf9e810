package analytics

/**
 * Hears the analytics lifecycle: onInitialized when AnalyticsInitTask has set Analytics up,
 * onInit when the host activity has finished its start-up, onEvent for each event sent.
 * onEvent gets the event's name and its fields, system fields included.
 */
interface AnalyticsListener {
    fun onInitialized()

    fun onInit()

    fun onEvent(eventName: String, params: Map<String, Any?>)
}
