/*
 * Runs the waiting screen of a video match (type 3). onViewCreated sets up the insets, toolbar,
 * background, the two-image loop strip, the texts and danmu options. It then registers
 * onMatchUpToLimit as AutoMatchCfg.onStopCallback and starts the match unless matchUpToLimit is
 * set. onStart starts the strip, the danmu and the dots loop and configures the stop button, and
 * onStop undoes these. Leaving the page always goes through onPop, and onMatchUpToLimit shares the
 * matchUpToLimit flag with onViewCreated.
 */
package app.match.video

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.dialog.ConfirmDialog
import app.login.LoginManager
import app.match.AutoMatchCfg
import app.route.AppUIConfig
import app.ui.base.BaseWindowFragment
import app.ui4.applyPaddingListener
import app.util.ScreenUtils
import app.view.setOnSingleClickListener
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.ScrollLoopView
import cn.jalvatra.android.widget.danmu.DanmuLayout
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.task.CoroutineScopes

class VideoMatchPage : BaseWindowFragment() {
    companion object {
        /** The page's class-init constant, which the merged toolbar listener (app.input.MultiActionListener, kind 3) reads first. */
        const val DEFAULT_VALUE = 0
    }

    override val layoutId: Int
        get() = R.layout.fragment_match_video

    /**
     * Holds the dots loop started in onStart. onStop cancels it and sets it to null, so each
     * onStart runs exactly one fresh loop.
     */
    private var loadingJob: Job? = null
    /**
     * Stays true from the limit callback until the user picks retry. While it is true,
     * onViewCreated skips startMatch, so a rebuilt view does not start a second match behind the
     * pending dialog.
     */
    private var matchUpToLimit = false  // Set once the match limit was reached

    /** Closes the page with [result] handed to whoever opened it (null: closed without one), skipping onPop's dialog. */
    fun dismiss(result: Any?) {
        publishResult(result)
    }


    override fun onPop() {
        // For female users the confirmation runs in a coroutine, so onPop returns at once and the
        // page stays open until the user answers.
        if (LoginManager.isFemale()) {
            CoroutineScopes.launchTask(this) {
                val sure = ConfirmDialog.showAndAwait(
                    title = getString(R.string.title_match_action),
                    message = getString(R.string.msg_match_in_set),
                    cancelable = true,
                    showNegativeButton = true,
                    cancelOnTouchOutside = false,
                    positiveText = getString(R.string.btn_match_finish),
                    negativeText = getString(R.string.btn_continue_match)
                )
                // Only an explicit true finishes. Any other result, including null from a cancel,
                // takes the continue branch.
                if (sure == true) {
                    // 用户确认结束 → 标记停止，不再回调
                    AutoMatchCfg.stopRequested.set(true)
                    AutoMatchCfg.onStopCallback = null
                } else {
                    AutoMatchCfg.stopRequested.set(false)
                    return@launchTask
                }
                // Only a finish pops the page, and only after the dialog returns.
                super@VideoMatchPage.onPop()
            }
        } else {
            // Other users get no dialog: the match stops and the page goes back at once. Their
            // stop button is gone, so only toolbar navigation leads here.
            AutoMatchCfg.stopMatch()
            onBackPress(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counts each creation of the page. firstRun stays true while the count is at most
        // openLimit; with openLimit 2, the first two openings set it true and the third sets it
        // false.
        val openCount = AppUIConfig.openCount
        openCount.incrementAndGet()
        AppUIConfig.firstRun.set(AppUIConfig.openLimit.get() >= openCount.get())
    }

    override fun onStart() {
        super.onStart()
        launch {
            val scroll = view?.findViewById<ScrollLoopView?>(R.id.logo_scroll)
            scroll?.let {
                // startScroll is wrapped in withContext(Dispatchers.Main), so it runs on the main
                // thread whichever dispatcher launch uses.
                withContext(Dispatchers.Main) {
                    it.startScroll()
                }
            }
        }
        CoroutineScopes.launchTask(this) {
            loadDanmu()
        }
        // count cycles 1, 2, 3, 0, so the text gains one to three dots and then none, with the
        // first change after 800 ms. The view is looked up again on every tick and skipped when
        // null.
        loadingJob = launch {
            var count = 0
            while (isActive) {
                delay(800)  // Update every 800ms
                count = (count + 1) % 4
                val dots = buildString {
                    append(getString(R.string.text_in_queue_searching))
                    repeat(count) { append(".") }
                }
                view?.findViewById<TextView?>(R.id.searching)?.text = dots
            }
        }
        // Finishing is only possible while a video match (type 3) is running and no stop was requested
        val canFinish = !AutoMatchCfg.stopRequested.get() && AutoMatchCfg.matchType == 3
        val buttonStop = requireView().findViewById<MaterialButton>(R.id.button_stop)
        // Only female users see the button. When canFinish is false, the button is disabled and
        // shows the stop text instead of the finish text.
        buttonStop.visibility = if (!LoginManager.isFemale()) View.GONE else View.VISIBLE
        buttonStop.isEnabled = canFinish
        buttonStop.text = if (canFinish) {
            getString(R.string.btn_match_finish)
        } else {
            getString(R.string.btn_stop_match)
        }
        // A click takes the same path as toolbar navigation, including the female confirmation
        // dialog.
        buttonStop.setOnSingleClickListener {
            onPop()
        }
    }


    override fun onStop() {
        // Each step looks the danmu view up again and null-checks it. Queued items are cleared and
        // canStart is set false before the thread stops, then the view is hidden.
        requireView().findViewById<DanmuLayout?>(R.id.danmu)?.let { it.danmuQueue.items.clear() }
        requireView().findViewById<DanmuLayout?>(R.id.danmu)?.let { danmu ->
            danmu.log("->> stopScroll")
            danmu.canStart = false
            danmu.stopThread()
        }
        requireView().findViewById<DanmuLayout?>(R.id.danmu)?.let {
            it.visibility = View.INVISIBLE
        }
        requireView().findViewById<ScrollLoopView?>(R.id.logo_scroll)?.let { scrollView ->
            scrollView.clearAnimation()
            // The scroll job started by startScroll is cancelled and set to null, so the next
            // onStart begins from a clean state.
            scrollView.scrollJob?.cancel()
            scrollView.scrollJob = null
        }
        loadingJob?.cancel()
        loadingJob = null
        // The page's own cleanup runs before super.onStop.
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top inset is ignored while the other padding is kept, and the insets are returned
        // unchanged so child views still receive them.
        requireView().findViewById<ConstraintLayout>(R.id.videoMatchRootView).applyPaddingListener { v, insets, _ ->
            // 保持原有的 left/right/bottom padding，只清零 top
            v.setPadding(
                v.paddingLeft,
                0,  // top 不预留
                v.paddingRight,
                v.paddingBottom
            )
            insets  // 保留 insets 供子 view 使用
        }

        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { onPop() }
        // Menu clicks are consumed by returning true, with no further action.
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setOnMenuItemClickListener { true }

        // Load background
        Glide.with(this)
            .load(R.drawable.image_video_bg)
            .centerCrop()
            .into(requireView().findViewById(R.id.image_background))

        // Setup ScrollLoopView with loading images
        val img1 = ImageView(requireContext()).apply {
            // Each image is one screen width wide, so every item in the loop strip fills the
            // screen horizontally.
            layoutParams = LinearLayout.LayoutParams(ScreenUtils.getScreenWidthPx(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val img2 = ImageView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(ScreenUtils.getScreenWidthPx(), ViewGroup.LayoutParams.MATCH_PARENT)
        }

        Glide.with(this).load(R.drawable.image_video_match_loading).into(img1)
        Glide.with(this).load(R.drawable.image_video_match_loading).into(img2)

        requireView().findViewById<ScrollLoopView>(R.id.logo_scroll).setViewList(listOf(img1, img2))
        requireView().findViewById<TextView>(R.id.text_online_users).text =
            if (LoginManager.isMale()) { "当前5000+位美女等你来撩" } else { "当前5000+位帅哥等你来撩" }
        requireView().findViewById<TextView>(R.id.searching).text = getString(R.string.text_in_queue_searching)

        val danmuView: DanmuLayout = requireView().findViewById(R.id.danmu)
        danmuView.canRepeat = true
        danmuView.clearHasPlayedDanum = false

        // Register the limit callback before starting the video match (type 3)
        AutoMatchCfg.sceneIdCounter.set(1)
        // The callback is set before startMatch, so a limit reached during this start already
        // reports back to this page.
        AutoMatchCfg.onStopCallback = ::onMatchUpToLimit
        if (!matchUpToLimit) {
            AutoMatchCfg.startMatch(requireActivity(), 3)
        }

    }

    private fun onMatchUpToLimit() {
        matchUpToLimit = true
        // launchWhenResumed holds the dialog until the page is resumed, so a limit reached in the
        // background is shown on return.
        lifecycleScope.launchWhenResumed {
            val tryAgain = ConfirmDialog.showAndAwait(
                message = getString(R.string.msg_match_limit),
                autoDismiss = true,
                showNegativeButton = true,
                cancelOnTouchOutside = false,
                positiveText = getString(R.string.btn_try_again),
                negativeText = getString(R.string.btn_match_cancel)
            )
            // Only true means retry. A null result takes the else branch, which stops the match
            // and goes back.
            if (tryAgain == true) {
                // 还原标记，重新开始匹配
                matchUpToLimit = false
                // stopMatch cleared the limit callback when the limit was reached: the new match
                // registers it again, as onViewCreated does, so its limit comes back to this page.
                AutoMatchCfg.onStopCallback = ::onMatchUpToLimit
                AutoMatchCfg.startMatch(requireActivity(), 3)
            } else {
                AutoMatchCfg.stopMatch()
                onBackPress(null)
            }
        }
    }

}
