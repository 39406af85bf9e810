/*
 * Suspends until one gift show or hide step on the page's gift views is done, then waits whatever
 * extra time that step asks for. Hiding fades the container out, stops the animation and asks for
 * a 1000 ms wait. Showing fades the container in, then either loads a static image with Glide or
 * plays an SVGA once. A repeat reuses the loaded animation, while a new gift loads its URL.
 * onFinished tops the play time up to at least one second, and cancellation fades the container
 * out and stops the animation.
 */
package chat.session

import android.widget.FrameLayout
import app.permission.SvgaHelper
import app.ui4.ViewAnimationsKt.fadeInDefault
import app.ui4.ViewAnimationsKt.fadeOutDefault
import cn.jalvatra.android.R
import cn.jalvatra.android.config.GiftSpec
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import java.lang.System.currentTimeMillis
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.isActive

class GiftShowCoroutine(private val page: ChatSessionPage) {
    //返回 数字是要停所需等待的时间
    suspend operator fun invoke(show: Boolean, gift: GiftSpec?, hitted: Boolean) {
        // The value the continuation resumes with is the number of milliseconds to delay before
        // this call returns.
        val result = suspendCancellableCoroutine { cont: CancellableContinuation<Long?> ->
            // when cont cancels: like call quit in DoubleHit coroutine
            cont.invokeOnCancellation {
                fadeOutDefault(page.view?.findViewById<FrameLayout>(R.id.giftContainer))
                page.view?.findViewById<SVGAImageView>(R.id.gift)?.stopAnimation()
            }

            // Set only when loadUrl's first callback fires; a hitted replay never sets it, so
            // onFinished then sees a large elapsed time and resumes with 0.
            var startTime = 0L
            if (show == false) {
                fadeOutDefault(page.view?.findViewById<FrameLayout>(R.id.giftContainer))
                page.view?.findViewById<SVGAImageView>(R.id.gift)?.stopAnimation()
                if (cont.isActive)
                    cont.resume(1000)
                return@suspendCancellableCoroutine
            }
            fadeInDefault(page.view?.findViewById<FrameLayout>(R.id.giftContainer))

            val url = gift?.svgaUrl
            val glide = gift?.imageUrl

            page.view?.findViewById<SVGAImageView>(R.id.gift)?.let {
                if (url.isNullOrEmpty()) {
                    Glide.with(it).load(glide).into(it)
                    if (page.isActive) {
                        cont.resume(1000L)
                    }
                } else {

                    // Plays the animation a single time before onFinished.
                    it.loops = 1
                    if (hitted) {
                        it.startAnimation()
                    } else {
                        SvgaHelper.loadUrl(
                            it, url,
                            {
                                startTime = currentTimeMillis()
                            },
                            {
                                cont.resume(100)
                            }, 0)
                    }
                    it.callback = object : SVGACallback {
                        override fun onPause() {

                        }

                        override fun onStep() {

                        }

                        override fun onRepeat() {

                        }

                        override fun onFinished() {
                            val endTime = currentTimeMillis()
                            val elapsedTime = endTime - startTime
                            if (page.isActive) {
                                // Example: an animation that finishes 400 ms after startTime
                                // resumes with 600, so the whole step lasts about one second.
                                if (elapsedTime < 1000)
                                    cont.resume(1000 - elapsedTime)
                                else
                                    cont.resume(0L)
                            }
                        }
                    }
                }
            }
            // Without the gift view no callback could resume the continuation, so it resumes with
            // 0 here.
            if (page.view?.findViewById<SVGAImageView>(R.id.gift) == null && cont.isActive) cont.resume(0L)
        }
        result?.let {
            if (it > 0)
                delay(it)
        }
    }
}
