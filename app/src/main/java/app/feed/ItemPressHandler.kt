package app.feed

/**
 * Tap on a picked image on the new-moment page: opens the picked images full screen at that
 * image, queued after the tap.
 */
class ItemPressHandler(private val fragment: NewFeedFragment) : (UploadedImage) -> Unit {
    override fun invoke(image: UploadedImage) {
        fragment.runDelayed(0L, GalleryOpenAction(fragment, image))
    }
}
