package app.party2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.api.user.UserInfo
import location.mergeByKey
import location.showFailure
import pub.fury.meta.Failure

class PartyMemberListViewModel : ViewModel() {

    @JvmField
    val members = MutableLiveData<List<UserInfo>?>()
    @JvmField
    val error = MutableLiveData<Failure?>()

    @JvmField
    internal var pageNum:Int = 1
    internal var nextPage:Int = 0

    /**
     * A refresh replaces the list. Otherwise the returned page is merged into the current list by
     * userId. The request always uses pageNum.
     */
    suspend fun loadMembers(partyId: Long, refresh:Boolean) {

        val resp = callApiV2 {
            PartyApi().memberList(partyId, sex = pageNum, page = nextPage + 1)
        }

        when(resp){
            is Result.Success -> {
                resp.value.let { result ->
                    if (refresh) {
                        members.value = result.memberList
                    } else {
                        // 追加模式：按 key 合并到已有列表
                        members.value = (members.value?.toMutableList() ?: mutableListOf()).also {
                            // A null memberList counts as empty, so an append with no members
                            // keeps the current list unchanged.
                            it.mergeByKey(result.memberList ?: emptyList(),idMapper = {it.userId})
                        }
                    }
                    error.value = null
                    // nextPage changes only while more pages remain. On the last page it keeps its
                    // previous value.
                    // hasMore() is true for a page shorter than its limit, the last one (as the call
                    // record and like lists read it).
                    if (!result.hasMore()) {
                        nextPage = result.page
                    }
                }
            }
            is Result.Error -> {
                val failure = resp.error
                // On failure, members keeps its last value. Only error is updated.
                failure.showFailure(false)
                error.value = failure
            }
        }
    }
}
