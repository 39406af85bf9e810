/*
 * Turns off PlaygroundUtils.sayHiEnabled, then greets all given users through SayHiDialog with
 * stored PlaygroundUtils values.
 */
package app.launcher

import cn.jalvatra.android.api.user.UserInfo
import sayhi.SayHiDialog

suspend fun sayHiToAllUsers(users: List<UserInfo>) {
  PlaygroundUtils.sayHiEnabled = false
  val appId = PlaygroundUtils.latitude
  val userToken = PlaygroundUtils.longitude
  SayHiDialog.sayHiToUsers(users, appId, userToken)
}
