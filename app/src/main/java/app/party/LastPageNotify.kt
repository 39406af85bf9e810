/*
 * Reads the last page from the view model and hands it back through dispatchPageInfo.
 */
package app.party

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.notifyLastPage(vm: PartySessionVM) {
    val lastPage = vm.getLastPage()
    vm.dispatchPageInfo(lastPage)
}
