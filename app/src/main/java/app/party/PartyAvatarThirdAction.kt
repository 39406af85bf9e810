/*
 * After checkAuth with code 38 allows it, opens the report screen on the modal router for this
 * user, passing an empty nickname when the user's nickname is null.
 */
package app.party

import app.auth.checkAuth
import app.navigation.ModalRouter
import app.userdetail.ReportUserFragment
import cn.jalvatra.android.api.user.UserInfo

class PartyAvatarThirdAction(private val page: app.party.PartySessionPage, private val info: UserInfo) {
   suspend operator fun invoke() {
      val activity = page.requireActivity();
      checkAuth(activity, 38) {
         ReportUserFragment.Companion
            .openReport(ModalRouter.getInstance(), info.nickname ?: "", info.userId);
      };
   }
}
