package app.party

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callApiV2
import app.party4.PartyRepo
import app.result.Error
import location.showFailure
import pub.fury.im.data.party.PartyInfo
import cn.jalvatra.android.features.party.PartyListResp

/**
 * Fetches the party list through PartyApi and publishes it to liveList. It mirrors non-empty
 * results into PartyRepo's shared cache, then notifies PartyRepo with the caller's reason; on
 * error it shows the failure.
 */
class PartyListVM : ViewModel() {

    // 数据源
    internal val liveList: MutableLiveData<List<PartyInfo>> by lazy {
        MutableLiveData()
    }

    suspend fun refresh(eventReason: String) {
        val response = callApiV2<PartyListResp, String> {
            PartyApi.getApi().fetchPartyList(it)
        }
        response.onDataAsync {
            val list = it.list ?: emptyList<PartyInfo>()
            this.liveList.value = list

            val reason = eventReason
            // Callers that lock the same entries list never see it half replaced. An empty result
            // leaves the old cache in place, but liveList and notifyPartyList still receive the
            // empty list.
            synchronized(PartyRepo.cache.entries) {
                if (list.isNotEmpty()) {
                    PartyRepo.cache.entries.clear()
                    PartyRepo.cache.entries.addAll(list)
                }
            }

            PartyRepo.notifyPartyList(reason, list)
        }
        if (response is Error) {
            response.error.showFailure()
        }
    }

}
