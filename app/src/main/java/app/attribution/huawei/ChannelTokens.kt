package app.attribution.huawei

import android.content.Context

/** Fetches the Huawei channel token (getHuaweiChannelToken) for the attribution start-up race. */
internal object ChannelTokenFetcher {
    /**
     * The cached token, or the one the report answers with; [obtain] gives the session id each
     * report is sent with (none counts as empty).
     */
    suspend fun fetch(context: Context, obtain: suspend () -> String?): String? =
        getHuaweiChannelToken(context) { obtain().orEmpty() }
}
