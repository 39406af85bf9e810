/*
 * Sends a match request to the plain endpoint when the holder's running type is 1 and to the video
 * endpoint otherwise; the matchType argument is only forwarded.
 */
package app.match

suspend fun reportMatch(
    requestId: String,
    sceneId: String,
    sceneType: String,
    matchType: Int,
    requestInfo: String,
): ApiResult {
    return if (BgMatchHolder.matchType == 1) {
        MatchApi.getApi().fetchMatchByType(requestId, sceneId, sceneType, matchType, requestInfo)
    } else {
        MatchApi.getApi()
            .fetchVideoMatch(requestId, sceneId, sceneType, matchType, requestInfo)
    }
}
