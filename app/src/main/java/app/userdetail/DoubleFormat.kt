package app.userdetail

/**
 * The coordinate as the say-hi / location requests send it: Double.toString form
 * (DoubleFormatter.formatDouble), e.g. 30.5 gives "30.5".
 */
fun Double.formatDouble(): String = DoubleFormatter.formatDouble(this)

/** The same text as formatDouble(), for the callers that read it as a property. */
val Double.formatDouble: String
    get() = DoubleFormatter.formatDouble(this)
