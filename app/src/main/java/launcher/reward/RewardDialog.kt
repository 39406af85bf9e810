/*
 * Shows a dialog listing the reward models passed in its arguments, each drawn as an icon and a
 * name in a flow layout with separator images between them. Views are found through a ViewCache,
 * and the dialog is its own ViewLookup, so findView and findCachedView reach the same cache. The
 * close icon and the get button both only dismiss the dialog. The companion's suspend function
 * claims the gift from the server and reports the outcome by toast.
 */
package launcher.reward

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.api.callApiV2
import app.playground.api.PlaygroundApi
import app.login.LoginManager
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseRouterDialog
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.R
import cn.jalvatra.android.api.playground.NewbieGiftModel

class RewardDialog : BaseRouterDialog(), ViewLookup {
    override val themeResId: Int
        get() = R.style.AppTheme_Dialog
    override val layoutResId: Int
        get() = R.layout.msg_reward_dialog

    /**
     * Read once, on first use, from the "rewards" argument; if that key is missing the list is
     * null and no reward items are drawn.
     */
    private val rewards by lazy {
        requireArguments().getParcelableArrayList<NewbieGiftModel>("rewards")
    }

    private val viewCache = ViewCache()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)

        // Clickability is turned off on tap and turned back on 500 ms later, so repeated taps in
        // that window do not fire the listener again.
        findCachedView<ImageView>(this, R.id.close)?.apply {
            setOnClickListener { view ->
                view.isClickable = false
                MainScope().launch {
                    dismiss()
                }
                view.postDelayed({ view.isClickable = true }, 500)
            }
        }

        findCachedView<MaterialButton>(this, R.id.get)?.apply {
            setOnClickListener { view ->
                view.isClickable = false
                MainScope().launch {
                    dismiss()
                }
                view.postDelayed({ view.isClickable = true }, 500)
            }
        }

        (rewards as? List<NewbieGiftModel>)?.let { rewardList ->
            rewardList.forEachIndexed { index, model ->
                findCachedView<FlowLayout>(this, R.id.rewards_container)?.apply {
                    val inflater = LayoutInflater.from(view.context)
                    // Passing the container as parent with attachToRoot false lets the item layout
                    // be measured against it without being added; it is added below.
                    val itemView = inflater.inflate(R.layout.msg_reward_dialog_item, this, false)
                    val icon = itemView.findViewById<ImageView>(R.id.iconImage)
                    val title = itemView.findViewById<TextView>(R.id.title)
                    Glide.with(icon).load(model.icon).into(icon)
                    title.text = model.name
                    this.addView(itemView, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                    // 加上分隔符
                    if (rewardList.size - 1 != index) {
                        // A separator follows every item except the last, e.g. three rewards give
                        // item, separator, item, separator, item.
                        this.addView(
                            ImageView(view.context).apply {
                                setImageResource(R.drawable.svg_expand)
                            },
                            ViewGroup.MarginLayoutParams(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f)).apply {
                                // Sizes are converted from dp, giving an 18dp square separator
                                // with an 8dp bottom margin.
                                this.setMargins(0, 0, 0, SizeUtils.dp2px(8f))
                            }
                        )
                    }
                }
            }
        }


    }

    fun <T : View> findCachedView(owner: ViewLookup, id: Int): T? {
        return viewCache.findView(owner, id)
    }

    /**
     * Satisfies ViewLookup by routing back into findCachedView, so lookups by this owner go
     * through the shared viewCache.
     */
    override fun <T : View> findView(owner: ViewLookup, id: Int): T? = findCachedView(owner, id)

    companion object {
        // Toasts success only after the props refresh. A result that is neither Success nor Error
        // shows no toast.
        suspend fun getNewbieGift(context: Context) {
            val result = callApiV2(null) { token: String -> PlaygroundApi.Companion.fetchNewbieGift(token) }
            if (result is Result.Success) {
                LoginManager.refreshProps()
                AppUiUtils.showToastFromResource(context, R.string.game_newbie_gift_success)
            }
            if (result is Result.Error) {
                AppUiUtils.showToastFromResource(context, R.string.game_newbie_gift_fail)
            }
        }
    }

}
