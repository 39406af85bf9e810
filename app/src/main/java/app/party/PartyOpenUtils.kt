/*
 * Opens a party session from its id, choosing among three outcomes. A missing party only shows a
 * toast. A full party, when LoginManager.isPropsEnabled is false, shows a VIP prompt and may start
 * a VIP charge but never opens the session. Otherwise the sessionParty route is pushed, then a
 * PartyLeaveRequest is sent over the IM client and its result is logged.
 */
package app.party

import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.dialog.ConfirmDialog
import app.login.LoginManager
import app.message.PacketCodecKt.requestPackageType
import app.navigation.NavigationHost
import app.net.Request2
import app.party4.PartyRepo
import app.payment.ChargeEntry
import app.payment.PayMgr
import app.result.Result
import com.blankj.utilcode.util.Utils
import com.google.gson.internal.g_2
import im.client.ClientManager
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import location.showFailure
import location.showToast
import pb.group.PartyLeaveRequest

object PartyOpenUtils {
   suspend fun openParty(navigationHost: NavigationHost, activity: FragmentActivity?, partyId: Long, messageId: Long?) {
      // Without an activity nothing happens, not even a toast.
      if (activity == null) {
         return;
      } else {
         val party = PartyRepo.findParty(partyId);
         if (party == null) {
            showToast("群聊已关闭", false);
            return;
         } else if (party.isFull && !LoginManager.isPropsEnabled()) {
            val confirmed = ConfirmDialog.show(
               title = "提示",
               message = "当前群里人数已爆满，开通VIP后\n可随意进入所有爆满房间",
               cancelable = true,
               canceledOnTouchOutside = true,
               showConfirm = true,
               showCancel = false,
               confirmText = "点击立即开通"
            );
            // A null result, as well as false, counts as not confirmed and returns.
            if (confirmed != true) {
               return;
            } else {
               val application: Application = Utils.getApp();
               // Whether the charge succeeds or fails, the method returns afterwards without
               // pushing the session; only an Error is shown to the user.
               val result = PayMgr.runSendMessage(application, navigationHost, ChargeEntry.VIP);
               if (result is Result.Error) {
                  showFailure(result.error, true);
               }

               return;
            }
         } else {
            if (messageId != null && g_2.b) {
               Log.d("PartySessionVM/P", "open party for target message: " + messageId);
            }

            navigationHost.pushAsync<Any?>("sessionParty") {
               put("party", party);
               // A null messageId is sent as -1L, so the route always receives a Long.
               put("message_id", messageId ?: -1L);
            };
            // Report leaving the party; this must not be cancelled with the caller
            withContext(NonCancellable) {
               val id = party.id;
               val builder = Request2.Builder<PartyLeaveRequest>();
               builder.body = PartyLeaveRequest.newBuilder().apply {
                  setPartyId(id);
               }.build();
               // The packet type number comes from the request class through requestPackageType.
               builder.type = requestPackageType(PartyLeaveRequest::class.java).number;
               val request = builder.build();
               val result = ClientManager.getInstance().send(request);

               if (result is Result.Error) {
                  val it = result.error;
                  if (g_2.d) {
                     Log.e("PartySessionVM/P", "leave party[" + party.id + "] report failed: " + it.message, null);
                  }
               }

               if (result is Result.Success) {
                  if (g_2.a) {
                     Log.v("PartySessionVM/P", "leave party[" + party.id + "] reported");
                  }
               }

               // The send result is returned from withContext, but openParty itself ignores it and
               // returns Unit.
               result
            };
         }
      }
   }
}
