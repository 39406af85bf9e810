/*
 * Wraps RewardDialog.getNewbieGift as a suspend call for the given context.
 */
package app.launcher

import android.content.Context
import launcher.reward.RewardDialog

suspend fun newUserRewardsCoroutine(activity: Context){
    RewardDialog.getNewbieGift(activity)
}
