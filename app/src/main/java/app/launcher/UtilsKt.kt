/*
 * Shared login and session helpers: checking runtime permissions, loading the remote configuration
 * with retries, taking a newly logged-in user through profile screens, and clearing the session on
 * logout. refreshUserInfoAndLoginSuccess is the main path. It checks the session id and the
 * teenager lock, loads login info and user config, then passes the profile to
 * handleProfileResponse. That function either succeeds at once or waits for a modal result before
 * calling the success or failure callback. Both logout functions run the same cleanup steps on the
 * main thread before navigating away.
 */
package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.call.CallService
import app.config.ConfigManager
import app.holder.ListenerHolder
import app.ids.UuidHelper
import app.login.LoginManager
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import app.recharge.RechargeTimer
import app.result.Result
import app.result.failure
import app.route.AppUIConfig
import app.route.loginReportCoroutine as LoginReportCoroutine
import app.route.LoginStore
import app.route.TrackEventTypeSetter
import app.ui.base.BaseRouterActivity
import analytics.Analytics
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.config.AppConfig
import cn.jalvatra.android.features.child.TeenagerEnabledFailure
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pub.fury.blast.error.CancelFailure
import pub.fury.blast.error.LoginStateFailure
import pub.fury.blast.error.UnknownFailure
import pub.fury.meta.Failure

@JvmName("hasPermissionsOf")
fun Context.hasPermissions(permissions: List<String>): Boolean = hasPermissions(this, permissions)

/**
 * Returns true only if every permission is granted, so an empty list gives true; each check is
 * logged when g_2.b is set.
 */
fun hasPermissions(context: Context, permissions: List<String>): Boolean {
    if (com.google.gson.internal.g_2.b) {
        Log.d("PERMISSION", "all permission -> $permissions")
    }

    // `all` stops at the first denied permission, so the permissions after it are neither checked
    // nor logged.
    return permissions.all { permission ->
        val isGet = ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

        if (com.google.gson.internal.g_2.b) {
            val msg = "permission -> $permission -> is get ? -> $isGet"
            Log.d("PERMISSION", msg)
        }

        isGet
    }
}

suspend fun handleProfileResponse(
	resp: TitanProfileResp?,
	onFailure: (suspend (Failure) -> Unit)?,
	onSuccess: (suspend () -> Unit)?
) {
	// The first matching branch wins: a profile with both flags set goes only to setBasicProfile.
	// A null resp, or a profile with neither flag, succeeds without any modal.
	val isNavigated = if (resp?.isRegisterStepFinished == true) {
		ModalRouter.getInstance().navigateForResult("setBasicProfile")
	} else if (resp?.isActive == true) {
		ModalRouter.getInstance().navigateForResult("realPersonAuth", extra = RealPersonAuthRequest)
	} else {
		LoginManager.instance.saveLastLoginTime()
		onSuccess?.invoke()
		return
	}

	// Only a result of true counts as success; null or false reports CancelFailure, and the login
	// time is not saved.
	if (isNavigated as Boolean? == true) {
		LoginManager.instance.saveLastLoginTime()
		onSuccess?.invoke()
	} else {
		onFailure?.invoke(CancelFailure())
	}
}

/**
 * Case-sensitive suffix match on the provider id, e.g. "storehw" matches but "storeHW" does not.
 */
val isHwChannel: Boolean
	get() = ListenerHolder.provider.id.endsWith("hw")

/**
 * Makes up to four attempts and returns the first result that has no failure and a non-null
 * config.
 */
suspend fun initConfig(): Result<AppConfig> {
	val uuid = UuidHelper.getUuid()
	var lastFailure: Failure? = null

	// 最多尝试 4 次
	repeat(4) {
		val result = ConfigManager.init(
			null, uuid, "", "", "",
			"", "", "", "config/global"
		)
		val (failure, config) = result.toPair()

		if (failure == null && config != null) {
			return result
		}

		// This is overwritten on each attempt, so only the last attempt's failure is reported. If
		// that attempt had no failure but a null config, the result is UnknownFailure.
		lastFailure = failure
	}

	return failure(lastFailure ?: UnknownFailure(RuntimeException("config init error")))
}

fun logout(message: String) {
	// Cleanup runs asynchronously, so the caller returns before the session is cleared. Navigation
	// to /register happens last, after the session, recharge storage, notices and call service
	// have been cleared.
	GlobalScope.launch(Dispatchers.Main + SupervisorJob()) {
		if (com.google.gson.internal.g_2.c) {
			Log.i("INIT", "on app logout")
		}
		LoginManager.instance.clearSession("", false)
		RechargeTimer.mmkvLazy.value.clearAll()

		val topActivity = ActivityUtils.getTopActivity()
		if (topActivity is MainActivity) {
			topActivity.dismissAllNotices()
		}

		if (CallService.isActive()) {
			CallService.stop()
		}
		ModalRouter.getInstance().navigate("/register", mapOf("message" to message))
	}
}

/**
 * Same steps as logout, but clearSession receives the password and true, and the user is sent to
 * /teenagerIntercept.
 */
fun logoutToTeenagerMode(teenagerModePwd: String) {
	GlobalScope.launch(Dispatchers.Main + SupervisorJob()) {
		if (com.google.gson.internal.g_2.c) {
			Log.i("INIT", "on app logout")
		}
		LoginManager.instance.clearSession(teenagerModePwd, true)
		RechargeTimer.mmkvLazy.value.clearAll()

		val topActivity = ActivityUtils.getTopActivity()
		if (topActivity is MainActivity) {
			topActivity.dismissAllNotices()
		}

		if (CallService.isActive()) {
			CallService.stop()
		}
		ModalRouter.getInstance().navigate("/teenagerIntercept")
	}
}

suspend fun refreshUserInfoAndLoginSuccess(
	activity: BaseRouterActivity,
	loginType: String?,
	onFailure: suspend (Failure) -> Unit,
	onSuccess: suspend (RegisterPage) -> Unit
) {
	val router = activity.router
	val sid = LoginManager.instance.sessionId
	if (sid.isNullOrEmpty()) {
		onFailure(LoginStateFailure("sid is null or empty"))
		return
	}

	// The teenager lock is checked before login info is loaded, so a locked store fails without
	// any network call.
	val isLock = LoginStore.getLoginStore().getBoolean("teenager_mode", false)
	if (isLock) {
		onFailure(TeenagerEnabledFailure())
		return
	}

	val loginInfo = LoginManager.instance.getLoginInfo()
	val (failure, profile) = loginInfo.toPair()
	if (failure != null) {
		onFailure(failure)
		return
	}
	// A successful user config goes on to initLayout, whose result becomes configResult; an Error
	// passes through unchanged.
	val configResult = UserConfigTask.init(activity, "login")
		.run {
			when (this) {
				is Result.Error -> this
				is Result.Success -> AppUIConfig.instance.initLayout()
				else -> throw RuntimeException("unknown Result type $this")
			}
		}
	val (configFailure, _) = configResult.toPair()
	if (configFailure != null) {
		onFailure(configFailure)
		return
	}

	if (com.google.gson.internal.g_2.b) {
		Log.d("CONFIG", "trump -> ${ConfigManager.isExtraFlagTwo}")
	}

	// Runs only after profile handling succeeds. The analytics event and the login report are sent
	// only when loginType is non-null, and the report runs on its own Default scope so it does not
	// delay the caller.
	val onLoginSuccess: suspend () -> Unit = {
		onSuccess(HomeNavigator(router))

		loginType?.also {
			Analytics.sendEvent(
				"af_login",
				TrackEventTypeSetter(it)
			)

			CoroutineScope(Dispatchers.Default).launch {
				LoginReportCoroutine(it)
			}
		}
	}

	handleProfileResponse(
		resp = profile,
		onFailure = onFailure,
		onSuccess = onLoginSuccess
	)
}

/**
 * @return true：已同意隐私协议，或为 hw 渠道
 */
suspend fun showAgreementDialog(navigator: NavigationHost): Boolean {
	// privacy_show is stored only when the user confirms. On the hw channel the function still
	// returns true after a decline, but nothing is stored.
	val isNavigated = navigator.navigateForResult("privacyConfirm")
	val isOk = isNavigated as Boolean? == true
	if (isOk) {
		LoginStore.getLoginStore().putBoolean("privacy_show", true)
	}
	return isOk || isHwChannel
}
