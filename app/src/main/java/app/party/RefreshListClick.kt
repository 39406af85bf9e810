package app.party

import app.list.applyRefreshState
import app.result.Error
import app.result.Success
import location.showFailure

internal suspend fun PartyMsgListPage.refreshListClick() {
    // 加载消息
    val result = partySessionVM.loadPage(partyId = getPartyId(), cursor = pageCursor)

    if (result is Success) {
        // With no refreshLayout, a success does not reset the refresh state.
        refreshLayout?.let { refreshLayout ->
            applyRefreshState(false)
            refreshLayout.setEnableRefresh(pageCursor.hasMoreBefore())
            refreshLayout.setEnableLoadMore(pageCursor.isRangeBeforeLast())
        }
    }
    if (result is Error) {
        result.error.showFailure()
        // Reset on failure as well.
        applyRefreshState(false)
    }
}

/** The pull-down refresh of the party message list: loads the page before the shown messages. */
internal suspend fun refreshPartyMessages(page: PartyMsgListPage) = page.refreshListClick()
