package attribution

/**
 * What to do when app attribution comes in late: MainActivity sets [fallback] to load the app and
 * user config again; app.attribution.startHuaweiAttribution calls it with a token that arrived after
 * its deadline.
 */
object AppIdProvider {
    var fallback: (suspend (String) -> Unit)? = null
}
