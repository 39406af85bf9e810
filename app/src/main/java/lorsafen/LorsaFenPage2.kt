/*
 * Runs a full-window matching screen. On creation it counts opens in MatchPageStats. On view
 * creation it loads the background and the user's round avatar, fills the view model's coordinates
 * from a location lookup, and starts a background match through BgMatchHolder with this page's
 * limit handler registered. onStart spins the radar, starts a loop that feeds the radar pane one
 * user at a time from LorsaFenViewModel, loads the danmu and wires the stop button; onPause undoes
 * each of these so the next onStart can restart them. Leaving goes through onPop, which for female
 * users asks whether to stop matching before the page is popped.
 */
package lorsafen

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.dialog.ConfirmDialog
import app.login.LoginManager
import app.match.BgMatchHolder
import app.notice2.MultiCallback
import app.stats.MatchPageStats
import app.ui.base.BaseWindowFragment
import app.ui4.applyPaddingListener
import app.userdetail.ActionClickListener
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.Radar
import cn.jalvatra.android.widget.LorsaFenSquare
import cn.jalvatra.android.widget.danmu.DanmuLayout
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import location.EasyLocation
import scope.task.CoroutineScopes
import scope.task.PageScopes
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Keeps its own view-lookup cache through AndroidExtensionsImpl instead of relying on generated
 * view bindings.
 */
open class LorsaFenPage : BaseWindowFragment(), AndroidExtensionsBase {

    companion object {
        /** Class-init markers other screens read before they touch the page. */
        @JvmField
        val INITIAL_VALUE = 0

        @JvmField
        val DEFAULT_STATE = 0
    }

    override val layoutId = R.layout.p_voice_match_layout

    /** The view lookup under the name the danmu job calls. */
    fun <T : View?> F(owner: AndroidExtensionsBase, id: Int): T? = findViewByIdCached(owner, id)
    override fun getWindowMode(): Int =
        2

    /**
     * Ends the page once the stop button has stopped the background match (DelayedClickListener's
     * ClickResetCoroutine): [error] goes to whoever opened the page as its result, null for a plain
     * stop, as VideoMatchPage.dismiss does; no dialog is asked, the match is already stopped.
     */
    fun setError(error: Any?) {
        publishResult(error)
    }
    val viewModel by viewModels<LorsaFenViewModel>()

    /**
     * Holds the coroutine feeding the radar pane. onStart starts a new one only when this is null,
     * completed or cancelled, and onPause cancels and clears it so the next onStart can start a
     * fresh loop.
     */
    var radarJob: Job? = null

    /**
     * Set once BgMatchHolder reports the limit. onViewCreated then skips startMatch, so a view
     * recreated on the same page instance does not restart a match that already hit the limit.
     */
    var matchedLimitReached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MatchPageStats.run {
            openCount.incrementAndGet()
            // The flag is re-evaluated on every open: with an openThreshold of 3, the first two
            // opens leave it false and the third sets it true.
            thresholdReached.set(openCount.get() >= openThreshold.get())
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViewByIdCached<FrameLayout>(this, R.id.matchRoot)!!.applyPaddingListener { v, insets, config ->
            v.setPadding(v.paddingLeft, 0, v.paddingRight, v.paddingBottom)
            insets
        }

        Glide.with(this)
            .load(cn.jalvatra.android.R.drawable.image_voice_bg)
            .centerCrop()
            .into(findViewByIdCached<ImageView>(this, R.id.background_image)!!)

        // The avatar is null when there is no logged-in user info and is handed to Glide as it is.
        val user = LoginManager.getUserInfo()?.avatar
        Glide.with(this)
            .load(user).transform(CenterCrop(), CircleCrop())
            .into(findViewByIdCached<ImageView>(this, R.id.main_user_icon)!!)

        findViewByIdCached<MaterialToolbar>(this, R.id.top_app_bar)!!.setNavigationOnClickListener(
            ActionClickListener(13, this)
        )
        findViewByIdCached<MaterialToolbar>(this, R.id.top_app_bar)!!.setOnMenuItemClickListener(
            MultiCallback(1, this)
        )

        // region 定位
        EasyLocation.locateTimeout(view.context, "", {
            // A null location result, such as a failed lookup, leaves both coordinates as empty
            // strings rather than null.
            viewModel.run {
                latitude = it?.latitude?.toString() ?: ""
                longitude = it?.longitude?.toString() ?: ""
            }
        }, 60)
        // endregion

        BgMatchHolder.run {
            // The stop callback is registered before startMatch, so a limit reported by this match
            // reaches onMatchUpToLimit.
            sceneIdCounter.set(1)
            onStopCallback = this@LorsaFenPage::onMatchUpToLimit
            if (matchedLimitReached.not()) {
                startMatch(context, 1)
            }
        }
    }

    /** [onMatchUpToLimit] as BgMatchHolder's limit callback, for MatchLimitJob's new match. */
    internal val matchLimitCallback: () -> Unit get() = ::onMatchUpToLimit

    private fun onMatchUpToLimit() {
        matchedLimitReached = true
        // The tip goes through launchWhenResumed rather than being shown straight from the
        // BgMatchHolder callback.
        PageScopes.of(this).launchWhenResumed {
            showMatchLimitTip()
        }
    }

    override fun onStart() {
        super.onStart()
        CoroutineScopes.launch(this) {
            // Fragment.isVisible is checked when the coroutine runs; if the page is hidden by
            // then, neither the radar animation nor the loop is started.
            if (isVisible.not()) {
                Log.v("NEARBY", "page not visible, abort flow")
                return@launch
            }

            val radar = findViewByIdCached<Radar>(this@LorsaFenPage, R.id.radar)
            radar?.run {
                with(AnimationUtils.loadAnimation(requireContext(), R.anim.lib_anim_all_rotate)) {
                    interpolator = LinearInterpolator()
                    startAnimation(this)
                }
            }
            // This guard stops a repeated onStart from starting a second loop while an earlier one
            // is still active.
            radarJob.run {
                if (this == null || this.isCompleted || this.isCancelled) {
                    radarJob = this@LorsaFenPage.launch {
                        // runLoop asks this lambda for each item. It yields null while the page is
                        // hidden; otherwise it calls getListHeaderData, which may wait five
                        // seconds and fetch before it returns.
                        findViewByIdCached<LorsaFenSquare>(this@LorsaFenPage, R.id.radar_pane)?.runLoop {
                            if (isVisible.not()) {
                                Log.v("NEARBY", "page not visible, produce empty data")
                                return@runLoop null
                            }
                            viewModel.getListHeaderData()
                        }
                    }
                }
            }
        }
        CoroutineScopes.launch(this) {
            danmuLoad()
        }

        findViewByIdCached<MaterialButton>(this, R.id.main_user_action)?.let {

            // Computed once per onStart and captured by the click listener. It is true when a stop
            // was already requested or the running match type is not 1, the type this page starts;
            // the button is then disabled and labelled as stopped.
            val alreadyStopped = BgMatchHolder.stopRequested.get() || BgMatchHolder.matchType != 1

            it.isVisible = LoginManager.isFemale()
            it.isEnabled = alreadyStopped.not()
            it.text =
                if (alreadyStopped.not()) getString(R.string.match_text_stop_on) else getString(
                    R.string.match_text_stop_off
                )

            it.setOnClickListener(DelayedClickListener(it) {
                if (alreadyStopped.not()) {
                    CoroutineScopes.launch(this@LorsaFenPage) {
                        val r = ConfirmDialog.showAndAwait(
                            getString(R.string.dialog_text_title_default),
                            getString(R.string.dialog_text_confirm_stop_female),
                            cancelBtnText = getString(R.string.dialog_text_cancel),
                            confirmBtnText = getString(R.string.dialog_text_confirm)
                        )
                        // On confirm, the stop is recorded and the callback dropped, then
                        // super.onPop pops the page without this class's own confirmation dialog.
                        // Any other answer, including a null from a dismissed dialog, clears the
                        // flag and the callback and calls stopMatch.
                        if (r == true) {
                            // 暂停/停止
                            BgMatchHolder.stopRequested.set(true)
                            BgMatchHolder.onStopCallback = null
                            super@LorsaFenPage.onPop()
                        } else {
                            BgMatchHolder.stopRequested.set(false)
                            BgMatchHolder.onStopCallback = null
                            BgMatchHolder.stopMatch()
                        }
                    }
                } else {
                    // This onPop is the override below, so female users still see its confirmation
                    // dialog here.
                    BgMatchHolder.run { stopMatch() }
                    onPop()
                }
            })
        }
    }

    /**
     * Female users are asked first; whatever they answer, the page is popped once the dialog
     * closes. Other users get an immediate stopMatch and a null result, without super.onPop.
     */
    override fun onPop() {
        if (LoginManager.isFemale()) {
            CoroutineScopes.launch(this) {
                // Here the cancel button carries the stop-on label, and the dialog can be
                // cancelled.
                val r = ConfirmDialog.showAndAwait(
                    getString(R.string.dialog_text_title_default),
                    getString(R.string.dialog_text_confirm_stop_female),
                    cancelable = true,
                    showCancelButton = true,
                    showCloseButton = false,
                    cancelBtnText = getString(R.string.match_text_stop_on),
                    confirmBtnText = getString(R.string.dialog_text_confirm)
                )
                // Confirming records the stop and drops the limit callback; any other answer
                // clears the stop flag and calls stopMatch.
                if (r == true) {
                    // 暂停/停止
                    BgMatchHolder.stopRequested.set(true)
                    BgMatchHolder.onStopCallback = null
                } else {
                    BgMatchHolder.stopRequested.set(false)
                    BgMatchHolder.stopMatch()
                }
                super.onPop()
            }
        } else {
            BgMatchHolder.run { stopMatch() }
            publishResult(null)
        }

    }

    /**
     * Stops everything onStart started: the radar animation, the feeding job and the pane's
     * running flag, the queued danmu, the scroll animation, and finally the danmu layout's
     * visibility.
     */
    override fun onPause() {
        super.onPause()

        findViewByIdCached<Radar>(this, R.id.radar)?.run {
            clearAnimation()
        }
        radarJob?.cancel()
        radarJob = null
        findViewByIdCached<LorsaFenSquare>(this, R.id.radar_pane)?.run {
            running.set(false)
        }
        findViewByIdCached<DanmuLayout>(this, R.id.danmu_layout)?.run {
            danmuQueue.items.clear()
        }
        findViewByIdCached<DanmuLayout>(this, R.id.danmu_layout)?.run {
            log("->> stopScroll")
            scrolling = false
            stopScrollAnimation()
        }
        findViewByIdCached<DanmuLayout>(this, R.id.danmu_layout)?.run {
            setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Backs every findViewByIdCached call on this page, including the F lookup used by the danmu
     * job.
     */
    private val androidExtensionsImpl = AndroidExtensionsImpl()

    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T? {
        return androidExtensionsImpl.findViewByIdCached(owner, id)
    }

}
