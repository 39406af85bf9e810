package app.broadcast

/**
 * A keyword tapped in an LED broadcast: the highlighted text and the route its span names.
 */
class KeywordModel(
    @JvmField val keyword: String,
    @JvmField val router: String,
)
