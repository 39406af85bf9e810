package led

/**
 * One queued LED broadcast (the home marquee): header image and its route, the text with its
 * keyword spans, and how many seconds it stays on screen.
 */
data class LedBroadcastItem(
    val headerImg: String,
    val headerImgRouter: String,
    val content: String,
    val keywordList: List<LedKeywordItem>,
    var lockTime: Int,
)
