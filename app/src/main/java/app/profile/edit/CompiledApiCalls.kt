package app.profile.edit

import app.profile.ui.callCompiledApi
import app.result.Result
import pub.fury.network.http.Resp

/**
 * BasicProfileEditPage's save of the basic profile: [SaveProfilesCoroutine] is a compiled
 * `suspend (sid) -> Call` and runs through app.api.callApiV2 (see app.profile.ui.callCompiledApi).
 */
internal suspend fun callApiV2(check: ((Resp<Any?>) -> Boolean)?, request: SaveProfilesCoroutine): Result<Any?> =
    callCompiledApi(check, request)
