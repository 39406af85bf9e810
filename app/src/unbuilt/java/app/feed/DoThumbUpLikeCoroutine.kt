package app.feed

internal class DoThumbUpLikeCoroutine(
    private val fragment: FeedImageGalleryPage,
) {

    /**
     * The feed id is read from the fragment when called, and the caller supplies the session id.
     */
    suspend operator fun invoke(sid: String) = FeedsApi.default().likeFeed(sid, fragment.feedId)

}
