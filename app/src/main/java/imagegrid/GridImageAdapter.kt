package imagegrid

import cn.jalvatra.android.widget.grid.ImageGrid

/**
 * Feeds a feed row's [ImageGrid] with its pictures; a tap on a cell is handed to
 * [notifyPhotoClicked] with the picture's index.
 */
abstract class GridImageAdapter(items: List<GridImageItem>) : ImageGridAdapter(items.map { it.toGridImage() }) {

    override fun onItemImageClick(imageGrid: ImageGrid, index: Int) {
        notifyPhotoClicked(index)
    }

    /** Called with the index of the tapped picture, in the order of the items given. */
    abstract fun notifyPhotoClicked(index: Int)
}
