package led

/**
 * A highlighted span of an LED broadcast: characters [startIndex, endIndex) of the content are
 * shown in color and open router when tapped.
 */
data class LedKeywordItem(
    val color: String,
    val startIndex: Int,
    val endIndex: Int,
    val router: String,
)
