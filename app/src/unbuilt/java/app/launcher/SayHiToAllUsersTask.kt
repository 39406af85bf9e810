package app.launcher

import cn.jalvatra.android.api.user.UserInfo
import sayhi.SayHiDialog

suspend fun sayhiToAllUser(users: List<UserInfo>) {
  // The flag is cleared before sending, so it stays off even if sending fails.
  AppPrefs.sayHiEnabled = false
  val appId = AppPrefs.appId
  val userToken = AppPrefs.userToken
  SayHiDialog.sayHiToUsers(users, appId, userToken)
}
