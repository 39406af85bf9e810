/*
 * Implements a gift panel that lists shop gifts and backpack gifts in two tabs and lets the user
 * recharge coins, pick a send count and send the selected gift to a target user and session. The
 * init block inflates the layout, wires the recharge, count and send buttons, and loads the shop
 * gifts into the first adapter, while setPackageGift fills the second. Callers must set
 * targetUserId, targetSessionId and currentUser before a send or recharge, because both paths read
 * currentUser with !!. A tab listener swaps which adapter the shared pager shows, and tabIndex
 * remembers that choice across detach and reattach. Sending resolves the selected gift, checks
 * counts and targets, calls PayMgr and then updates the coin label or invokes the caller's
 * callbacks.
 */
package cn.jalvatra.android.pay.gifts

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.payment.ChargeEntry
import app.payment.GiftSendEvent
import app.payment.GiftSendRetryEvent
import app.payment.PayMgr
import app.payment.TargetUserEvent
import app.config.ConfigManager
import app.login.LoginManager
import app.result.Result
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import app.api.callApiV2
import app.gift.panel.GiftPagerAdapter
import app.gift.panel.GiftSpecInfo
import analytics.Analytics
import app.payment.sendEvent
import analytics.TrackType
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserProps
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.widget.FitHeightViewPager
import com.google.android.material.tabs.TabLayout
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator
import host.CanGoBackProvider
import popup.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import location.inflateAttached
import location.showFailure
import toast.showToast
import kotlin.coroutines.CoroutineContext

class GiftPanel
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  LinearLayout(context, attrs, defStyle), CoroutineScope, CanGoBackProvider {
  // Backs coroutineContext, so the cancel() in onDetachedFromWindow cancels this scope's job.
  private val scope = MainScope()
  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext
  // ===================================
  // region 绑定子view
  // ===================================
  private val coinsLeftView by lazy { findViewById<TextView>(R.id.coinsLeftView) }
  private val giftCountView by lazy { findViewById<TextView>(R.id.giftCountView) }
  // endregion
  val TAG = "GIFTPANEL"
  // Holds the shop gifts loaded in init; the pager shows it while tab 0, or any tab other than 1,
  // is selected.
  private val normalGiftAdapter = GiftPagerAdapter()
  // Holds the backpack gifts from setPackageGift; it is shown only for tab position 1.
  private val packageGiftAdapter = GiftPagerAdapter()
  private val indicator: ViewPagerIndicator
  // -1 marks "no target"; sendGift and sendPackageGift refuse to send while this or
  // targetSessionId is still -1.
  var targetUserId = -1L
  var targetSessionId = -1L
  var roomId: Long? = null
  // Count used by both send paths; it changes only through the count popup's options and starts at
  // 1.
  private var giftCount = 1
  var callerContext: NavigationHost? = null
  var currentUser: TrackType? = null
  // callback when send gift success
  var giftSentCallback: ((Context, GiftSpec, Int) -> Unit)? = null
  var giftSentNotifier: ((Context, GiftSpec, Int) -> Unit)? = null

  // Keeps the coin label in step with LoginManager updates; a null props or null coin shows "0".
  private val coinsObserver: (UserProps?) -> Unit = { props ->
    coinsLeftView?.text = "${props?.coin ?: 0}"
  }

  override fun canHandleBack(): Boolean {
    return true
  }

  override fun isShownToUser(): Boolean {
    return isShown
  }

  override fun getBindingTriggerViewId(): Int = R.id.contentView

  private var giftPopup: PopupWindow? = null
  private var tabIndex = 0
  // True is the resting state in which a tap on the count row opens the popup. It becomes false
  // only when the opening arrow animation ends, and true again when rotateArrow's animation ends.
  @JvmField var expanded = true
  // Turns the arrow back from 180 to 0 degrees over 300 ms, only while the panel is in the opened
  // state, so a second call during an already-closed state is a no-op.
  fun rotateArrow() {
    if (expanded) {
      return
    }
    if (findViewById<ImageView>(R.id.expandView) != null) {
      ObjectAnimator.ofFloat(
        findViewById<ImageView>(R.id.expandView),
        "rotation",
        180f,
        0f
      ).apply {
        duration = 300
        addListener(
          object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
              expanded = true
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
          }
        )
      }.start()
    }
  }

  init {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    // Must run before any findViewById below, since every bound view, including the lazy coin and
    // count labels, comes from this layout.
    inflater.inflateAttached(R.layout.gift_layout, this)
    indicator = findViewById<ViewPagerIndicator>(R.id.indicator)
    coinsLeftView.text = "${LoginManager.getPrimaryProp()}"

    // 充值按钮
    findViewById<TextView?>(R.id.rechargeView)?.let { btn ->
      btn.setOnClickListener {
        // Disables the button for 500 ms, re-enabled by the postDelayed below, so a quick double
        // tap does not start two billing flows.
        btn.isClickable = false
        MainScope().launch {
          val targetUserId = targetUserId
          Analytics.sendEvent(
            "click_gift_recharge",
            TargetUserEvent(targetUserId, currentUser!!)
          )

          // Charges the amount of the first configured product, truncated to Int; with no products
          // the price falls back to 0.
          val price = ConfigManager.getProducts().firstOrNull()?.amount?.toInt() ?: 0
          val roomId = if (targetUserId > 0) targetUserId else null
          when (
            val result = PayMgr.runBilling(
              context,
              callerContext ?: ModalRouter.getInstance(),
              price,
              ChargeEntry.RECHARGE,
              roomId = roomId
            )
          ) {
            is Result.Error -> {
              showFailure(result.error, true)
            }

            is Result.Success -> {
              val addedCoins = result.value
              context.showToast(R.string.recharge_success)
              // Re-reads the balance from LoginManager rather than adding result.value to the
              // shown text.
              coinsLeftView?.text = "${LoginManager.getPrimaryProp()}"
            }
          }
        }

        // 延时处理之后可以点击
        btn.postDelayed(
          {
            btn.isClickable = true
          },
          500
        )
      }
    }
    giftCountView.text = "$giftCount"

    // onclick => 弹出礼物数量选择面板
    findViewById<LinearLayout?>(R.id.expandLayout)?.let { layout ->
      layout.setOnClickListener {
        // The 500 ms lockout also covers the 300 ms arrow animation, so expanded has normally
        // flipped before the next tap is accepted.
        layout.isClickable = false
        // 点击面板之后执行动画
        MainScope().launch {
          // If expandView is absent, no animation runs and expanded stays true, so every tap takes
          // this branch and only opens the popup.
          if (expanded) {
            if (findViewById<ImageView>(R.id.expandView) != null) {
              ObjectAnimator.ofFloat(
                findViewById<ImageView>(R.id.expandView),
                "rotation",
                0f,
                180f
              ).apply {
                duration = 300
                addListener(
                  object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                      expanded = false
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                  }
                )
              }.start()
            }
            findViewById<LinearLayout?>(R.id.expandLayout)?.let { layout ->
              if (giftPopup == null || giftPopup?.isShowing == false) {
                giftPopup =
                  AppContainer.showPopupWindow(
                    layout.context,
                    layout,
                    R.layout.gift_count_pop_layout,
                    1,
                    Gravity.TOP,
                    focusable = true
                  ) { popup, contentView ->
                    setPopWindowItemsClickEvent(
                      listOf(
                        contentView.findViewById(
                          R.id.one_count_view
                        ),
                        contentView.findViewById(
                          R.id.ten_count_view
                        ),
                        contentView.findViewById(
                          R.id.lucky_count_view
                        ),
                        contentView.findViewById(
                          R.id.big_lucky_count_view
                        ),
                        contentView.findViewById(
                          R.id.max_lucky_count_view
                        )
                      )
                    )
                  }
                // Any dismissal, whether from an option tap, a tap outside or the else branch
                // below, turns the arrow back via rotateArrow.
                giftPopup?.setOnDismissListener {
                  rotateArrow()
                }
              }
            }
          } else {
            rotateArrow()
            giftPopup?.dismiss()
          }
        }

        // 延时处理之后可以点击
        layout.postDelayed(
          {
            layout.isClickable = true
          },
          500
        )
      }
    }

    // 赠送
    findViewById<TextView>(R.id.sendView)?.let { btn ->
      btn.setOnClickListener {
        btn.isClickable = false
        MainScope().launch {
          // Position 1 sends from the backpack; every other position sends a shop gift. Without a
          // TabLayout nothing is sent.
          findViewById<TabLayout>(R.id.tabLayout)?.let { tabLayout ->
            when (tabLayout.selectedTabPosition) {
              1 -> sendPackageGift()

              else -> sendGift()
            }
          }
        }

        // 延时处理之后可以点击
        btn.postDelayed(
          {
            btn.isClickable = true
          },
          500
        )
      }
    }

    ConfigManager.shopGifts.let {
      // An empty shop config only logs; the shop adapter then stays empty and getSelectedGift
      // finds nothing on tab 0.
      if (it.isEmpty()) {
        Log.e("CONFIG", "gift config error")
      } else {
        val gifts =
          it.map { gift ->
            GiftSpecInfo(
              numberAtPackage = 0,
              giftSpec = gift,
              selected = false
            )
          }
        // Preselects the first gift so a send works without the user tapping a gift first.
        gifts.firstOrNull()?.selected = true
        normalGiftAdapter.loadGifts(context, gifts)
      }
    }
    expanded = true
  }

  // Tab 0 reads the shop adapter and any other tab reads the backpack one. It returns the first
  // gift flagged selected, or null if none is flagged, in which case both send methods return
  // silently.
  fun getSelectedGift(): GiftSpecInfo? {
    val currentIndex = findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition
    val gifts = if (currentIndex == 0) normalGiftAdapter.gifts else packageGiftAdapter.gifts
    val gift = gifts.firstOrNull { gift -> gift.selected }
    return gift
  }

  // Sends the selected shop gift giftCount times. On success it notifies giftSentCallback, logs a
  // gift_sent event and refreshes the props so the coin label shows the new balance.
  private suspend fun sendGift() {
    getSelectedGift()?.let { gift ->
      if (targetUserId == -1L ||
        targetSessionId == -1L
      ) {
        context.showToast("请选择要发送的用户")
        return
      }

      val giftId = gift.giftSpec.sn
      val price = gift.giftSpec.price
      // Copies the property into a local so the analytics event and the PayMgr call use the same
      // target even if the property changes while the call is suspended.
      val targetUserId = targetUserId
      Analytics.sendEvent(
        "click_gift_send",
        GiftSendEvent(
          price,
          giftCount,
          targetUserId,
          giftId,
          currentUser!!
        )
      )
      when (
        val result =
          PayMgr.sendGift(
            context,
            callerContext ?: ModalRouter.getInstance(),
            gift.giftSpec,
            targetUserId,
            targetSessionId,
            roomId,
            giftCount,
            { count -> }
          )
      ) {
        is Result.Error -> {
          showFailure(result.error, false)
        }

        is Result.Success -> {
          Log.i("Gift", "Send Gift $giftId success!!")
          giftSentCallback?.invoke(context, gift.giftSpec, giftCount)
          Analytics.sendEvent(
            "gift_sent",
            GiftSendRetryEvent(price, giftCount, targetUserId, giftId, currentUser!!)
          )
          // The label is only rewritten when the refresh succeeds; on failure the old balance
          // stays until coinsObserver fires.
          LoginManager.refreshProps()
            .also {
              if (it is Result.Success) {
                coinsLeftView?.text = "${LoginManager.getPrimaryProp()}"
              }
            }
        }
      }
    }
  }

  // Sends from the backpack and reports success through giftSentNotifier, not giftSentCallback,
  // without refreshing the coin label.
  private suspend fun sendPackageGift() {
    getSelectedGift()?.let { gift ->
      val count = giftCount
      // The stock check comes before the target check. For example, with 5 in the backpack and
      // count 10, the shortage toast shows and nothing is sent.
      if (gift.numberAtPackage < count) {
        context.showToast("礼物数量不足")
        return
      }
      if (targetUserId == -1L ||
        targetSessionId == -1L
      ) {
        context.showToast("请选择要发送的用户")
        return
      }

      val giftId = gift.giftSpec.sn
      val price = gift.giftSpec.price
      val targetUserId = targetUserId
      val targetSessionId = targetSessionId
      Analytics.sendEvent(
        "click_gift_send",
        GiftSendEvent(
          price,
          count,
          targetUserId,
          giftId,
          currentUser!!
        )
      )
      when (
        val result =
          callApiV2(null) {
            PayMgr.sendPackageGift(
              targetSessionId,
              this@GiftPanel,
              targetUserId,
              gift.giftSpec,
              count
            )
          }
      ) {
        is Result.Error -> {
          showFailure(result.error, false)
        }

        is Result.Success -> {
          giftSentNotifier?.invoke(context, gift.giftSpec, count)
        }
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    findViewById<TabLayout>(R.id.tabLayout)
      .addOnTabSelectedListener(tabListener)
    // Reselects the remembered tab. If it is already selected, onTabReselected fires instead and
    // fills the pager only when it has no adapter yet, which covers the first attach.
    val tab =
      findViewById<TabLayout>(R.id.tabLayout).getTabAt(tabIndex)
    findViewById<TabLayout>(R.id.tabLayout).selectTab(tab)
    // Subscribes the coin label while attached; onDetachedFromWindow removes the same observer
    // instance.
    LoginManager.listeners.value += coinsObserver
  }

  override fun onDetachedFromWindow() {
    findViewById<TabLayout>(R.id.tabLayout)
      .removeOnTabSelectedListener(tabListener)
    super.onDetachedFromWindow()
    // After this the panel's own scope is cancelled, so it cannot host new work if the view is
    // attached again.
    cancel()
    LoginManager.listeners.value -= coinsObserver
  }

  private val tabListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
      val viewPager = findViewById<FitHeightViewPager>(R.id.viewPager)
      // Reselection only loads content when the pager is still empty, so reattaching does not
      // reset an existing adapter.
      if (viewPager.adapter == null) {
        updateTabContent(tab)
      }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
      updateTabContent(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
  }

  // A null tab or any position other than 1 falls to the shop branch. The empty-state text is
  // shown only for an empty backpack.
  private fun updateTabContent(tab: TabLayout.Tab?) {
    if (tab != null &&
      tab.position == 1
    ) {
      val viewPager = findViewById<FitHeightViewPager>(R.id.viewPager)
      viewPager.adapter = packageGiftAdapter
      tabIndex = 1
      val empty = findViewById<TextView>(R.id.noGiftsText)
      empty.visibility = if (packageGiftAdapter.count > 0) View.GONE else View.VISIBLE
    } else {
      val viewPager = findViewById<FitHeightViewPager>(R.id.viewPager)
      viewPager.adapter = normalGiftAdapter
      tabIndex = 0
      findViewById<TextView>(R.id.noGiftsText).visibility = View.GONE
    }
    indicator.d(findViewById<FitHeightViewPager>(R.id.viewPager))
  }

  fun setPackageGift(list: List<GiftSpecInfo>?) {
    val gifts = list ?: listOf()
    // Flags the first gift as selected before loading so getSelectedGift has a default on the
    // backpack tab.
    list?.firstOrNull()?.apply { selected = true }
    packageGiftAdapter.loadGifts(context, gifts)
    // Shows the empty text only when the backpack is empty and tab 1 is currently selected; on the
    // shop tab it stays hidden.
    findViewById<TextView>(R.id.noGiftsText).visibility =
      if ((packageGiftAdapter.count <= 0) && (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 1)) {
        View.VISIBLE
      } else {
        View.GONE
      }
  }

  // Maps each option's view id to a count. For example, big_lucky_count_view gives 66 and
  // max_lucky_count_view gives 999, and any other id keeps the current count. The handler then
  // updates the label and dismisses the popup, which turns the arrow back.
  private fun setPopWindowItemsClickEvent(list: List<View>) {
    list.forEach { view ->
      view.setOnClickListener {
        giftCount =
          when (view.id) {
            R.id.one_count_view -> 1
            R.id.ten_count_view -> 10
            R.id.lucky_count_view -> 520
            R.id.big_lucky_count_view -> 66
            R.id.max_lucky_count_view -> 999
            else -> giftCount
          }
        giftCountView?.text = "$giftCount"
        giftPopup?.dismiss()
      }
    }
  }

  companion object {
    /**
     * The panel's coins-left label (the one [coinsObserver] writes), for the Java count lambda
     * that shows the new balance.
     */
    @JvmStatic
    fun coinsLeftViewOf(panel: GiftPanel): TextView? = panel.coinsLeftView

    /**
     * Read (and dropped) by the Java dismiss listener before it turns the arrow back: the class
     * initialisation read R8 left there; no flags are set on the popup.
     */
    @JvmField
    val defaultFlags = 0

    /**
     * The count popup's items (the children of its ll_items row) get the panel's count click
     * handling, as [setPopWindowItemsClickEvent] gives them; the form the Java popup lambda calls.
     */
    @JvmStatic
    fun bindPopWindowItems(panel: GiftPanel, items: List<View>) {
      panel.setPopWindowItemsClickEvent(items)
    }

    /**
     * A tap on one of the count popup's items (the shared click dispatcher, OnClickDispatcher 14,
     * passes the panel and the tapped item): the count the item stands for, shown, and the popup
     * closed, as the listeners of [setPopWindowItemsClickEvent] do.
     */
    @JvmStatic
    fun onGiftCountOptionClick(panel: GiftPanel, option: View) {
      // Uses the same id-to-count table as setPopWindowItemsClickEvent, so a change to one table
      // must be mirrored in the other or the two paths would set different counts.
      panel.giftCount =
        when (option.id) {
          R.id.one_count_view -> 1
          R.id.ten_count_view -> 10
          R.id.lucky_count_view -> 520
          R.id.big_lucky_count_view -> 66
          R.id.max_lucky_count_view -> 999
          else -> panel.giftCount
        }
      panel.giftCountView?.text = "${panel.giftCount}"
      panel.giftPopup?.dismiss()
    }
  }
}
