package app.party

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.features.party.PartyListPage
import pub.fury.im.data.party.PartyInfo

/**
 * Handles a party list item click; requires authentication before opening the party.
 */
internal suspend fun PartyListPage.onPartyItemClick(info: PartyInfo) {
    val activity = requireActivity()
    checkAuth(activity, 34) {
        val modalRouter = ModalRouter.getInstance()
        // The activity is looked up again inside the auth block, shadowing the outer one, and
        // openParty receives this one.
        val activity = requireActivity()
        val id = info.id
        PartyOpenUtils.openParty(modalRouter, activity, id, null)
    }
}
