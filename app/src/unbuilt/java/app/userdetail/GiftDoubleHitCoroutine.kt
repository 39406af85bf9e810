/*
 * Shows or hides the user page's gift animation overlay and suspends the caller until a branch
 * resumes with a wait in milliseconds, which the caller then sleeps through. Hiding fades the root
 * out and waits 1000 ms; showing fades it in and plays the gift's animation URL once, or loads its
 * image with Glide when there is no URL.
 */
package app.userdetail

import android.widget.FrameLayout
import app.permission.SvgaHelper
import app.ui4.fadeInDefault
import app.ui4.fadeOutDefault
import cn.jalvatra.android.R
import cn.jalvatra.android.config.GiftSpec
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun giftDoubleHit(
    userPage: UserPage,
    show: Boolean,
    gift : GiftSpec?,
    cached: Boolean
) {
    // On cancellation the same two steps as the hide branch run.
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            userPage.view?.findViewById<FrameLayout>(R.id.gift_anim_root)
                ?.fadeOutDefault()
            userPage.view?.findViewById<SVGAImageView>(R.id.gift_anim_iv)
                ?.d()
        }
        // Set only by an uncached load's first callback; left at 0, c() sees a huge elapsed time
        // and resumes with 0.
        var cacheUsedTime = 0L

        if (!show) {
            userPage.view?.findViewById<FrameLayout>(R.id.gift_anim_root)
                ?.fadeOutDefault()
            userPage.view?.findViewById<SVGAImageView>(R.id.gift_anim_iv)
                ?.d()

            if (continuation.isActive) continuation.resume(1000L)
        } else {
            userPage.view?.findViewById<FrameLayout>(R.id.gift_anim_root)
                ?.fadeInDefault()

            val animUrl = gift?.animUrl
            val giftImage = gift?.imageUrl

            userPage.view?.findViewById<SVGAImageView>(R.id.gift_anim_iv)
                ?.let { giftAnimView ->
                    if (!animUrl.isNullOrEmpty()) {
                        giftAnimView.loops = 1
                        if (cached) {
                            // The cached path makes no load call, so cacheUsedTime stays 0.
                            giftAnimView.e()
                        } else {
                            SvgaHelper.loadUrl(
                                giftAnimView,
                                animUrl,
                                {
                                    cacheUsedTime = System.currentTimeMillis()
                                },
                                {
                                    continuation.resume(100L)
                                }
                            )
                        }
                        giftAnimView.setCallback(object : ta.b_2 {
                            override fun b() {
                            }

                            // Keeps the animation visible for at least one second after loading
                            override fun c() {
                                val time = System.currentTimeMillis() - cacheUsedTime
                                if (continuation.isActive) {
                                    // Example: with cacheUsedTime set 300 ms earlier, time is 300
                                    // and the caller waits 700 more; at 1200 ms it waits 0.
                                    if (time < 1000L) {
                                        continuation.resume(1000L - time)
                                    } else {
                                        continuation.resume(0L)
                                    }
                                }
                            }

                            override fun d() {
                            }

                            override fun e() {
                            }
                        })
                    } else {
                        Glide.with(giftAnimView)
                            .load(giftImage)
                            .into(giftAnimView)
                        // The image path resumes right away with a fixed 1000 ms wait.
                        if (continuation.isActive) continuation.resume(1000L)
                    }
                }
            // With no page view or animation view nothing above resumes, so this resumes with 0;
            // after any earlier resume isActive is false and this is skipped.
            if (userPage.view?.findViewById<SVGAImageView>(R.id.gift_anim_iv) == null &&
                continuation.isActive
            ) continuation.resume(0L)
        }
    }?.let {
        // A zero wait skips the delay.
        if (it > 0L) {
            delay(it)
        }
    }
}
