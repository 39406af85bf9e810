/*
 * Builds a blurred mask for the chat session page. It draws the imageLayout container into a
 * bitmap, then loads that bitmap through Glide with CenterInside and BlurTransformation into
 * maskImageView. If the container is already laid out and has no pending layout request, the
 * capture happens now. Otherwise it waits for the next layout change, captures once and removes
 * its listener. In both paths, a maskImageView that already has a drawable is left alone, so
 * repeated calls do not redraw it. Nothing happens when the page has no view or no imageLayout.
 */
package chat.session


import jp.wasabeef.glide.transformations.BlurTransformation
import cn.jalvatra.android.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import kotlin.coroutines.Continuation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import app.permission.AppUiUtils.getFragmentSimpleName

internal class MaskBlurCoroutine(private val page: ChatSessionPage) {
    operator fun invoke(value: Any?, completion: Continuation<*>?): Any {
        val imageLayout = page.view?.findViewById<LinearLayout>(R.id.imageLayout)
        if (imageLayout != null) {
            // Capturing before layout would give a zero width or height, which Bitmap.createBitmap
            // rejects, so both conditions must hold before drawing immediately.
            if (ViewCompat.isLaidOut(imageLayout) && !imageLayout.isLayoutRequested) {
                val imageView = page.view?.findViewById<ImageView>(R.id.maskImageView)
                val drawable = if (imageView != null) imageView.drawable else null
                if (drawable == null) {
                    // The bitmap matches the container's pixel size. For example, a 1080 by 600
                    // layout at 4 bytes per ARGB_8888 pixel takes 2,592,000 bytes.
                    val bitmap = Bitmap.createBitmap(
                        imageLayout.width,
                        imageLayout.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val tag = getFragmentSimpleName(page)
                    if (com.google.gson.internal.g_2.b) {
                        Log.d(
                            tag,
                            "bitmap size ->${if (bitmap != null) bitmap.allocationByteCount else null}"
                        )
                    }
                    val canvas = Canvas(bitmap)
                    // draw renders the container and its children into the bitmap, so the mask
                    // shows whatever the layout displays at this moment.
                    imageLayout.draw(canvas)
                    page.view?.findViewById<ImageView>(R.id.maskImageView)?.let { imageView2 ->
                        Glide.with(page).load(bitmap)
                            .transform(CenterInside(), BlurTransformation())
                            .into(imageView2)
                    }
                }
            } else {
                imageLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing the listener first limits the capture to a single layout pass,
                        // so later layout changes do not rebuild the mask.
                        view.removeOnLayoutChangeListener(this)
                        val drawable2 = page.view?.findViewById<ImageView>(R.id.maskImageView)?.drawable
                        if (drawable2 == null) {
                            // Uses the view given to the callback, which is imageLayout, sized by
                            // the layout pass that just finished.
                            val bitmap2 = Bitmap.createBitmap(
                                view.width,
                                view.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val tag = getFragmentSimpleName(page)
                            if (com.google.gson.internal.g_2.b) {
                                Log.d(
                                    tag,
                                    "bitmap size ->${if (bitmap2 != null) bitmap2.allocationByteCount else null}"
                                )
                            }
                            view.draw(Canvas(bitmap2))
                            val imageView = page.view?.findViewById<ImageView>(R.id.maskImageView)
                            if (imageView != null) {
                                Glide.with(page)
                                    .load(bitmap2)
                                    .transform(CenterInside(), BlurTransformation())
                                    .into(imageView)
                            }
                        }
                    }
                })
            }
        }
        return Unit
    }
}
