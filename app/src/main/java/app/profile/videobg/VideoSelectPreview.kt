/*
 * Shows a full-screen, looping preview of a video given by the "uri" or "url" argument, with a
 * rounded cover image loaded by Glide, and reports the user's choice through publishResult.
 * onViewCreated wires the cancel and confirm buttons, sets up the player and starts playback. The
 * player's onPrepared callback sets videoStarted, which the confirm handler reads to decide
 * whether to release the player first. onPause, onResume and onDestroyView pause, resume and
 * release the same player view, and onResume also reapplies the window insets.
 */
package app.profile.videobg

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.image.ImageTransformation
import app.image.RoundedCornersTransform
import app.player.PlayerManager
import app.player.PlayerSettings
import app.player.SurfaceRenderer
import app.ui.base.BaseWindowFragment
import pub.fury.scaffold.widget.videos.EmptyControlVideo
import com.bumptech.glide.Glide
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.mobile.auth.R
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import dev.chrisbanes.insetter.InsetterDsl
import dev.chrisbanes.insetter.applyInsetter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showToast

class VideoSelectPreview: BaseWindowFragment(), AndroidExtensionsBase {
    override val layoutId: Int
        get() = R.layout.fragment_video_previewer

    /**
     * Falls back to an empty string when arguments or the key are missing; onViewCreated treats
     * empty as "no URL".
     */
    private val videoUrl by lazy { arguments?.getString("url") ?: "" }

    private val videoUri by lazy { arguments?.getParcelable<Uri>("uri") }

    /**
     * The comparison with true makes a null arguments bundle count as false, so the confirm button
     * stays hidden.
     */
    private val confirmRequired by lazy { arguments?.getBoolean("confirm") == true }

    /**
     * Written from the player's onPrepared callback and read in the confirm click handler.
     */
    private val videoStarted = AtomicBoolean(false)

    /**
     * Backs findViewByIdCached, which every view lookup in this class goes through.
     */
    private val viewHelper = AndroidExtensionsImpl()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViewByIdCached<ImageView>(this, R.id.btnCancel)?.apply {
            setOnClickListener {
                // Disabling the button and re-enabling it 500 ms later keeps a rapid double tap
                // from publishing twice.
                isClickable = false

                MainScope().launch {
                    publishResult(false)
                }

                postDelayed({
                    isClickable = true
                }, 500L)
            }
        }

        findViewByIdCached<ImageView>(this, R.id.confirm)!!.run {
            // Confirm is shown only when the "confirm" argument is true; cancel is always wired.
            visibility = if (confirmRequired) View.VISIBLE else View.GONE
        }

        findViewByIdCached<ImageView>(this, R.id.confirm)?.apply {
            setOnClickListener {
                isClickable = false

                MainScope().launch {
                    // Release is skipped if playback never reached onPrepared.
                    if (videoStarted.get()) {
                        findViewByIdCached<EmptyControlVideo>(this@VideoSelectPreview, R.id.videoPlayer)?.release()
                    }

                    publishResult(true)
                }

                postDelayed({
                    isClickable = true
                }, 500L)
            }
        }

        val videoUrl = videoUrl
        val needFillSurface = videoUrl.isEmpty()
        val videoUri = videoUri

        // With neither a URL nor a URI, a toast is shown and null is published after 1000 ms;
        // returning here means the player is never set up or started.
        if (needFillSurface && videoUri == null) {
            showToast("参数错误", false)

            contextLauncher.runDelayed(1000L) {
                publishResult(null)
            }

            return
        }

        // These renderer settings are applied before setUp and startPlayLogic below.
        GSYVideoType.setRenderType(0)
        PlayerSettings.rendererClass = SurfaceRenderer::class.java

        // A URI takes priority over a URL when both arguments are given; each branch passes the
        // same source to the player and to the cover image.
        if (videoUri != null) {
            findViewByIdCached<EmptyControlVideo>(this, R.id.videoPlayer)!!.setUp(
                videoUri.toString(),
                true,
                ""
            )

            Glide.with(findViewByIdCached<ImageView>(this, R.id.video_preview_cover)!!)
                .load(videoUri)
                .transform(ImageTransformation(), RoundedCornersTransform(20, 1))
                .into(findViewByIdCached<ImageView>(this, R.id.video_preview_cover)!!)

        } else {
            findViewByIdCached<EmptyControlVideo>(this, R.id.videoPlayer)!!.setUp(
                videoUrl,
                true,
                ""
            )

            Glide.with(findViewByIdCached<ImageView>(this, R.id.video_preview_cover)!!)
                .load(videoUrl)
                .transform(ImageTransformation(), RoundedCornersTransform(20, 1))
                .into(findViewByIdCached<ImageView>(this, R.id.video_preview_cover)!!)
        }

        // Touch gestures on the player are turned off, and double tap is disabled below, so the
        // video only plays and loops.
        findViewByIdCached<EmptyControlVideo>(this, R.id.videoPlayer)!!.setIsTouchWiget(false)

        findViewByIdCached<EmptyControlVideo>(this, R.id.videoPlayer)!!.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                // The confirm handler checks this flag before calling release().
                videoStarted.set(true)

                // Turns on autoStart in the shared player settings and notifies any registered
                // play callback with true.
                PlayerManager.settings().let {
                    it.autoStart = true
                    it.playCallback?.onPlay(true)
                }
            }
        })

        findViewByIdCached<EmptyControlVideo>(this, R.id.videoPlayer)!!.isLooping = true
        findViewByIdCached<EmptyControlVideo>(this, R.id.videoPlayer)!!.isDoubleTapEnabled = false
        findViewByIdCached<EmptyControlVideo>(this, R.id.videoPlayer)!!.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()

        findViewByIdCached<EmptyControlVideo>(this, R.id.videoPlayer)!!.onVideoPause()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the status bar inset goes on the video container and the
        // navigation bar inset on the action row each time.
        findViewByIdCached<FrameLayout>(this, R.id.videoContainer)!!.applyInsetter(TopInsetsApplier.instance)

        findViewByIdCached<LinearLayout>(this, R.id.actions)!!.applyInsetter(BottomInsetsApplier.instance)

        findViewByIdCached<EmptyControlVideo>(this, R.id.videoPlayer)!!.onVideoResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The safe call lets this run without a crash when the lookup returns null.
        findViewByIdCached<EmptyControlVideo>(this, R.id.videoPlayer)?.release()
    }

    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T? {
        return viewHelper.findViewByIdCached(owner, id)
    }

    /**
     * Handles status bar insets only; used through the shared instance in onResume.
     */
    class TopInsetsApplier: Function1<InsetterDsl, Unit> {
        override fun invoke(builder: InsetterDsl) {
            builder.apply {
                type(statusBars = true) {
                    padding(bottom = false)
                }
            }
        }

        companion object {
            val instance = TopInsetsApplier()
        }
    }

    /**
     * Pads the bottom edge by the navigation bar inset so the action row clears it.
     */
    class BottomInsetsApplier: Function1<InsetterDsl, Unit> {
        override fun invoke(builder: InsetterDsl) {
            builder.apply {
                type(navigationBars = true) {
                    padding(bottom = true)
                }
            }
        }

        companion object {
            val instance = BottomInsetsApplier()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
