package app.assistant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.features.setting.msgass.HelloMessageModel
import kotlinx.coroutines.launch
import location.showFailure

class SayHiMessageViewModel : ViewModel() {
    val helloList = MutableLiveData<List<HelloMessageModel>>()
    val loading = MutableLiveData(false)

    /** The say-hi strategy the toolbar's menu picks: true for "pass" (action_passStrategy), false for "agree" (action_agreeStrategy). */
    @JvmField val passStrategy = MutableLiveData<Boolean>()
    
    /** Reloads the say-hi message list (after an upload). */
    fun refresh() {
        loadHelloList()
    }

    fun loadHelloList() {
        viewModelScope.launch {
            when(val tmp = callApiV2(null) {
                AssistantApi.get().getHiItems(it)
            }){
                 is Result.Success -> {
                     // A null items list is stored as an empty list, so observers never receive
                     // null here.
                     helloList.value = tmp.value.items ?: listOf()
                 }
                 is Result.Error -> {
                    // On error helloList keeps its previous value.
                    showFailure(tmp.error, retry = false)
                }
            }
        }
    }
}
