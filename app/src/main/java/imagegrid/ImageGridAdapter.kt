package imagegrid

import android.widget.ImageView
import cn.jalvatra.android.widget.grid.ImageGrid
import com.bumptech.glide.Glide

/**
 * Feeds an [ImageGrid]: the pictures it shows ([data]), how one picture is put into its cell
 * ([onBindImage]) and what a tap on a cell does ([onItemImageClick]).
 */
abstract class ImageGridAdapter(val data: List<GridImage>) {

    /** Loads the thumbnail (or, without one, the picture) into the cell; an empty cell is cleared. */
    open fun onBindImage(imageView: ImageView, image: GridImage?) {
        val glide = Glide.with(imageView)
        if (image == null) {
            glide.clear(imageView)
            imageView.setImageDrawable(null)
            return
        }
        glide.load(image.thumbnailUrl ?: image.url).centerCrop().into(imageView)
    }

    /** Called with the index of the tapped cell; the index follows [data]. */
    abstract fun onItemImageClick(imageGrid: ImageGrid, index: Int)
}
