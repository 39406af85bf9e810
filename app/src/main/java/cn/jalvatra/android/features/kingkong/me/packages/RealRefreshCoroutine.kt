package cn.jalvatra.android.features.kingkong.me.packages

import app.api.callApiV2
import cn.jalvatra.android.features.kingkong.me.PackageDetailResp
import app.gift.panel.GiftApi
import app.result.Result

private suspend fun PackagePage.PackageViewModel.doRealRefresh() {
    val res = callApiV2(null) { GiftApi.get().getPackageDetail(it) }
    // A success clears any earlier failure, while an error leaves the last loaded list in place.
    if (res is Result.Success<*>) {
        val r = res.value as PackageDetailResp
        failureData.value = null
        packagesData.value = r.list
    }
    if (res is Result.Error<*>) {
        val r = res.error
        failureData.value = r
    }
}

/**
 * The package page's load, launched in the view model's scope when the page is created: it fetches
 * the user's packages (see doRealRefresh). [completion] is the compiled lambda's continuation slot,
 * null when launched.
 */
class RealRefreshCoroutine(
    private val viewModel: PackagePage.PackageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.doRealRefresh()
    }
}
