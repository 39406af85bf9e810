package view

/**
 * The API hosts the app boots with ("host[:port]", no scheme: BlastInitTask puts "https://" in
 * front). The list comes from the setting "jalvatra.bootHosts" (comma-separated), so a run can point
 * the app at a local server stand-in; without the setting the list is empty.
 */
object RegisterPage {
    @JvmField
    val bootHosts: Array<String> = (System.getProperty("jalvatra.bootHosts") ?: "")
        .split(',')
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .toTypedArray()
}
