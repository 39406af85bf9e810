package app.assistant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.features.setting.msgass.HelloReplyModel
import kotlinx.coroutines.launch
import location.showFailure

class HelloReplyViewModel : SayHiReplyEditPageVm() {
    val replyList = MutableLiveData<List<HelloReplyModel>>()
    val loading = MutableLiveData(false)
    
    /** Reloads the reply list (after an upload). */
    override fun refresh() {
        loadReplyList()
    }

    fun loadReplyList() {
        viewModelScope.launch {
            when(val tmp = callApiV2(null) {
                AssistantApi.get().getReplyItems(it)
            }){
                 is Result.Error -> {
                    // On failure replyList is left unchanged.
                    showFailure(tmp.error, retry = false)
                }
                is Result.Success -> {
                    // A null items list becomes an empty list, so observers never see null.
                    replyList.value = tmp.value.items ?: listOf()
                }
            }
        }
    }

    /** Enters edit mode: the reply rows show their edit buttons (the flag the list is built with). */
    fun startEdit() {
        loading.value = true
    }

    /** Leaves edit mode. */
    fun finishEdit() {
        loading.value = false
    }
}
