package app.broadcast

/** A tapped part of a broadcast (a keyword span or the header image): the route it opens. */
data class KeywordModel(@JvmField val keyword: String)
