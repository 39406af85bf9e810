package app.grid

import cn.jalvatra.android.widget.grid.ImageGrid
import imagegrid.ImageGridAdapter

/**
 * Feeds a discover feed entry's [ImageGrid] with its pictures; a tap on a cell is handed to
 * [onPhotoClicked] with the picture's index.
 */
abstract class GridImageAdapter(items: List<GridImage>) : ImageGridAdapter(items.map { it.toGridImage() }) {

    override fun onItemImageClick(imageGrid: ImageGrid, index: Int) {
        onPhotoClicked(index)
    }

    /** Called with the index of the tapped picture, in the order of the items given. */
    abstract fun onPhotoClicked(index: Int)
}
