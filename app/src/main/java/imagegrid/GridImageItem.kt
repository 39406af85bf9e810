package imagegrid

/**
 * One picture of a feed row's image grid, as the feed model builds it: the full picture and its
 * thumbnail. [defaults] is the default-argument mask of the compiled call (the fields it leaves at
 * their defaults are not kept here).
 */
data class GridImageItem(
    val url: String?,
    val thumbnailUrl: String?,
    val defaults: Int = 0,
) {
    /** The picture as [cn.jalvatra.android.widget.grid.ImageGrid] shows it. */
    fun toGridImage(): GridImage = GridImage(url, thumbnailUrl)
}
