package app.party

import app.list.BaseListFragment
import cn.jalvatra.android.features.party.PartyListPage

suspend fun PartyListRefreshCoroutine(page: PartyListPage) {
    val partyListPage = page
    // The list is read after the refresh completes. A null list counts as not empty.
    partyListPage.viewModel.refresh("PartyListVM")
    val list = partyListPage.viewModel.liveList.value
    BaseListFragment.applyRefreshState(partyListPage, list?.isEmpty() == true)
    // applyRefreshState turns loading more on; the whole list comes from the refresh (the page keeps it off).
    partyListPage.refreshLayout?.setEnableLoadMore(false)
}
