/*
 * When invoked, checks auth with code 40 and, inside that block, sends a say-hi to the user
 * through callApiV2 with a SayHiContinuation built from the user's id and SayHiState.liveData.
 */
package app.party

import android.content.Context
import app.api.callApiV2
import app.auth.checkAuth
import app.cache.ResultCheck
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure
import sayhi.SayHiState

class PartyAvatarSecondAction(private val page: app.party.PartySessionPage, private val info: UserInfo, private val context: Context) {
   suspend operator fun invoke() {
      val activity = page.requireActivity();
      checkAuth(activity, 40) {
         val sayHi = SayHiContinuation(info.userId, SayHiState.liveData, "", "", null);
         val io = ThreadPools.ioExecutor.asCoroutineDispatcher();
         val it = callApiV2(ResultCheck.DEFAULT, sayHi);
         // An Error result shows the failure and a Success shows the say-hi success toast from
         // resources; only these two cases are handled.
         if (it is Result.Error) {
            showFailure(it.error, false);
         }

         if (it is Result.Success) {
            AppUiUtils.showToastFromResource(context, R.string.im_say_hi_succ);
         }
      };
   }
}
