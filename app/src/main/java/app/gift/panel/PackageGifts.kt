package app.gift.panel

import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.result.Result
import kotlinx.coroutines.launch

/**
 * Loads the gifts kept in the user's package into [PackageGiftViewModel.packageGifts]. A failed
 * call leaves the list as it was.
 */
fun PackageGiftViewModel.initGifts() {
    viewModelScope.launch {
        val result = callApiV2(null) { session: String -> GiftApi.get().getGiftList(session) }
        if (result is Result.Success) {
            packageGifts.value = result.value.list
        }
    }
}
