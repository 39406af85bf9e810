package app.grid

/**
 * One picture of a feed entry's image grid, as the discover feed model builds it: the full picture
 * and its thumbnail. [defaults] is the default-argument mask of the compiled call (the fields it
 * leaves at their defaults are not kept here).
 */
data class GridImage(
    val url: String?,
    val thumbnailUrl: String?,
    val defaults: Int = 0,
) {
    /** The picture as [cn.jalvatra.android.widget.grid.ImageGrid] shows it. */
    fun toGridImage(): imagegrid.GridImage = imagegrid.GridImage(url, thumbnailUrl)
}
