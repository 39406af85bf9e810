/*
 * Builds, without executing, the unlike request for the gallery page's current feed from a session
 * id.
 */
package app.feed

import pub.fury.network.http.Resp
import retrofit2.Call

internal class DoThumbUpUnlikeCoroutine(
    private val fragment: FeedImageGalleryPage,
) : suspend (String) -> Call<Resp<Any>> {

    override suspend operator fun invoke(sid: String): Call<Resp<Any>> = FeedsApi.default().unlikeFeed(sid, fragment.feedId)

}
