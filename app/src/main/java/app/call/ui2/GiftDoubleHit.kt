/*
 * Shows a gift in the host's images view and suspends until it has been on screen long enough. A
 * cancellable suspension resumes with a number of milliseconds to keep waiting. That is 1000 when
 * the gift is not cached or only a fallback image is drawn, 100 after a load error, and 0 when the
 * view is missing. For an SVGA animation it is whatever remains of one second counted from when
 * the entity loaded. The caller delays only when the value is positive, and cancellation fades the
 * view out.
 */
package app.call.ui2

import cn.jalvatra.android.R
import app.permission.loadUrl
import app.ui4.fadeInDefault
import app.ui4.fadeOutDefault
import cn.jalvatra.android.config.GiftSpec
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import com.opensource.svgaplayer.SVGACallback

class GiftDoubleHit(private val host: TTCallUI) {
    suspend fun run(cached: Boolean, spec: GiftSpec?, replay: Boolean) {
        // Resumes with how long to keep waiting once the gift has been shown
        suspendCancellableCoroutine<Long> { cont ->
            var t0 = 0L
            cont.invokeOnCancellation {
                host.findViewById<SVGAImageView>(R.id.images)?.fadeOutDefault()
                host.findViewById<SVGAImageView>(R.id.images)?.d()
            }
            if (!cached) {
                host.findViewById<SVGAImageView>(R.id.images)?.fadeOutDefault()
                host.findViewById<SVGAImageView>(R.id.images)?.d()
                if (cont.isActive) cont.resume(1000L)
            } else {
                host.findViewById<SVGAImageView>(R.id.images)?.fadeInDefault()
                val localUrl = spec?.svgaUrl()
                val localFallback = spec?.imageUrl()
                val view = host.findViewById<SVGAImageView>(R.id.images)
                if (view != null) {
                    if (!localUrl.isNullOrEmpty()) {
                        view.setLoops(1)
                        if (replay) {
                            view.e()
                        } else {
                            view.loadUrl(
                                url = localUrl,
                                onVideoEntityLoaded = { t0 = System.currentTimeMillis() },
                                onError = {
                                    cont.resume(100L)
                                },
                            )
                        }
                        view.setCallback(
                            object : SVGACallback {
                                // Animation finished: keep the gift visible for at least one second
                                override fun onFinished() {
                                    // Example: the entity loads and the animation finishes 400 ms
                                    // later, so resume with 600 and the caller waits that long. If
                                    // it finishes after 1500 ms, resume with 0.
                                    val elapsed = System.currentTimeMillis() - t0
                                    // The isActive check keeps a finish callback from resuming a
                                    // continuation that was already cancelled or resumed.
                                    if (cont.isActive) {
                                        if (elapsed < 1000L) {
                                            cont.resume(1000L - elapsed)
                                        } else {
                                            cont.resume(0L)
                                        }
                                    }
                                }

                                override fun onPause() {}
                                override fun onRepeat() {}
                                override fun onStep() {}
                            },
                        )
                    } else {
                        Glide.with(view).load(localFallback).into(view)
                        if (cont.isActive) cont.resume(1000L)
                    }
                }
                // With no view, none of the branches above resume, so resuming with 0 here keeps
                // the suspension from hanging.
                if (view == null && cont.isActive) cont.resume(0L)
            }
        }?.takeIf { it > 0L }?.let {
            delay(it)
        }
    }
}
