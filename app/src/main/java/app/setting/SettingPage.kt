/*
 * Builds the account settings screen: onCreate asks the activity-shared UserViewModel to refresh,
 * then onViewCreated fills the version, phone-binding and verification texts and attaches a click
 * action to each row, most of which push a ModalRouter route. The real-name and Alipay rows follow
 * viewModel.authStatus through a LiveData observer tied to the view lifecycle, which sets each
 * row's label and whether it can be tapped. Row taps share one pattern: the view is made
 * unclickable, the action runs in a new MainScope coroutine, and clicking is restored 500 ms
 * later. The personal recommendation switch is backed by a per-user MMKV boolean, and
 * confirmPersonalRecommend asks before saving a new value or puts the switch back.
 */
package app.setting

import cn.jalvatra.android.R
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import app.api.Api
import app.auth.checkAuth
import app.call.CallState
import app.config.ConfigManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.dialog.ConfirmDialog
import app.launcher.logout
import app.login.LoginManager
import app.me.UserViewModel
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.profit.ValueObserver
import rtc.RtcModule
import app.storage.MmkvStore
import app.ui.base.BaseWindowFragment
import app.userdetail.ParamMaps.mapOfPair
import app.config.HostManager
import app.webpage.UrlUtils
import cn.jalvatra.android.features.kingkong.me.AuditStatus
import cn.jalvatra.android.features.kingkong.me.AuthStatusInfo
import chat.session.OnClickDispatcher
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial

class SettingPage : BaseWindowFragment() {
	override val layoutId: Int = 2131558598
	/**
	 * Scoped to the hosting activity, so this page sees the same UserViewModel instance, and the
	 * same authStatus, as other fragments of that activity.
	 */
	private val viewModel: UserViewModel by activityViewModels()
	companion object {
		@JvmField
		val nullCode = 0
	}
	/**
	 * Looked up in the MMKV store of the current userId, so each account keeps its own switch
	 * value.
	 */
	val personalRecommendKey = "personal_recommend"
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Refreshing here, before the view exists, lets authStatus be loading while the layout is
		// built; the observer in onViewCreated then receives the result.
		viewModel.refresh()
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val toolbar = requireView().findViewById<MaterialToolbar>(R.id.toolbar)
		toolbar.setNavigationOnClickListener(OnClickDispatcher(6, this))
		val ui = LoginManager.getUserInfo()
		val version = "1.2.6.51a19474"
		requireView().findViewById<TextView>(R.id.versionName).text = version
		RtcModule.instance.beautyApi().prepare()
		requireView().findViewById<TextView>(R.id.btn_about).setText(R.string.beauty_item_skin_test)
		// The upgrade dialog and the beauty row both require the flag to be off and the user to be
		// female.
		val teenageOn = ConfigManager.isExtraFlagOne
		if (!teenageOn && LoginManager.isFemale) {
			// With no stored value, last is 0, so the 24-hour check passes and the dialog is
			// offered. If last were 1,000,000 ms, it would show only once the clock passes
			// 1,000,000 + 86,400,000 ms.
			val last = MmkvStore.default.getLong("beauty_guide", 0)
			if (System.currentTimeMillis() > last + 24 * 60 * 60 * 1000) {
				val context = requireView().findViewById<TextView>(R.id.btn_about).context
				launch {
					showBeautyUpgradeDialog(context)
				}
			}
		}
		val beautySetting = requireView().findViewById<LinearLayout>(R.id.beautySetting)
		beautySetting.visibility = if(!ConfigManager.isExtraFlagOne && LoginManager.isFemale) View.VISIBLE else View.GONE
		// Tapping the row prepares the beauty API again before showing the dialog, so it works
		// even when the automatic dialog above was skipped.
		requireView().findViewById<LinearLayout>(R.id.beautySetting)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				RtcModule.instance.beautyApi().prepare()
				val context = view.context
				showBeautyUpgradeDialog(context)
			})
			// Without this re-enable the row would stay dead after the first tap; the 500 ms gap
			// blocks a double tap from launching the action twice.
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}

		requireView().findViewById<TextView>(R.id.notification)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				ModalRouter.getInstance().pushRoute("notificationOpts")
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		// Read once when the view is created; the bound row's click handler below uses this value,
		// not a fresh lookup.
		val isMobileBound = ui?.isMobileBound ?: false
		requireView().findViewById<TextView>(R.id.bound).setText(if(isMobileBound) R.string.fixed_phone else R.string.my_info_bindmobile)
		viewModel.authStatus.observe(this.viewLifecycleOwner, ValueObserver(8) b@{ authStatus: AuthStatusInfo? ->
			if (authStatus ==null) {
				return@b Unit
			}
			// The labels change only when both parts of the status are present; a partial status
			// leaves the previous texts as they are.
			if(authStatus.name ==null || authStatus.alipay==null){
				return@b Unit
			}
			// Checks run in order: passed, rejected, pending, then not yet submitted. The row
			// stays tappable only when rejected or not submitted, so a user can (re)apply but
			// cannot reopen a passed or pending review.
			requireView().findViewById<TextView>(R.id.text_bound_realname).text =  if (authStatus.name!!.isPassed == true){
				requireView().findViewById<LinearLayout>(R.id.btn_about_realname).isClickable=false
				getString(R.string.detail_account_verifyed)
			}else if (AuditStatus.AuditStatusChecks.isRejected(authStatus.name!!)){
				requireView().findViewById<LinearLayout>(R.id.btn_about_realname).isClickable=true
				getString(R.string.my_info_audit_refuse_cancel)
		} else if (authStatus.name!!.isPending){
			requireView().findViewById<LinearLayout>(R.id.btn_about_realname).isClickable=false
				getString(R.string.detail_to_be_audited)
			} else {
				requireView().findViewById<LinearLayout>(R.id.btn_about_realname).isClickable=true
				getString(R.string.detail_account_wait_verify)
			}
			// Same order and tap rules as the real-name row, applied to the Alipay status.
			requireView().findViewById<TextView>(R.id.text_bound_alipay).text =  if (authStatus.alipay!!.isPassed == true){
				requireView().findViewById<LinearLayout>(R.id.btn_about_alipay).isClickable=false
				getString(R.string.detail_account_verifyed)
			}else if (AuditStatus.AuditStatusChecks.isRejected(authStatus.alipay!!)){
				requireView().findViewById<LinearLayout>(R.id.btn_about_alipay).isClickable=true
				getString(R.string.my_info_audit_refuse_cancel)
			} else if (authStatus.alipay!!.isPending){
				requireView().findViewById<LinearLayout>(R.id.btn_about_alipay).isClickable=false
				getString(R.string.detail_to_be_audited)
			} else {
				requireView().findViewById<LinearLayout>(R.id.btn_about_alipay).isClickable=true
				getString(R.string.detail_account_wait_verify)
			}
		})
		requireView().findViewById<TextView>(R.id.assistant)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				checkAuth(requireActivity(), 49) {
					ModalRouter.getInstance().pushRoute("messageAssistant")
				}
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		requireView().findViewById<TextView>(R.id.btn_to_setPrices)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				checkAuth(requireActivity(), 50) {
					// Even after checkAuth lets the action through, the price page opens only for
					// a logged-in user who can currently accept a call; otherwise a toast is
					// shown.
					if (LoginManager.isLoggedIn() && CallState.instance.canAcceptCall()) {
						ModalRouter.getInstance().pushRoute("priceSetting")
					} else {
						AppUiUtils.showToastFromResource(view.context, R.string.account_no_login_tips)
					}
				}
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		requireView().findViewById<LinearLayout>(R.id.btn_about_bound)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				if (isMobileBound.not()) {
					ModalRouter.getInstance().pushRoute("bindmobile")
				}
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		requireView().findViewById<LinearLayout>(R.id.btn_about_realname)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				if (!(viewModel.authStatus.value?.name?.isPending ?: false)){
					ModalRouter.getInstance().pushRoute("realNameAuth")
				}
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		requireView().findViewById<LinearLayout>(R.id.btn_about_alipay)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				if (!(viewModel.authStatus.value?.alipay?.isPending ?: false)){
					ModalRouter.getInstance().pushRoute("aliPayAuth")
				}
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		requireView().findViewById<TextView>(R.id.protocol)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				// huawei 渠道使用 cms 地址
				val url = if("huawei".equals("sms", false)){
					UrlUtils.buildUrl("https://cms-host.example/cms/term/terms_of_service")
				}else{
					UrlUtils.buildUrl("https://web-host.example/html/term/terms_of_service")
				}
				ModalRouter.getInstance().pushRoute("web",mapOfPair("url", url))
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		requireView().findViewById<TextView>(R.id.privacy_policy)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				// huawei 渠道使用 cms 地址
				val url = if("huawei".equals("sms", false)){
					UrlUtils.buildUrl("https://cms-host.example/cms/term/privacy_policy")
				}else{
					UrlUtils.buildUrl("https://web-host.example/html/term/privacy_policy")
				}
				ModalRouter.getInstance().pushRoute("web",mapOfPair("url", url))
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		val teenagerModeOpen = ConfigManager.getTeenagerMode()?.isEnabled() ?: false
		val btnTeenageMode = requireView().findViewById<TextView>(R.id.btn_teenage_mode)
		btnTeenageMode.visibility = if (teenagerModeOpen) View.VISIBLE else View.GONE
		// The listener is attached only when the row is shown, and the separator below follows the
		// same visibility.
		if (btnTeenageMode.visibility == View.VISIBLE) {
			btnTeenageMode.setOnClickListener {
				it.setClickable(false)
				MainScope().launch(block = {
					ModalRouter.getInstance().pushRoute("teenagerIntercept")
				})
				it.postDelayed({ -> it.setClickable(true) }, 500L)
			}
		}
		requireView().findViewById<View>(R.id.teenagerModeLine).visibility = if (teenagerModeOpen) View.VISIBLE else View.GONE
		requireView().findViewById<TextView>(R.id.btn_about_us)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				ModalRouter.getInstance().pushRoute("web",mapOfPair("url", HostManager.contentHost + "/help/about_us"))
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		requireView().findViewById<TextView>(R.id.destruct_account)?.setOnClickListener { view ->
			view.setClickable(false)
			MainScope().launch(block = {
				ModalRouter.getInstance().pushRoute("destructAccount")
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		requireView().findViewById<TextView>(R.id.btn_loginout)?.setOnClickListener { view ->
			view.setClickable(false)
			// The dialog result can be null, so logout runs only on an explicit true; a null or
			// false result keeps the session.
			MainScope().launch(block = {
				val ok = ConfirmDialog.Factory.showAndAwait(
					content = "您确定要退出登录吗？",
					showTitle = true,
					cancelable = false,
					autoDismiss = true,
					negativeText = "我再想想",
					positiveText = "去意已决"
				)
				if (ok == true) {
					logout("")
				}
			})
			view.postDelayed({ -> view.setClickable(true) }, 500L)
		}
		val switchPersonalRecommend = requireView().findViewById<SwitchMaterial>(R.id.switch_personal_recommend)
		// Without a userId there is no per-user store, and the switch starts off.
		val isPersonalRecommendOpen = LoginManager.userId?.let {
			MmkvStore.getInstance(it).getBoolean(personalRecommendKey, false)
		} ?: false

		// The initial state is set before the listener is attached, so restoring the saved value
		// does not fire the change handler.
		switchPersonalRecommend.setChecked(isPersonalRecommendOpen)

		requireView().findViewById<SwitchMaterial>(R.id.switch_personal_recommend)
			.setOnCheckedChangeListener(CheckedChangeListener(0,this))
	}

	/**
	 * 二次确认是否要关闭个性化推荐
	 */
	internal suspend fun confirmPersonalRecommend(open: Boolean) {
		val ok = ConfirmDialog.Factory.showAndAwait(
			title = getString(R.string.permission_your_use_setting),
			content = getString(R.string.setting_personal_recommend_tips),
			showTitle=true,
			showContent =true,
			showClose = false,
			cancelable = false,
			autoDismiss = true,
			negativeText = getString(R.string.cancel),
			positiveText = getString(R.string.close)
		)
		// A null result counts as cancel. On confirm, open is saved only when a userId exists; on
		// cancel, the switch is set back to checked, the state it had before it was turned off.
		if (ok ?: false) {
			// 保存开关状态
			LoginManager.userId?.let {
				MmkvStore.getInstance(it).putBoolean(personalRecommendKey, open)
			}
		} else {
			// 恢复开关状态
			view?.findViewById<SwitchCompat>(R.id.switch_personal_recommend)?.isChecked = true
		}
	}

	/** Launched when the user turns personal recommendation off: asks first (confirmPersonalRecommend). */
	class SwitchOffLambda(private val page: SettingPage, private val open: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (scope.task.LaunchScope) -> Unit {
		/**
		 * Ignores the launch scope and calls confirmPersonalRecommend with the value captured in
		 * the constructor.
		 */
		override suspend fun invoke(scope: scope.task.LaunchScope) = page.confirmPersonalRecommend(open)
	}
}
