/*
 * Feeds a ViewPager with one zoomable PhotoView per entry of data, and Glide loads the full
 * picture with the thumbnails entry at the same index as its preview request. The view that
 * instantiateItem adds to the container is also the object it returns, so isViewFromObject
 * compares the two directly and destroyItem removes that same view. A tap runs the optional
 * suspend callback in a new main-thread scope.
 */
package app.media

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.bumptech.glide.load.resource.bitmap.CenterInside
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GalleryAdapter(
    val data: ArrayList<String>,
    val thumbnails: ArrayList<String>,
    val onItemTapped: (suspend (View) -> Unit)?
) :
    PagerAdapter() {

    /** The full pictures ([data]) under the name the page-change listener reads them by. */
    @JvmField
    val images: ArrayList<String> = data

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        return PhotoView(container.context).apply {
            minimumScale = 0.5f
            maximumScale = 2.0f
            isZoomable = true
            // The URL decides whether anything loads: an out-of-range position leaves tag null,
            // and the Glide block below is then skipped.
            tag = data.getOrNull(position)
            setOnClickListener {
                // Clicks stay off for 500 ms from the tap, whether or not the callback has
                // finished, so quick repeat taps are dropped.
                isClickable = false
                MainScope().launch {
                    onItemTapped?.invoke(this@apply)
                }
                postDelayed({ isClickable = true }, 500)
            }

            // 加载大图，传入缩略图
            tag?.let {
                val placeholder =
                    thumbnails.getOrNull(position)
                val thumbnailRequest =
                    Glide.with(Utils.getApp().applicationContext).load(placeholder)

                val operation = Glide.with(Utils.getApp().applicationContext)
                val builder = operation.asDrawable()

                builder.load(it)
                    .thumbnail(thumbnailRequest)
                    .transform(CenterInside())
                    .into(this)
            }

            // 将视图添加到容器中
            container.addView(this, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { container.removeView(it) }
    }
}
