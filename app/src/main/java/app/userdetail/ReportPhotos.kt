package app.userdetail

import app.feed.UploadedImage
import app.localimage.PhotoPicker

// The report page's photo actions on its PhotoListViewModel.

/** Drops [image] from the report's photos and shows the list again. */
fun PhotoListViewModel.remove(image: UploadedImage) {
    val key = images.entries.firstOrNull { it.value === image }?.key ?: return
    images.remove(key)
    refreshPhotoList()
}

/** Shows the report's photos full screen, starting at [image]. */
fun PhotoListViewModel.preview(fragment: ReportUserFragment, image: UploadedImage) {
    OpenGalleryAction(fragment, image).invoke()
}

/** Lets the user pick a photo; the picked one is uploaded and added to the report. */
fun PhotoListViewModel.selectAndUpload(fragment: ReportUserFragment) {
    PhotoPicker.pick(fragment.router, fragment.requireContext()) {
        SelectPhotoHandler(fragment).invoke(this)
    }
}
