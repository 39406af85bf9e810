package app.feed

/**
 * Delete button of a picked image on the new-moment page: drops the image from the page's photo
 * list and shows the list again.
 */
class GiftQueue(private val fragment: NewFeedFragment) : (UploadedImage) -> Unit {
    override fun invoke(image: UploadedImage) {
        val viewModel = fragment.viewModel
        viewModel.images.remove(image.id)
        viewModel.refreshPhotoList()
    }
}
