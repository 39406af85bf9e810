package imagegrid

/**
 * One picture of an [cn.jalvatra.android.widget.grid.ImageGrid]: the full picture and, where the
 * server has one, its thumbnail (shown in the grid).
 */
data class GridImage(
    val url: String?,
    val thumbnailUrl: String? = null
)
