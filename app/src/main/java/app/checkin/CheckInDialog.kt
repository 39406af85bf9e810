/*
 * Shows a seven-day check-in dialog. The day list comes from the "items" argument, and each entry
 * fills one of seven CheckInItem views in order. The check-in button calls the check-in API and
 * publishes a result on success. All setup happens in onViewCreated, which wires the clicks and
 * then makes one pass over the data to set item states, the tip position and the highlighted
 * day-count text. The visibility rules for each item run in sequence, so the later checks (today,
 * locked) override the earlier one (signed).
 */
package app.checkin

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.api.callApiV2
import app.login.LoginManager
import app.permission.AppUiUtils
import app.playground.api.PlaygroundApi
import app.result.Result
import app.ui.base.BaseRouterDialog
import cn.jalvatra.android.R
import cn.jalvatra.android.api.playground.CheckInDayInfo
import cn.jalvatra.android.features.launcher.check.CheckInItem
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.internal.g_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showFailure
import location.showResToast

/**
 * 签到弹窗
 *
 * 通过 Bundle 的 "items" 传入 List<CheckInDayInfo>，由 [checkInItems] 懒加载。
 */
class CheckInDialog : BaseRouterDialog() {
    
    override val themeResId: Int get() = R.style.CustomDialog
    
    override val layoutResId: Int get() = R.layout.dialog_checkin_items
    
    /** 从参数懒加载签到数据，取不到列表时为空 */
    private val checkInItems: List<CheckInDayInfo?> by lazy {
        // The as? cast only checks that the value is a List. A missing key or a non-list value
        // gives an empty list, so the item loop stops at its first step and all seven views stay
        // as laid out.
        args().get("items") as? List<CheckInDayInfo?> ?: emptyList()
    }

    /** The arguments the check-in route was opened with. */
    private fun args(): Bundle = requireArguments()
    
    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)
        view.findViewById<ImageView>(R.id.close)?.let { iv ->
            iv.setOnClickListener {
                // Clicks are disabled for 500 ms. The re-enable is posted at once, so it does not
                // wait for clearHistory to finish.
                iv.isClickable = false
                MainScope().launch {
                    clearHistory()
                }
                iv.postDelayed({ iv.isClickable = true }, 500)
            }
        }
        // 通过 Glide 加载标题与顶部图标
        Glide.with(this).load(R.drawable.image_sign_top_title)
            .into(view.findViewById<ImageView>(R.id.tv_inCheck_title))
        Glide.with(this).load(R.drawable.image_sign_top_icon)
            .into(view.findViewById<ImageView>(R.id.iv_inCheck_icon))
        // 点击签到，500ms 内禁止重复点击
        view.findViewById<MaterialButton>(R.id.bt_in_check_button)?.setOnClickListener {
            val button = view.findViewById<MaterialButton>(R.id.bt_in_check_button)
            button.isClickable = false
            MainScope().launch {
                // The request runs in a new MainScope coroutine. Only Success and Error are
                // handled, and any other Result does nothing. On success the order is toast, props
                // refresh, then publishResult(null).
                val result = callApiV2(null) { token -> PlaygroundApi.Companion.fetchCheckInDay(token) }
                if (result is Result.Success) {
                    val res = result.value
                    // 显示成功
                    showResToast(R.string.resign_successfully)
                    // 刷新数据
                    LoginManager.refreshProps()
                    // 返回结果
                    publishResult(null)
                }
                if (result is Result.Error) {
                    showFailure(result.error, false)
                }
            }
            // This is posted right after launching, so the button accepts clicks again after 500
            // ms even if the request is still running.
            button.postDelayed({ button.isClickable = true }, 500)
        }
        
        val tag = AppUiUtils.getFragmentSimpleName(this)
        // The parsed list is logged only when g_2.b is true, using the fragment's simple name as
        // the tag.
        if (g_2.b) {
            checkInItems.let { Log.d(tag, "data -> $it") }
        }
        val items: Array<CheckInItem> = arrayOf(
            view.findViewById<CheckInItem>(R.id.sign_item_1),
            view.findViewById<CheckInItem>(R.id.sign_item_2),
            view.findViewById<CheckInItem>(R.id.sign_item_3),
            view.findViewById<CheckInItem>(R.id.sign_item_4),
            view.findViewById<CheckInItem>(R.id.sign_item_5),
            view.findViewById<CheckInItem>(R.id.sign_item_6),
            view.findViewById<CheckInItem>(R.id.sign_item_7)
        )
        // 依次更新 7 天的签到条目，数据不足时结束
        items.forEachIndexed { index, item ->
            val dataDyIndex = checkInItems.getOrNull(index) ?: return
            // The return on the previous line leaves onViewCreated itself, not just this lambda. A
            // null entry or a short list stops the pass there: with 5 entries, items 6 and 7 are
            // never touched.
            val day: Int = dataDyIndex.getDay()
            // 标题
            item.findViewById<TextView>(R.id.title)?.let {
                // The day number fills the format argument of in_check_sign_item_title.
                val string = Utils.getApp().getString(R.string.in_check_sign_item_title, day)
                it.text = string
            }
            // 奖励
            val reward = dataDyIndex.getRewardText() ?: dataDyIndex.getRewardNum().toString()
            // Reward text wins when present. When it is null, the numeric reward is shown as text,
            // so 50 becomes "50".
            item.findViewById<TextView>(R.id.tv_reward)?.text = reward
            // Unlocked days put the item and its reward, icon and title into the selected state,
            // and locked days clear it, so selector resources can switch between the two looks.
            if (!dataDyIndex.isLocked()) {
                item.isSelected = true
                item.findViewById<TextView>(R.id.tv_reward)?.isSelected = true
                item.findViewById<ImageView>(R.id.icon)?.isSelected = true
                item.findViewById<TextView>(R.id.title)?.isSelected = true
            } else {
                item.isSelected = false
                item.findViewById<TextView>(R.id.tv_reward)?.isSelected = false
                item.findViewById<ImageView>(R.id.icon)?.isSelected = false
                item.findViewById<TextView>(R.id.title)?.isSelected = false
            }
            // 隐藏标题，显示签到完成标记
            if (dataDyIndex.isSigned()) {
                // A signed day swaps the title for the done mark. The today and locked checks
                // below may undo this.
                item.findViewById<TextView>(R.id.title)?.visibility = View.GONE
                item.findViewById<TextView>(R.id.sign_done)?.visibility = View.VISIBLE
            }
            // 今天：显示标题，并在布局完成后把提示移到该条目下方
            if (dataDyIndex.isToday()) {
                // Today always shows the title, even when it is already signed, because this runs
                // after the signed check.
                item.findViewById<TextView>(R.id.title)?.visibility = View.VISIBLE
                item.findViewById<TextView>(R.id.sign_done)?.visibility = View.GONE
                // Centers the tip under the item and adds a 16 dp offset. With item.x 100, width
                // 80 and tip width 60, x = 100 + 10 + dp2px(16). The width difference is halved in
                // integer math, so an odd difference loses half a pixel.
                val updatePosition = {
                    val tip = view.findViewById<FrameLayout>(R.id.in_check_boots_flTip)
                        .findViewById<TextView>(R.id.boots_tip_tv)
                    val itemX = item.x
                    val itemW = item.width
                    val centerX = itemX + (itemW - tip.measuredWidth) / 2 + SizeUtils.dp2px(16f)
                    // 第 5 天起提示位于第二行下方
                    val bottomItem = if (index >= 4) {
                        // Index 4 is the fifth item. Indices 0 to 3 use the first bottom row and 4
                        // to 6 the second, and the tip's y is set to that row's y.
                        view.findViewById<LinearLayout>(R.id.sign_item_llBottom_1)
                    } else {
                        view.findViewById<LinearLayout>(R.id.sign_item_llBottom_0)
                    }
                    tip.visibility = View.VISIBLE
                    tip.x = centerX
                    tip.y = bottomItem.y
                }
                // The tip is positioned at once only if the item already has a layout with none
                // pending. Otherwise its x and width could still be zero or stale, so it waits for
                // the next layout pass.
                if (ViewCompat.isLaidOut(item) && !item.isLayoutRequested) {
                    updatePosition()
                } else {
                    item.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing the listener first makes it fire once, so later relayouts
                            // do not move the tip again.
                            v.removeOnLayoutChangeListener(this)
                            updatePosition()
                        }
                    })
                }
            }
            
            // Locked wins over signed and today: the done mark is hidden and the title is shown.
            if (dataDyIndex.isLocked()) {
                item.findViewById<TextView>(R.id.sign_done)?.visibility = View.GONE
                item.findViewById<TextView>(R.id.title)?.visibility = View.VISIBLE
            }
            // 显示提示文案，并把连续签到天数文案中的数字标红
            if (dataDyIndex.isSigned()) {
                // This runs for each signed entry, so both texts end up coming from the last
                // signed day in the list.
                view.findViewById<TextView>(R.id.tv_inCheck_name).text = dataDyIndex.getTipText()
                val continuityDays = getString(R.string.has_check_in_days, day)
                // 找出第一个和最后一个数字的位置
                val start = continuityDays.indexOfFirst { it.toString().toIntOrNull() != null }
                val end = continuityDays.indexOfLast { it.toString().toIntOrNull() != null }
                // 最后一个数字及其后一个字符也标红，故 +2
                val endE = end + 2
                val tvInCheckContainer = view.findViewById<TextView>(R.id.tv_inCheck_container)
                val style = SpannableStringBuilder(continuityDays)
                // The span end is exclusive. If the digits sit at indices 3 and 4, endE is 6 and
                // characters 3 to 5 are colored.
                style.setSpan(ColorClickableSpan(), start, endE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvInCheckContainer.text = style
            }
            // 图标加载
            // 如果icon返回空了,那么使用 R.drawable.ic_diamond_big 进行展示
            val icon = dataDyIndex.getIconUrl()
            // A null or empty URL falls back to the bundled diamond drawable. Otherwise Glide
            // loads the URL, tied to the item view's lifecycle.
            if (icon.isNullOrEmpty()) {
                item.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.ic_diamond_big)
            } else {
                item.findViewById<ImageView>(R.id.icon)?.also {
                    Glide.with(item).load(icon).into(it)
                }
            }
        }
    }
    
    
    //自定义签到数字文本颜色
    internal inner class ColorClickableSpan(
        private val color: Int = Color.parseColor("#FFFD326E"),//颜色
        private val bold: Boolean = true,//是否加粗
        private val underline: Boolean = false,//是否有下划线
    ) : ClickableSpan() {
        /**
         * Runs whenever the span is drawn. It sets the paint color, fake bold and underline from
         * the constructor values, which default to the given color, bold on and underline off.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isFakeBoldText = bold//设置粗体
            ds.isUnderlineText = underline
        }
        
        /**
         * Empty, so a click on the span does nothing.
         */
        override fun onClick(widget: View) {}
    }
}
