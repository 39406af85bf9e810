/*
 * Decides which start-up pop-ups to show on the playground screen and runs the dialogs, billing
 * calls and location lookups behind them. checkoutActivities first reloads the shared dashboard,
 * then asks each build function for an optional PopUp, collects the ones that exist and hands them
 * to RealTimePopUpController in one batch. The object keeps its state in mutable fields: the
 * dashboard, the last known coordinates, the say-hi switch and the pending check-in job. The build
 * functions read these fields, so the dashboard must be loaded before buildCheckInToPopUps runs.
 * The remaining suspend functions each take a nullable NavigationHost and report their outcome
 * only through the callbacks they are given.
 */
package app.launcher

import android.Manifest
import android.content.Context
import android.util.Log
import app.api.callApiV2
import app.config.ConfigManager
import app.dialog.ConfirmDialog
import app.dialog.LoadingDialog
import app.login.LoginManager
import app.navigation.NavigationHost
import app.payment.ChargeEntry
import app.payment.PayMgr
import app.permission.DateUtils
import app.playground.api.PlaygroundApi
import app.result.Result
import route.loginStore
import storage.mmkv
import pelvoza.ScopedActivity as BaseActivity
import popup.PopUp
import sayhi.SayHiDialog
import location.EasyLocation
import location.showFailure
import link.toIntent
import cn.jalvatra.android.R.string
import pub.fury.blast.error.CancelFailure
import pub.fury.meta.Failure
import cn.jalvatra.android.api.playground.CheckInDayInfoResp
import cn.jalvatra.android.api.playground.CheckInDetailResp
import cn.jalvatra.android.api.playground.DashboardResp
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController
import com.google.gson.internal.g_2
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object PlaygroundUtils : CoroutineScope {
    /**
     * With an empty context, coroutines launched here have no parent Job, so nothing cancels them
     * except an explicit cancel, such as the one on activityJob. They run on Dispatchers.Default
     * unless a dispatcher is passed.
     */
    override val coroutineContext: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
    @JvmField
    var dashboard: DashboardResp? = null
    @JvmField
    var longitude = ""
    @JvmField
    var latitude = ""
    @JvmField
    var activityJob: Job? = null
    val locationPermissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )
    @JvmField
    var sayHiEnabled: Boolean = false

    suspend fun checkoutActivities(activity: Context) {
        // Assigned before any builder runs, because buildCheckInToPopUps decides from this value.
        dashboard = initDashboard()
        // Pop-ups are enqueued in the order added: teenager mode, say-hi, newbie gift, then
        // location request.
        val popUps = arrayListOf<PopUp>()

        //teenager mode
        buildTeenagerModePopUp()?.let { popup ->
            popUps.add(popup)
        }

        //say_hi
        buildShowRecommendPopUps()?.let { popup ->
            popUps.add(popup)
        }

        // Newbie gifts -> popup
        val rewards = dashboard?.rewards
        if (!rewards.isNullOrEmpty()) {
            if (g_2.b) {
                Log.d("PLAYGROUND", "addNewUserRewardsDialog $rewards")
            }
            // The rewards list is copied into an ArrayList, so the payload does not share the
            // response's list instance.
            val payload = mapOf<String, Any>("rewards" to ArrayList(rewards))
            popUps.add(
                PopUp(
                    type = "newbie_gift",
                    uuid = "newbie_gift",
                    scene = "rewards",
                    payload = payload,
                    data = StartPlaygroundTask(activity)
                )
            )
        }

        //handle new check_in popup
        buildCheckInToPopUps()?.let { popup ->
            activityJob?.cancel()
            // The check-in pop-up is not added to popUps; it is handed to delayAddCheckIn in a
            // separate coroutine on this object's scope instead.
            activityJob = launch {
                delayAddCheckIn(popup)
            }
        }

        //request location
        if (hasPermissions(activity, locationPermissions)) {
            // Coordinates arrive asynchronously, so the say-hi lookup above uses the values stored
            // by an earlier run, or empty strings on the first one.
            startLocationUpdates(activity)
        } else {
            // tip is true when the prompt should be suppressed: no logged-in user, or a prompt
            // already recorded less than 24 hours ago.
            val tip = run {
                // 判断距离上一次提示允许取定位权限的 diff 是否超过 24 小时，如果超过，则重新再弹一次
                var userId = LoginManager.userId
                if (userId != null) {
                    val lastRequestTime = userId.mmkv().getLong("location_alert_show_time", 0L)
                    // Example: a prompt recorded 10 hours ago gives 36,000,000 − 86,400,000 < 0,
                    // so tip is true and no pop-up is added. A stored value of 0 means no prompt
                    // was ever recorded, and the pop-up is added.
                    if (lastRequestTime > 0 && System.currentTimeMillis()
                            .minus(lastRequestTime)
                            .minus(86400000L) < 0
                    ) {
                        return@run true
                    }
                } else {
                    return@run true
                }
                return@run false
            }
            if (!tip) {
                // handle request for location
                popUps.add(
                    PopUp(
                        type = "location_request",
                        uuid = "location_request",
                        scene = "locationRequest",
                        data = {
                            // 标记一下提示时间
                            var userId = LoginManager.userId
                            if (userId != null) {
                                // The timestamp is written from the pop-up's data callback, not
                                // when it is enqueued, so the 24-hour window counts from the
                                // moment that callback runs.
                                userId.mmkv()
                                    .putLong("location_alert_show_time", System.currentTimeMillis())
                            }
                        }
                    )
                )
            }
        }

        // enqueue all popUp
        RealTimePopUpController.enqueuePopUps(popUps)
    }

    /**
     * A reduced version of checkoutActivities that still reloads the dashboard but offers only the
     * teenager-mode pop-up.
     */
    suspend fun checkoutActivitiesSkin() {
        dashboard = initDashboard()
        val popUps = arrayListOf<PopUp>()

        //teenager mode
        buildTeenagerModePopUp()?.let { popup ->
            popUps.add(popup)
        }

        // enqueue all popUp
        RealTimePopUpController.enqueuePopUps(popUps)
    }

    suspend fun initDashboard(): DashboardResp? {
        // Any API error becomes null through dataOrNull, so callers must handle a missing
        // dashboard.
        return callApiV2 { PlaygroundApi.Companion.fetchDashboard(it) }.dataOrNull
    }

    @JvmStatic
    fun buildTeenagerModePopUp(): PopUp? {
        if ("huawei".equals("beauty", ignoreCase = true)) {
            return null
        }
        val teenagerMode = ConfigManager.teenagerMode

        // A null config or a disabled mode both produce no pop-up.
        if (!(teenagerMode?.isEnabled() ?: false)) {
            return null
        }

        // -1 means the modal has never been shown
        val showTime =
            loginStore.getLong("teenager_mode_show_time", -1L)

        // Any stored time at or after midnight today suppresses the pop-up, which limits it to
        // once per calendar day. A time from yesterday or earlier, or the default -1, lets it
        // through.
        if (showTime != -1L) {
            val showSaveTime = DateUtils.fullDateFormat
            val todayStartTime = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val showTimeCls = Calendar.getInstance().apply { timeInMillis = showTime }
            if (!showTimeCls.before(todayStartTime)) {
                return null
            }
        }

        return PopUp(
            type = "teenager_mode_modal",
            uuid = "teenager_mode_modal",
            scene = "teenagerInterceptDialog"
        )
    }

    /**
     * The loading dialog is dismissed on both branches before the callback runs. A null navigation
     * host calls failure without any network request.
     */
    suspend fun handleCheckInDialog(
        navigation: NavigationHost?,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        if (navigation == null) {
            failure()
            return
        }
        LoadingDialog.show(navigation)
        when (val result = callApiV2 { PlaygroundApi.Companion.fetchCheckInDay(it) }) {
            is Result.Success -> {
                val checkInDayInfoResp: CheckInDayInfoResp = result.value
                // User properties are refreshed before success runs, so the callback sees updated
                // props.
                LoginManager.refreshProps()
                LoadingDialog.dismiss(navigation)
                success()
            }

            is Result.Error -> {
                LoadingDialog.dismiss(navigation)
                // The error is shown to the user here, so failure receives no error detail.
                result.error.showFailure(false)
                failure()
            }
        }
    }

    /**
     * Returns null when the dashboard is missing or not available, when the detail request fails,
     * or when it has no items.
     */
    suspend fun buildCheckInToPopUps(): PopUp? {
        if (!(dashboard?.isAvailable() ?: false)) {
            return null
        }
        val resp: CheckInDetailResp =
            callApiV2 { PlaygroundApi.Companion.fetchCheckInDetail(it) }.dataOrNull ?: return null
        if (!resp.items.isNullOrEmpty()) {
            val payload = mapOf<String, Any>("items" to resp.items!!)
            return PopUp(
                type = "check_in",
                uuid = "daily_check_in",
                scene = "checkIn",
                payload = payload
            )
        }

        return null
    }

    /**
     * A null navigation host returns without ever invoking result.
     */
    suspend fun showLocationSettingsDialog(
        activity: BaseActivity,
        navigation: NavigationHost?,
        url: String,
        result: (Boolean) -> Unit,
    ) {
        if (navigation == null) {
            return
        }
        val verified = LoginManager.userInfo?.isVerified ?: false
        val realNameVerified = LoginManager.userInfo?.isRealNameVerified() ?: false
        // Only a user who is both verified and real-name verified skips the dialog. result reports
        // whether the URL resolved to an activity that could be started.
        if (verified && realNameVerified) {
            val intent = url.toIntent()
            val canOpen = intent.resolveActivity(activity.packageManager) != null
            if (canOpen) {
                activity.startActivity(intent)
            }
            result.invoke(canOpen)
            return
        }

        //dialog
        val title = activity.getString(string.hint)
        // The message depends on whether the user has the basic verification but lacks the
        // real-name one.
        val content = activity.getString(if (verified) string.live_go_to_robot_showtime_sub_tip else string.live_go_to_robot_showtime_tip)
        val confirmText = activity.getString(string.live_continue)
        val cancelText = activity.getString(string.cancel)
        val flag = ConfirmDialog.showAndAwait(
            title = title,
            content = content,
            titleBlod = true,
            isHighlight = true,
            isAnchorverify = false,
            confirmText = confirmText,
            cancelText = cancelText,
            navigation = navigation
        )
        if (flag == true) {
            navigation?.openRoute("settings")
        }
        // result is false on the dialog path whether or not the user chose to open settings.
        result(false)
    }

    /**
     * With onlyFailure set, the function makes the phone-recharge fetch and reports its outcome;
     * otherwise it shows the verification prompt and always ends with failure.
     */
    suspend fun showSettingsDialog(
        activity: BaseActivity,
        navigation: NavigationHost?,
        onlyFailure: Boolean,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        if (navigation == null) {
            failure()
            return
        }

        //only failure
        if (onlyFailure) {
            LoadingDialog.show(navigation)
            // The error itself is not shown or passed on; only failure is called.
            when (val value = callApiV2 { PlaygroundApi.Companion.fetchPhoneRecharge(it) }) {
                is Result.Success -> {
                    LoadingDialog.dismiss(navigation)
                    success()
                }

                is Result.Error -> {
                    LoadingDialog.dismiss(navigation)
                    failure()
                }
            }
            return
        }
        //dialog
        val title = activity.getString(string.hint)
        val content = activity.getString(string.guest_withdraw_page_tips)
        val confirmText = activity.getString(string.authenticate_now)
        val cancelText = activity.getString(string.cancel)
        val flag = ConfirmDialog.showAndAwait(
            title = title,
            content = content,
            titleBlod = true,
            isHighlight = true,
            isAnchorverify = false,
            confirmText = confirmText,
            cancelText = cancelText,
            navigation = navigation
        )
        if (flag == true) {
            navigation?.openRoute("settings")
        }

        //call back
        failure()
    }

    /**
     * Follows the same flow as showSettingsDialog, but calls signPhoneRecharge and uses a
     * different confirm label.
     */
    suspend fun showSettingsDialogAlt(
        activity: BaseActivity,
        navigation: NavigationHost?,
        onlyFailure: Boolean,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        if (navigation == null) {
            failure()
            return
        }

        //only failure
        if (onlyFailure) {
            LoadingDialog.show(navigation)
            when (val value = callApiV2 { PlaygroundApi.Companion.signPhoneRecharge(it) }) {
                is Result.Success -> {
                    LoadingDialog.dismiss(navigation)
                    success()
                }

                is Result.Error -> {
                    LoadingDialog.dismiss(navigation)
                    failure()
                }
            }
            return
        }
        //dialog
        val title = activity.getString(string.hint)
        val content = activity.getString(string.guest_withdraw_page_tips)
        val confirmText = activity.getString(string.live_continue)
        val cancelText = activity.getString(string.cancel)
        val flag = ConfirmDialog.showAndAwait(
            title = title,
            content = content,
            titleBlod = true,
            isHighlight = true,
            isAnchorverify = false,
            confirmText = confirmText,
            cancelText = cancelText,
            navigation = navigation
        )
        if (flag == true) {
            navigation?.openRoute("settings")
        }

        //call back
        failure()
    }

    /**
     * A missing navigation host is reported as CancelFailure. Billing errors are passed through
     * unchanged, and success triggers only reloadAction.
     */
    suspend fun handleWebDialog(
        activity: BaseActivity,
        navigation: NavigationHost?,
        reloadAction: () -> Unit,
        failure: (Failure) -> Unit
    ) {
        if (navigation == null) {
            failure(CancelFailure())
            return
        }

        // Billing is started with a price of 0 and the WEB entry point.
        when (val result = PayMgr.runBilling(
            context = activity,
            navHost = navigation,
            price = 0,
            entry = ChargeEntry.WEB
        )) {
            is Result.Error -> {
                failure(result.error)
            }

            is Result.Success -> {
                result.value
                reloadAction()
            }
        }
    }

    /**
     * Follows the same shape as handleWebDialog, but sends a message with paramsExt as the source
     * under the GET_PHONE_CHARGE entry.
     */
    suspend fun queryPhoneCharge(
        activity: BaseActivity,
        navigation: NavigationHost?,
        paramsExt: String,
        reloadAction: () -> Unit,
        failure: (Failure) -> Unit
    ) {
        if (navigation == null) {
            failure(CancelFailure())
            return
        }

        when (val result = PayMgr.runSendMessage(
            context = activity,
            navHost = navigation,
            entry = ChargeEntry.GET_PHONE_CHARGE,
            source = paramsExt
        )) {
            is Result.Error -> {
                failure.invoke(result.error)
            }

            is Result.Success -> {
                result.value
                reloadAction()
            }
        }
    }

    suspend fun buildShowRecommendPopUps(): PopUp? {
        if (sayHiEnabled != true) {
            return null
        }
        // The query uses whatever coordinates are stored, which may be empty strings.
        val users = SayHiDialog.getSayHiUsers(latitude, longitude)
        if (!users.isNullOrEmpty()) {
            // The payload gets its own copy, while the data callback below still works on the
            // original users list.
            val us = ArrayList(users)
            val payload = mapOf<String, Any>("users" to us)
            return PopUp(
                type = "sayhi",
                uuid = "sayhi",
                scene = "sayhi",
                payload = payload,
                data = {
                    launch(Dispatchers.Default) {
                        sayHiToAllUsers(users)
                    }
                }
            )
        }
        return null
    }

    /**
     * The callback overwrites both coordinates on each location result, so a null location clears
     * them back to empty strings.
     */
    @JvmStatic
    fun startLocationUpdates(context: Context) {
        // 获取定位
        EasyLocation.getLocation(
            context = context,
            reason = "",
            onLocation = { location ->
                latitude = location?.latitude?.toString() ?: ""
                longitude = location?.longitude?.toString() ?: ""
            })
    }
}
