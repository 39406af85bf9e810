/*
 * Runs a quick-match card that lists nearby users' nicknames in a scrolling danmu layout, shows a
 * waiting-people count that changes at random, and starts a background match through
 * BgMatchHolder. The location callback loads users through the view model, and the listHeaderData
 * observer and onResume feed their nicknames to the danmu. A coroutine rewrites the count every
 * 1.5 seconds until the view is destroyed. The `matching` flag blocks a second start until onPause
 * clears it, and updateMatchButton shows that flag on the button. When BgMatchHolder reports its
 * limit, a dialog lets the user retry or stop, and stopping publishes a null result.
 */
package match.quickbutton

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.danmu.DanmuLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.gson.internal.g_2
import com.kanyun.kace.AndroidExtensionsBase
import app.dialog.ConfirmDialog
import app.ui4.ViewAnimationsKt.applyPaddingListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import location.EasyLocation
import logging.tagOf
import app.login.LoginManager
import app.match.BgMatchHolder
import com.kanyun.kace.AndroidExtensionsImpl
import app.navigation.ModalRouter
import app.ui.base.BaseWindowFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

class QuickMatchFragment : BaseWindowFragment(), AndroidExtensionsBase {
    companion object {
        /** The constant the shared observers (LiveDataCallbackObserver) read for this screen. */
        const val PLACEHOLDER_FLAG: Int = 0
    }


    override val layoutId: Int = R.layout.fragment_quick_match_card

    private val viewModel: QuickMatchViewModel by viewModels()
    private val viewFinder = AndroidExtensionsImpl()

    // 匹配状态
    @JvmField val matchRequested = AtomicBoolean(false)
    /**
     * Holds the count loop so it can be cancelled before a new one starts and in onDestroyView.
     */
    private var waitingJob: Job? = null
    /**
     * Zero means not yet seeded: the first loop pass sets it to a value from 2000 to 2999.
     */
    private var waitingPeopleCount: Int = 0
    /**
     * When true the loop subtracts from the count, and when false it adds, inside the 2000 to 5000
     * band.
     */
    private var countingUp: Boolean = false
    /**
     * Set by startMatching and cleared in onPause; it blocks repeat starts and decides the
     * button's text and enabled state.
     */
    private var matching: Boolean = false

    /**
     * 高亮提示文字中数字部分的 span
     */
    class ColoredClickableSpan(
        private val color: Int = Color.parseColor("#F950A9"),
        private val isFakeBold: Boolean = true,
        private val isUnderline: Boolean = false,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // 这里可以添加点击事件的处理
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isFakeBoldText = isFakeBold
            val fontSizeInDp = 24
            // Converts 24 sp to pixels with the system display metrics and rounds half up, so a
            // scaledDensity of 3.0 gives 72.5, which truncates to 72 px.
            val fontSize =
                (fontSizeInDp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
            ds.textSize = fontSize.toFloat()
            ds.isUnderlineText = isUnderline
        }
    }

    /**
     * F and every view lookup in this class go through this delegate to the AndroidExtensionsImpl
     * instance.
     */
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T = viewFinder.findViewByIdCached(owner, id)

    /**
     * ViewAnimationsKt.applyPaddingListener with the block's view, insets and initial padding typed,
     * so the page's block can read and set the view's padding.
     */
    private fun applyPaddingListener(
        view: android.view.ViewGroup,
        block: (View, androidx.core.view.WindowInsetsCompat, app.ui4.RelativePadding) -> androidx.core.view.WindowInsetsCompat,
    ) = app.ui4.ViewAnimationsKt.applyPaddingListener(view, block)

    fun <T : View?> F(owner: AndroidExtensionsBase, id: Int): T = findViewByIdCached(owner, id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 顶部 padding 置为 0
        applyPaddingListener(F<ConstraintLayout>(this, R.id.matchRoot)) { v, insets, _ ->
            v.setPadding(
                v.paddingLeft,
                0,
                v.paddingRight,
                v.paddingBottom
            )

            // Returning the insets unchanged leaves them for child views; only the root's top
            // padding is replaced.
            insets
        }

        F<MaterialToolbar>(this, R.id.section_find_appbar).setNavigationOnClickListener {
            // Leaving through the toolbar stops any match and publishes a null result, the same as
            // clearHistory.
            clearHistory()
        }

        EasyLocation.getLocation(
            view.context,
            "",
            { location ->
                viewModel.latitude = location?.latitude?.toString() ?: ""
                // With no location, both coordinates become empty strings and the user request
                // still runs.
                viewModel.longitude = location?.longitude?.toString() ?: ""
                viewModel.getUserReg()
            },
            60,
        )

        viewModel.listHeaderData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    val locationUserList = it
                    // A null nickname becomes an empty string, so every user still adds one danmu
                    // item.
                    val test2ListNew = locationUserList.map { it.nick ?: "" }
                    F<DanmuLayout>(this, R.id.findAuthDanmu).addDanmu(test2ListNew)
                    F<DanmuLayout>(this, R.id.findAuthDanmu)
                        .setCanRepeat(true)
                    F<DanmuLayout>(this, R.id.findAuthDanmu).clearHasPlayedDanum =
                        false
                    F<DanmuLayout>(this, R.id.findAuthDanmu).randomOffset = true
                    F<DanmuLayout>(this, R.id.findAuthDanmu).apply {
                        log("->> startScroll")
                        isScrolling = true
                        startLoop()
                    }
                }
            }

        // Cancels a loop left from an earlier view of this fragment instance, so only one loop
        // writes the text.
        waitingJob?.cancel(null)
        waitingJob = null
        // 每 1.5 秒随机刷新一次等待人数
        waitingJob = launch {
            while (true) {
                ensureActive()
                // Random.nextInt(80) gives 0 to 79. At 5000 or more the count drops and switches
                // to counting down, at 2000 or less it rises and switches to counting up, and in
                // between it moves in the current direction; for example, 2500 with countingUp
                // false becomes 2500 to 2579.
                if (waitingPeopleCount <= 0) {
                    waitingPeopleCount = Random.nextInt(2000, 3000)
                } else if (waitingPeopleCount >= 5000) {
                    waitingPeopleCount -= Random.nextInt(80)
                    countingUp = true
                } else if (waitingPeopleCount <= 2000) {
                    waitingPeopleCount += Random.nextInt(80)
                    countingUp = false
                } else {
                    if (countingUp) {
                        waitingPeopleCount -= Random.nextInt(80)
                    } else {
                        waitingPeopleCount += Random.nextInt(80)
                    }
                }

                val sex = if (LoginManager.isMale()) {
                    R.string.section_find_auth_tip_text_waiting_people_male
                } else {
                    R.string.section_find_auth_tip_text_waiting_people_female
                }

                val tipText: String = getString(sex, waitingPeopleCount)

                F<TextView?>(this@QuickMatchFragment, R.id.section_find_auth_tip_text_waiting_people)?.apply {
                    text = SpannableStringBuilder(tipText).apply {
                        // The span runs from the first digit to the last digit of the formatted
                        // text, so for "2534 people" it covers indices 0 to 3; any other digits in
                        // the template would widen it.
                        val start = tipText.indexOfFirst { it.toString().toIntOrNull() != null }
                        val end = tipText.indexOfLast { it.toString().toIntOrNull() != null }

                        setSpan(
                            ColoredClickableSpan(),
                            start, end + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // Cancellation takes effect at this suspension point or at ensureActive, which
                // ends the loop.
                delay(1500)
            }
        }

        F<MaterialButton?>(this, R.id.section_find_auth_button)?.apply {
            this.setOnClickListener(
                (object : View.OnClickListener
                {
                    var lastClickTime = 0L
                    override fun onClick(v: View?)
                    {
                        val currentTime = SystemClock.elapsedRealtime()
                        // Each listener object keeps its own time: after a click accepted at 1000
                        // ms, a click at 1050 is ignored and one at 1100 is accepted.
                        if (currentTime - lastClickTime < 100L) return else lastClickTime = currentTime
                        startMatching()
                    }
                }),
            )
        }

        // Resets the scene counter and sends BgMatchHolder's stop callback to this card's limit
        // dialog.
        BgMatchHolder.sceneIdCounter.set(1)
        BgMatchHolder.onStopCallback = ::onMatchUpToLimit

    }

    /**
     * 匹配达到上限时弹窗，让用户重试或退出
     */
    private fun onMatchUpToLimit() {
        // The dialog waits until the fragment is resumed before it shows.
        lifecycleScope.launchWhenResumed {
            val result = ConfirmDialog.Factory.showAndAwait(
                message = "很抱歉，暂未匹配到在线用户，请稍后再试。",
                cancelable = true,
                cancelableOnTouchOutside = true,
                showClose = false,
                confirmText = "确定",
                cancelText = "重试",
            )
            // Only a false result restarts the match; any other result, including null, stops it
            // and publishes null.
            if (result == false) {
                val ct = this@QuickMatchFragment.requireActivity()
                // stopMatch cleared the limit callback when the limit was reached: the new match
                // registers it again, as onViewCreated does, so its limit comes back to this card.
                BgMatchHolder.onStopCallback = ::onMatchUpToLimit
                BgMatchHolder.startMatch(ct, 1)
            } else {
                BgMatchHolder.stopMatch()
                publishResult(null)
            }
        }
    }

    /**
     * 更新按钮状态
     */
    fun updateMatchButton() {
        F<MaterialButton?>(this, R.id.section_find_auth_button)?.apply {
            // The button stays disabled while a match runs, which adds to the guard in
            // startMatching.
            isEnabled = !matching
            text = if (matching) "正在匹配中..." else "立即闪聊"
        }
    }

    /**
     * 开始匹配流程
     */
    fun startMatching() {
        // Start requests are ignored while the fragment is detached, while a "confirm" modal is
        // showing, or while a match already runs.
        if (!isAdded) return
        if (ModalRouter.getInstance().isModalShowing("confirm")) return
        if (matching) {
            val tag = tagOf(this)
            if (g_2.e) {
                Log.w(tag, "process has started return")
            }
            return
        }

        val ct = requireActivity()
        BgMatchHolder.startMatch(ct, 1)

        // The flag is set after startMatch returns, so the button shows the matching state once
        // the call completes.
        matching = true
        updateMatchButton()
    }

    /**
     * Hide Danmu Bubble
     */
    override fun onDestroyView() {
        // Stops the count loop first so it no longer writes to the tip view while the view is torn
        // down.
        waitingJob?.cancel(null)
        F<DanmuLayout?>(this, R.id.findAuthDanmu)?.apply {
            visibility = View.GONE
            log("->> stopScroll")
            isScrolling = false
            stopLoop()
        }
        super.onDestroyView()
    }

    /**
     * Reset Danmu Bubble
     */
    override fun onPause() {
        // The danmu reset and the matching flag only change when i0 passes.

        if (isAdded) {
            F<DanmuLayout?>(this, R.id.findAuthDanmu)?.apply {
                // Clears queued items so onResume can add the nicknames again without duplicates;
                // INVISIBLE keeps the layout's space, unlike GONE in onDestroyView.
                danmuQueue.items.clear()
                log("->> stopScroll")
                isScrolling = false
                stopLoop()
                visibility = View.INVISIBLE
            }

            // Clearing the flag lets startMatching run again after the card resumes.
            matching = false
        }
        updateMatchButton()
        super.onPause()
    }

    /**
     * Stop matching and publish an empty result
     */
    override fun clearHistory() {
        // Stops the background match and publishes a null result.
        BgMatchHolder.stopMatch()
        publishResult(null)
    }

    /**
     * Restart matching if it was requested
     */
    override fun onResume() {
        super.onResume()
        F<DanmuLayout?>(this, R.id.findAuthDanmu)?.apply {
            val users = viewModel.listHeaderData.value
            // Restarts the danmu only if it is stopped and data is loaded, so it does not add a
            // second copy when the observer has already started it.
            if (!isScrolling && users != null) {
                addDanmu(users.map { it.nick ?: "" })
                visibility = View.VISIBLE
                log("->> startScroll")
                isScrolling = true
                startLoop()
            }
        }
        // Resuming with matchRequested set goes through startMatching, so its guards still apply.
        if (matchRequested.get()) {
            startMatching()
        }
    }

}
