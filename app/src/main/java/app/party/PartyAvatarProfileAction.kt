/*
 * After checkAuth with code 39 lets the action through, pushes the "user" modal route carrying the
 * given UserInfo under the key userInfo.
 */
package app.party

import app.auth.checkAuth
import app.navigation.ModalRouter
import app.navigation.push
import cn.jalvatra.android.api.user.UserInfo

class PartyAvatarProfileAction(private val page: app.party.PartySessionPage, private val info: UserInfo) {
   suspend operator fun invoke() {
      val activity = page.requireActivity()
      checkAuth(activity, 39) {
         ModalRouter.getInstance().push("user", mapOf("userInfo" to info));
      }
   }
}
