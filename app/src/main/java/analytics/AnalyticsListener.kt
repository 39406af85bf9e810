package analytics

/**
 * Hears the analytics lifecycle: onInitialized when AnalyticsInitTask has set Analytics up,
 * onInit when the host activity has finished its start-up, onEvent for each event sent.
 */
interface AnalyticsListener {
    fun onInitialized()

    fun onInit()

    fun onEvent()
}
